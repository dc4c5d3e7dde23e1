/*
 * Stands in for the native ECM options view model's accounts (the cloud storage providers' sign-in
 * is not rebuilt): the providers whose accounts the user connected, in the order connected, each
 * once, kept by the core for the signed-in user (for a new start too); a disconnected one is dropped.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.ECMProvider;
import com.daltadex.scf.commonhead.viewmodels.IECMOptionsViewModel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.LinkedHashSet;

@Implements(IECMOptionsViewModel.class)
public class ShadowECMOptionsViewModel
{
    /** The providers connected, as the core keeps them for the signed-in user. */
    private static LinkedHashSet<ECMProvider> connected()
    {
        LinkedHashSet<ECMProvider> connected = new LinkedHashSet<>();
        for (String name : ShadowCoreFramework.keptAll("ecmAccounts")) connected.add(ECMProvider.valueOf(name));
        return connected;
    }

    @Implementation
    protected ArrayList<ECMProvider> getConnectedAccountsNative()
    {
        return new ArrayList<>(connected());
    }

    @Implementation
    protected void connectAccountNative(ECMProvider provider)
    {
        LinkedHashSet<ECMProvider> connected = connected();
        connected.add(provider);
        ShadowCoreFramework.keepAll("ecmAccounts", connected);
    }

    @Implementation
    protected void disconnectAccountNative(ECMProvider provider)
    {
        LinkedHashSet<ECMProvider> connected = connected();
        connected.remove(provider);
        ShadowCoreFramework.keepAll("ecmAccounts", connected);
    }
}
