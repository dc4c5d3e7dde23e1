/*
 * Java front of the core's native presence view model. AndroidViewModelFactory gives it the handle
 * of its native side. An IPresenceViewModelCallback is attached with register and removed with
 * unregister. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

public class IPresenceViewModel extends UcfViewModelBase
{

    /**
     * Checks m_handle, so it reaches native code only while destructor has not zeroed the
     * handle.
     */
    public void register(IPresenceViewModelCallback handler)
    {
        if (m_handle == 0)
        {
            return;
        }
        registerNative(handler);
    }

    public void unregister()
    {
        if (m_handle == 0)
        {
            return;
        }
        unregisterNative();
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
    private native void registerNative(IPresenceViewModelCallback handler);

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
