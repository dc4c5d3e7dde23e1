/*
 * Java front of the core's native multi line menu view model: the user's lines (and the caller IDs
 * under them) that outgoing calls can be placed from, which one is chosen, and choosing one; the core
 * answers a choice through the registered IMultiLineMenuViewModelCallback. AndroidViewModelFactory
 * gives it the handle of its native side. destructor releases the native side once and removes the
 * instance from UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

public class IMultiLineMenuViewModel extends UcfViewModelBase
{

    public void register(IMultiLineMenuViewModelCallback handler) { registerNative(handler); }

    public void unregister() { unregisterNative(); }

    public com.daltadex.scf.commonhead.models.MultilineMenuInfo getMultilineMenuInfo() { return getMultilineMenuInfoNative(); }

    public void setCallerLineInfo(com.daltadex.scf.commonhead.models.MultilineModel model) { setCallerLineInfoNative(model); }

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
    private native void registerNative(IMultiLineMenuViewModelCallback handler);
    private native void unregisterNative();
    private native com.daltadex.scf.commonhead.models.MultilineMenuInfo getMultilineMenuInfoNative();
    private native void setCallerLineInfoNative(com.daltadex.scf.commonhead.models.MultilineModel model);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
