/*
 * Java front of the core's native dual persona view model. AndroidViewModelFactory gives it the
 * handle of its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.commonhead.models.CallerIdData;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

public class IDualPersonaViewModel extends UcfViewModelBase
{

    @Override
    public void ucfSignOut()
    {
        destructor();
    }

    /** The caller ID the shortcut bar shows; null when there is none. */
    public CallerIdData getCallerIdShortcutInfo()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IDualPersonaViewModel is destroyed");
        return getCallerIdShortcutInfoNative();
    }

    /** Whether the user may pick the caller ID of outgoing calls. */
    public boolean isSelectCallerIdButtonEnabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IDualPersonaViewModel is destroyed");
        return isSelectCallerIdButtonEnabledNative();
    }

    /** Whether the user may pick the preferred dialing mode of outgoing calls. */
    public boolean isOutgoingCallerModeEnabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IDualPersonaViewModel is destroyed");
        return isOutgoingCallerModeEnabledNative();
    }

    /** Whether calling is available with both caller ID and dual persona. */
    public boolean isBroadWorksCallerIdAndDualPersonaEnabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IDualPersonaViewModel is destroyed");
        return isBroadWorksCallerIdAndDualPersonaEnabledNative();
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
    private native CallerIdData getCallerIdShortcutInfoNative();
    private native boolean isSelectCallerIdButtonEnabledNative();
    private native boolean isOutgoingCallerModeEnabledNative();
    private native boolean isBroadWorksCallerIdAndDualPersonaEnabledNative();

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
