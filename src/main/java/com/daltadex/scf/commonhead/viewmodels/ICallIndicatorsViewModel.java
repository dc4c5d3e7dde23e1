/*
 * Java front of the core's native call indicators view model. AndroidViewModelFactory gives it the
 * handle of its native side. An ICallIndicatorsViewModelCallback is attached with register and
 * removed with unregister. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

public class ICallIndicatorsViewModel extends UcfViewModelBase
{

    /**
     * Has no m_handle check, so it reaches native code even after destructor has zeroed the
     * handle.
     */
    public void register(ICallIndicatorsViewModelCallback handler)
    {
        registerNative(handler);
    }

    public void unregister()
    {
        unregisterNative();
    }

    /**
     * The callback registration is removed while the native view model is still alive, and only
     * then is the native side destroyed.
     */
    public void unregisterAndDestructor()
    {
        unregister();
        destructor();
    }

    @Override
    public void ucfSignOut()
    {
        unregister();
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
    private native void registerNative(ICallIndicatorsViewModelCallback handler);

    private native void unregisterNative();

    private native void destructorNative();

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;

    // Handle of the native callback registration.
    protected long  m_callbackHandle;
}
