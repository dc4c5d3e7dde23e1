/*
 * Java front of the core's native caller id shortcut view model. AndroidViewModelFactory gives it
 * the handle of its native side. destructor releases the native side once and removes the instance
 * from UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.commonhead.models.CallerLineInfoShortcutData;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

public class ICallerIdShortcutViewModel extends UcfViewModelBase
{

    @Override
    public void ucfSignOut()
    {
        destructor();
    }

    /** The line the shortcut bar shows for outgoing calls; null when there is none. */
    public CallerLineInfoShortcutData getCallerLineInfoShortcutData()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallerIdShortcutViewModel is destroyed");
        return getCallerLineInfoShortcutDataNative();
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
    private native CallerLineInfoShortcutData getCallerLineInfoShortcutDataNative();

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
