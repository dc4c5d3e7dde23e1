/*
 * Stands in for the native caller id view model (the service's account settings are not rebuilt):
 * the caller IDs the service gives the account and the one calls go out with, as the stand-in dual
 * persona view model keeps them (see ShadowDualPersonaViewModel); choosing one sets it there.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.viewmodels.ICallerIdViewModel;

import java.util.ArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ICallerIdViewModel.class)
public class ShadowCallerIdViewModel
{
    @Implementation
    protected ArrayList<String> getCallerIdsNative()
    {
        return new ArrayList<>(ShadowDualPersonaViewModel.callerIds());
    }

    @Implementation
    protected int getSelectedCallerIdNative()
    {
        return ShadowDualPersonaViewModel.selectedCallerId();
    }

    @Implementation
    protected void selectCallerIdNative(int index)
    {
        ShadowDualPersonaViewModel.selectCallerId(index);
    }
}
