/*
 * Stands in for the native dual persona view model (the service's account settings are not
 * rebuilt): the calling features the service turns on for the account. By default, in each running
 * app, the account has the preferred dialing mode and no caller ID picker; useFeatures sets them as
 * the service would for another account.
 */
package com.daltadex.stubs;

import android.app.Application;

import com.daltadex.scf.commonhead.viewmodels.IDualPersonaViewModel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IDualPersonaViewModel.class)
public class ShadowDualPersonaViewModel
{
    private static boolean preferredDialingMode;
    private static Application owner;

    /** The account's features: the preferred dialing mode on or off. */
    public static void useFeatures(boolean preferredDialingModeOn)
    {
        forThisApp();
        preferredDialingMode = preferredDialingModeOn;
    }

    private static void forThisApp()
    {
        Application app = RuntimeEnvironment.getApplication();
        if (app != owner)
        {
            owner = app;
            preferredDialingMode = true;
        }
    }

    @Implementation
    protected boolean isOutgoingCallerModeEnabledNative()
    {
        forThisApp();
        return preferredDialingMode;
    }
}
