/*
 * Stands in for the native settings view model's landing tab: the core keeps the user's default
 * tab by name ("" until the user picks one) for the signed-in user, so a new start lands on it. Every account may call through the phone service (BroadWorks calling), which
 * the calling settings' Phone services row signs in to.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.viewmodels.ISettingsViewModel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ISettingsViewModel.class)
public class ShadowSettingsViewModel
{
    @Implementation
    protected String getDefaultTabNative()
    {
        return ShadowCoreFramework.kept("defaultTab", "");
    }

    @Implementation
    protected void setDefaultTabNative(String tab)
    {
        ShadowCoreFramework.keep("defaultTab", tab == null ? "" : tab);
    }

    @Implementation
    protected boolean isBroadWorksCallingEnabledNative()
    {
        return true;
    }
}
