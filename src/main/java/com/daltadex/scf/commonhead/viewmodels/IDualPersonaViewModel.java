/*
 * Java front of the core's native dual persona view model: which of the account's calling features
 * the dial pad offers a shortcut to (the preferred dialing mode, the caller ID picker, calling through
 * the service's caller IDs), the label of the preferred dialing mode and the caller ID outgoing
 * calls are placed with, which the core sends
 * to the registered IDualPersonaViewModelCallback when it changes. AndroidViewModelFactory gives it
 * the handle of its native side. destructor releases the native side once and removes the
 * instance from UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

public class IDualPersonaViewModel extends UcfViewModelBase
{

    public void register(IDualPersonaViewModelCallback handler) { registerNative(handler); }

    public void unregister() { unregisterNative(); }

    public boolean isOutgoingCallerModeEnabled() { return isOutgoingCallerModeEnabledNative(); }

    public boolean isSelectCallerIdButtonEnabled() { return isSelectCallerIdButtonEnabledNative(); }

    public boolean isBroadWorksCallerIdAndDualPersonaEnabled() { return isBroadWorksCallerIdAndDualPersonaEnabledNative(); }

    public String getOutgoingCallerModeLabel() { return getOutgoingCallerModeLabelNative(); }

    public com.daltadex.scf.commonhead.models.CallerIdData getCallerIdShortcutInfo() { return getCallerIdShortcutInfoNative(); }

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
    private native void registerNative(IDualPersonaViewModelCallback handler);
    private native void unregisterNative();
    private native boolean isOutgoingCallerModeEnabledNative();
    private native boolean isSelectCallerIdButtonEnabledNative();
    private native boolean isBroadWorksCallerIdAndDualPersonaEnabledNative();
    private native String getOutgoingCallerModeLabelNative();
    private native com.daltadex.scf.commonhead.models.CallerIdData getCallerIdShortcutInfoNative();

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
