/*
 * Java front of the core's native ecmoptions view model: the cloud storage (content management)
 * accounts the user has connected, one a provider. AndroidViewModelFactory gives it the
 * handle of its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.ECMProvider;

import java.util.ArrayList;

public class IECMOptionsViewModel extends UcfViewModelBase
{
    public ArrayList<ECMProvider> getConnectedAccounts()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IECMOptionsViewModel is destroyed");

        return getConnectedAccountsNative();
    }

    public void connectAccount(ECMProvider provider)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IECMOptionsViewModel is destroyed");

        connectAccountNative(provider);
    }

    public void disconnectAccount(ECMProvider provider)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IECMOptionsViewModel is destroyed");

        disconnectAccountNative(provider);
    }

    @Override
    public void ucfSignOut()
    {
        destructor();
    }

    //
    // Finalization
    //
    @Override
    @SuppressWarnings("deprecation")
    protected void finalize()
    {
        destructor();
    }

    public final void destructor()
    {
        if (m_handle != 0)
        {
            destructorNative();
            m_handle = 0;
        }

        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    //
    // Native Calls
    //
    private native void destructorNative();
    private native ArrayList<ECMProvider> getConnectedAccountsNative();
    private native void connectAccountNative(ECMProvider provider);
    private native void disconnectAccountNative(ECMProvider provider);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
