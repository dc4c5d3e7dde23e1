/*
 * Stands in for the native hunt group view model (the core's calling service is not rebuilt). The
 * user's hunt group login is kept in the core stand-in's preferences file under
 * "hunt_group_logged_in", so it outlives the view model and a relaunch; a toggle flips it and
 * reports the new state through the callback the app registered. The phone service is connected
 * while the device has a network: without one the info shows the error page (the switch is off
 * limits), and a toggle tried then changes nothing and tells the app of the error and the
 * unchanged state.
 */
package com.daltadex.stubs;

import android.content.SharedPreferences;

import com.daltadex.scf.commonhead.models.HuntGroupInfo;
import com.daltadex.scf.commonhead.viewmodels.IHuntGroupViewModel;
import com.daltadex.scf.commonhead.viewmodels.IHuntGroupViewModelCallback;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IHuntGroupViewModel.class)
public class ShadowHuntGroupViewModel
{
    public static final String LOGGED_IN = "hunt_group_logged_in";

    private IHuntGroupViewModelCallback callback;

    @Implementation
    protected void registerNative(IHuntGroupViewModelCallback handler)
    {
        callback = handler;
    }

    @Implementation
    protected void unregisterNative()
    {
        callback = null;
    }

    @Implementation
    protected HuntGroupInfo initializeNative()
    {
        HuntGroupInfo info = new HuntGroupInfo();
        info.toggleCellTitle = "Hunt group login";
        info.phoneServiceDisconnectedErrorString = "Phone service disconnected";
        info.ifShowErrorPage = !ShadowCallViewModel.online();
        return info;
    }

    @Implementation
    protected boolean isHuntGroupLoggedInNative()
    {
        return preferences().getBoolean(LOGGED_IN, false);
    }

    @Implementation
    protected void toggleHuntGroupLoginNative()
    {
        if (!ShadowCallViewModel.online())
        {
            if (callback != null)
            {
                callback.onHuntGroupInfoChangedNative(initializeNative());
                callback.onHuntGroupToggleStateChangedNative(isHuntGroupLoggedInNative());
            }
            return;
        }
        boolean loggedIn = !isHuntGroupLoggedInNative();
        preferences().edit().putBoolean(LOGGED_IN, loggedIn).apply();
        if (callback != null)
        {
            callback.onHuntGroupToggleStateChangedNative(loggedIn);
        }
    }

    private static SharedPreferences preferences()
    {
        return ShadowCoreFramework.preferences(ApplicationProvider.getApplicationContext());
    }
}
