/*
 * Stands in for the native ECM options view model's accounts (the cloud storage providers' sign-in
 * is not rebuilt): the providers whose accounts the user connected, in the order connected, each
 * once, for the run; a disconnected one is dropped. Reset between tests.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.ECMProvider;
import com.daltadex.scf.commonhead.viewmodels.IECMOptionsViewModel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.LinkedHashSet;

@Implements(IECMOptionsViewModel.class)
public class ShadowECMOptionsViewModel
{
    private static final LinkedHashSet<ECMProvider> connected = new LinkedHashSet<>();

    @Resetter
    public static void reset()
    {
        connected.clear();
    }

    @Implementation
    protected ArrayList<ECMProvider> getConnectedAccountsNative()
    {
        return new ArrayList<>(connected);
    }

    @Implementation
    protected void connectAccountNative(ECMProvider provider)
    {
        connected.add(provider);
    }

    @Implementation
    protected void disconnectAccountNative(ECMProvider provider)
    {
        connected.remove(provider);
    }
}
