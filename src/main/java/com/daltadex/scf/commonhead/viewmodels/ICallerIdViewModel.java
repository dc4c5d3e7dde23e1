/*
 * Java front of the core's native caller id view model: the caller IDs the account can place
 * outgoing calls with, which one is chosen, and choosing one. AndroidViewModelFactory gives it the
 * handle of its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

public class ICallerIdViewModel extends UcfViewModelBase
{

    public java.util.ArrayList<String> getCallerIds() { return getCallerIdsNative(); }

    public int getSelectedCallerId() { return getSelectedCallerIdNative(); }

    public void selectCallerId(int index) { selectCallerIdNative(index); }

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
    private native java.util.ArrayList<String> getCallerIdsNative();
    private native int getSelectedCallerIdNative();
    private native void selectCallerIdNative(int index);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
