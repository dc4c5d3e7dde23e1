/*
 * Java front of the core's native bricklets view model: the user's ongoing calls (bricklets), what
 * their join button shows and does; the registered IBrickletsViewModelCallback hears when an ongoing
 * call ends. AndroidViewModelFactory gives it the handle of its native side.
 * destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

public class IBrickletsViewModel extends UcfViewModelBase
{
    public void register(IBrickletsViewModelCallback handler) { registerNative(handler); }

    public void unregister() { unregisterNative(); }

    public boolean shouldShowBricklets() { return shouldShowBrickletsNative(); }

    public java.util.List<com.daltadex.scf.commonhead.models.Bricklet> getBricklets() { return getBrickletsNative(); }

    public String getBrickletCallText(java.util.UUID callId) { return getBrickletCallTextNative(callId); }

    public com.daltadex.scf.commonhead.models.CallButtonExport joinCallButtonExport(java.util.UUID callId, java.util.UUID conversationId)
    {
        return joinCallButtonExportNative(callId, conversationId);
    }

    public void joinCall(java.util.UUID callId) { joinCallNative(callId); }

    public com.daltadex.scf.commonhead.models.CallPullAlertStrings getCallPullAlertStrings() { return getCallPullAlertStringsNative(); }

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
    private native void destructorNative();
    private native void registerNative(IBrickletsViewModelCallback handler);
    private native void unregisterNative();
    private native boolean shouldShowBrickletsNative();
    private native java.util.List<com.daltadex.scf.commonhead.models.Bricklet> getBrickletsNative();
    private native String getBrickletCallTextNative(java.util.UUID callId);
    private native com.daltadex.scf.commonhead.models.CallButtonExport joinCallButtonExportNative(java.util.UUID callId, java.util.UUID conversationId);
    private native void joinCallNative(java.util.UUID callId);
    private native com.daltadex.scf.commonhead.models.CallPullAlertStrings getCallPullAlertStringsNative();

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
