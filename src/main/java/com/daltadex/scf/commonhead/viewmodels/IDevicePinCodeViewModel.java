/*
 * Java front of the core's native device pin code view model. AndroidViewModelFactory gives it the
 * handle of its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.commonhead.models.DevicePinCodeSceneInfo;
import com.daltadex.scf.UcfViewModels;

public class IDevicePinCodeViewModel extends UcfViewModelBase
{

    @Override
    public void ucfSignOut()
    {
        destructor();
    }

    /** What the PIN screen shows; null when the device asks for no PIN. */
    public DevicePinCodeSceneInfo getPinCodeSceneInfo()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IDevicePinCodeViewModel is destroyed");
        return getPinCodeSceneInfoNative();
    }

    /** Sends the PIN the device shows. */
    public void submitPinCode(String pinCode)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IDevicePinCodeViewModel is destroyed");
        submitPinCodeNative(pinCode);
    }

    /** Gives up pairing with the device. */
    public void cancelPinCode()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IDevicePinCodeViewModel is destroyed");
        cancelPinCodeNative();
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
    private native DevicePinCodeSceneInfo getPinCodeSceneInfoNative();
    private native void submitPinCodeNative(String pinCode);
    private native void cancelPinCodeNative();

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
