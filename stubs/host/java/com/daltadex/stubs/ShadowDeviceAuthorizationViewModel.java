/*
 * Stands in for the native core's device authorization view model and the sign-in service behind
 * it (a Robolectric shadow of IDeviceAuthorizationViewModel's natives). Asked to start, it makes a
 * code and prints it with the page where the user would enter it on another device. confirm(code),
 * which a test or run calls as that other device, finishes the browser sign-in of the onboarding
 * stand-in when the code is the one shown.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.DeviceAuthorizationModel;
import com.daltadex.scf.commonhead.viewmodels.IDeviceAuthorizationViewModel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.security.SecureRandom;

@Implements(IDeviceAuthorizationViewModel.class)
public class ShadowDeviceAuthorizationViewModel {
    private static final String LETTERS = "BCDFGHJKLMNPQRSTVWXZ";
    private static final SecureRandom random = new SecureRandom();
    /** The code last shown, as the service keeps it. */
    private static String shownCode;

    private final DeviceAuthorizationModel model = new DeviceAuthorizationModel();

    @Resetter
    public static void reset() {
        shownCode = null;
    }

    public static String shownCode() {
        return shownCode;
    }

    /** The user entered a code on the other device; a right one signs them in. */
    public static boolean confirm(String code) {
        if (shownCode == null || !shownCode.equals(code)) return false;
        shownCode = null;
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
        shownCode = model.userCode;
        System.out.println("SIGN-IN SERVICE: code " + shownCode + " to enter at " + model.verificationUrl);
    }

    @Implementation
    protected DeviceAuthorizationModel getModelNative() {
        return model;
    }

    @Implementation
    protected void destructorNative() {
    }
}
