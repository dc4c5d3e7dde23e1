/*
 * Java front of the core's native device authorization view model. AndroidViewModelFactory gives it
 * the handle of its native side. destructor releases the native side once and removes the instance
 * from UcfViewModels.INSTANCE. startAuthorization asks for a sign-in code; getModel shows it.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.DeviceAuthorizationModel;

public class IDeviceAuthorizationViewModel extends UcfViewModelBase
{

    /** Asks the sign-in service for a code to sign in with on another device. */
    public void startAuthorization()
    {
        startAuthorizationNative();
    }

    /** The code and the page to enter it on, once asked for. */
    public DeviceAuthorizationModel getModel()
    {
        return getModelNative();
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
    private native void startAuthorizationNative();
    private native DeviceAuthorizationModel getModelNative();

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
