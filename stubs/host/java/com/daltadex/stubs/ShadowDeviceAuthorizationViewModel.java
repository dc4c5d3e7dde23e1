/*
 * Stands in for the native core's device authorization view model and the sign-in service behind
 * it (a Robolectric shadow of IDeviceAuthorizationViewModel's natives). Asked to start, it makes a
 * code and prints it with the page where the user would enter it on another device. confirm(code),
 * which a test or run calls as that other device, finishes the browser sign-in of the onboarding
 * stand-in when the code is the one shown; the code is kept in the core's files, so it still
 * signs in after a new start of the app.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.DeviceAuthorizationModel;
import com.daltadex.scf.commonhead.viewmodels.IDeviceAuthorizationViewModel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.RuntimeEnvironment;

import java.security.SecureRandom;

@Implements(IDeviceAuthorizationViewModel.class)
public class ShadowDeviceAuthorizationViewModel {
    private static final String LETTERS = "BCDFGHJKLMNPQRSTVWXZ";
    private static final SecureRandom random = new SecureRandom();
    /** Where the core keeps the code last shown, as the service keeps it (a new start of the app still waits for it). */
    private static final String SHOWN_CODE = "device_authorization_code";

    private final DeviceAuthorizationModel model = new DeviceAuthorizationModel();

    public static String shownCode() {
        return ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).getString(SHOWN_CODE, null);
    }

    /** The user entered a code on the other device; a right one signs them in. */
    public static boolean confirm(String code) {
        if (shownCode() == null || !shownCode().equals(code)) return false;
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit().remove(SHOWN_CODE).commit();
        ShadowOnboardingViewModel.browserSignInConfirmed();
        return true;
    }

    @Implementation
    protected void startAuthorizationNative() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            if (i == 4) code.append('-');
            code.append(LETTERS.charAt(random.nextInt(LETTERS.length())));
        }
        model.userCode = code.toString();
        model.verificationUrl = "https://login.example.com/device";
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit().putString(SHOWN_CODE, model.userCode).commit();
        System.out.println("SIGN-IN SERVICE: code " + model.userCode + " to enter at " + model.verificationUrl);
    }

    @Implementation
    protected DeviceAuthorizationModel getModelNative() {
        return model;
    }

    @Implementation
    protected void destructorNative() {
    }
}
