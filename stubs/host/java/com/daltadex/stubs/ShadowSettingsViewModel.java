/*
 * Stands in for the native settings view model's landing tab: the core keeps the user's default
 * tab by name ("" until the user picks one), for the run, as it keeps it for the signed-in user;
 * reset between tests. Every account may call through the phone service (BroadWorks calling), which
 * the calling settings' Phone services row signs in to.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.viewmodels.ISettingsViewModel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(ISettingsViewModel.class)
public class ShadowSettingsViewModel
{
    private static String defaultTab = "";

    @Resetter
    public static void reset()
    {
        defaultTab = "";
    }

    @Implementation
    protected String getDefaultTabNative()
    {
        return defaultTab;
    }

    @Implementation
    protected void setDefaultTabNative(String tab)
    {
        defaultTab = tab == null ? "" : tab;
    }

    @Implementation
    protected boolean isBroadWorksCallingEnabledNative()
    {
        return true;
    }
}
