/*
 * Stands in for the native phone service account preferences view model (the phone service and
 * its discovery server are not rebuilt): the sign-in starts by asking for the discovery server's
 * address or the service's domain, takes one that is a well-formed host name, then takes the
 * user's name and password (both given) and shows the account as signed in with the phone service
 * connected. A refused entry gets the service's reason (an address is not looked up while
 * the device has no network). The sign-in belongs to the running app (a
 * new test starts signed out); each change is told to the callback the app registered, on the
 * caller's thread.
 */
package com.daltadex.stubs;

import android.app.Application;

import com.daltadex.scf.commonhead.models.UCAccountInformationModel;
import com.daltadex.scf.commonhead.models.UCAccountLoginHealthState;
import com.daltadex.scf.commonhead.models.UCAccountLoginModel;
import com.daltadex.scf.commonhead.models.UCAccountLoginPreferencesToShow;
import com.daltadex.scf.commonhead.models.UCAccountServiceDiscoveryModel;
import com.daltadex.scf.commonhead.models.UCAccountTelephonyHealthState;
import com.daltadex.scf.commonhead.models.UCConnectionRecoveryAction;
import com.daltadex.scf.commonhead.viewmodels.IUCAccountPreferencesViewModel;
import com.daltadex.scf.commonhead.viewmodels.IUCAccountPreferencesViewModelCallback;
import com.daltadex.scf.network.NetworkConnection;

import java.util.regex.Pattern;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IUCAccountPreferencesViewModel.class)
public class ShadowUCAccountPreferencesViewModel
{
    private static final Pattern HOST = Pattern.compile("^[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?(\\.[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?)+$");
    private static Application owner;
    private static UCAccountLoginPreferencesToShow step;
    private static String server;
    private static String domain;
    private static String discoveryError;
    private static String username;
    private static String loginError;

    private IUCAccountPreferencesViewModelCallback callback;

    private static void forThisApp()
    {
        Application app = RuntimeEnvironment.getApplication();
        if (app != owner)
        {
            owner = app;
            step = UCAccountLoginPreferencesToShow.ServiceDiscovery;
            server = domain = discoveryError = username = loginError = "";
        }
    }

    /** Whether the user is signed in to the phone service, for the stand-in health checker. */
    static boolean isSignedIn()
    {
        forThisApp();
        return step == UCAccountLoginPreferencesToShow.AccountInformation;
    }

    @Implementation
    protected void registerNative(IUCAccountPreferencesViewModelCallback callback)
    {
        this.callback = callback;
    }

    @Implementation
    protected void unregisterNative()
    {
        callback = null;
    }

    @Implementation
    protected UCAccountLoginPreferencesToShow getUCAccountLoginPreferencesToShowNative()
    {
        forThisApp();
        return step;
    }

    @Implementation
    protected UCAccountServiceDiscoveryModel getUCAccountServiceDiscoveryModelNative()
    {
        forThisApp();
        UCAccountServiceDiscoveryModel model = new UCAccountServiceDiscoveryModel();
        model.uDSServerAddress = server;
        model.ucDomain = domain;
        model.error = discoveryError;
        model.applyButton.text = "Apply";
        return model;
    }

    @Implementation
    protected UCAccountLoginModel getUCAccountLoginModelNative()
    {
        forThisApp();
        UCAccountLoginModel model = new UCAccountLoginModel();
        model.username = username;
        model.error = loginError;
        model.applyButton.text = "Sign in";
        return model;
    }

    @Implementation
    protected UCAccountInformationModel getUCAccountInformationModelNative()
    {
        forThisApp();
        UCAccountInformationModel model = new UCAccountInformationModel();
        boolean signedIn = step == UCAccountLoginPreferencesToShow.AccountInformation;
        model.loginHealthInfo.username = username;
        model.loginHealthInfo.serverAddress = server.isEmpty() ? domain : server;
        model.loginHealthInfo.showUsername = signedIn;
        model.loginHealthInfo.state = signedIn ? UCAccountLoginHealthState.Success : UCAccountLoginHealthState.InProgress;
        model.loginHealthInfo.statusLabel = signedIn ? "Signed in" : "";
        model.telephonyHealthInfo.state = signedIn ? UCAccountTelephonyHealthState.Connected : UCAccountTelephonyHealthState.Disconnected;
        return model;
    }

    @Implementation
    protected void setManualUDSServerAndUCDomainNative(String server, String domain)
    {
        forThisApp();
        String given = server.isEmpty() ? domain : server;
        if (!new NetworkConnection(RuntimeEnvironment.getApplication()).isConnected())
        {
            // The discovery server cannot be reached from a device with no network.
            discoveryError = "The phone service can't be reached. Check your connection and try again.";
        }
        else if (HOST.matcher(given).matches())
        {
            ShadowUCAccountPreferencesViewModel.server = server;
            ShadowUCAccountPreferencesViewModel.domain = domain;
            discoveryError = "";
            step = UCAccountLoginPreferencesToShow.AccountLogIn;
        }
        else
        {
            discoveryError = "No phone service was found at this address.";
        }
        changed();
    }

    @Implementation
    protected void setUCAccountCredentialsNative(String username, String password)
    {
        forThisApp();
        if (!username.isEmpty() && !password.isEmpty())
        {
            ShadowUCAccountPreferencesViewModel.username = username;
            loginError = "";
            step = UCAccountLoginPreferencesToShow.AccountInformation;
        }
        else
        {
            loginError = "Enter both your user name and your password.";
        }
        changed();
    }

    /** The service's health checker is not rebuilt: there is no recovery the core runs itself. */
    @Implementation
    protected boolean performRecoveryActionNative(UCConnectionRecoveryAction action)
    {
        return false;
    }

    private void changed()
    {
        if (callback != null) callback.onUCAccountPreferencesChangedNative();
    }
}
