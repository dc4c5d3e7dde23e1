/*
 * Java front of the core's native preferred dialing mode view model: the modes outgoing calls can
 * be placed in (their labels), which one is chosen, and choosing one. AndroidViewModelFactory gives
 * it the handle of its native side. destructor releases the native side once and removes the
 * instance from UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

public class IPreferredDialingModeViewModel extends UcfViewModelBase
{
    public java.util.ArrayList<String> getDialingModes() { return m_handle != 0 ? getDialingModesNative() : new java.util.ArrayList<String>(); }

    public int getSelectedDialingMode() { return m_handle != 0 ? getSelectedDialingModeNative() : -1; }

    public void selectDialingMode(int index) { if (m_handle != 0) selectDialingModeNative(index); }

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
    private native java.util.ArrayList<String> getDialingModesNative();
    private native int getSelectedDialingModeNative();
    private native void selectDialingModeNative(int index);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
