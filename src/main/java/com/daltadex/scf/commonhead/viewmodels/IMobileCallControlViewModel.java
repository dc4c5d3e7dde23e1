/*
 * Java front of the core's native mobile call control view model. AndroidViewModelFactory gives it
 * the handle of its native side. destructor releases the native side once and removes the instance
 * from UcfViewModels.INSTANCE. Set on one call, it tells whether an action on a call control is
 * blocked (the core then presents the error itself), and gives the state of the noise removal of
 * what the call receives.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.Button;
import com.daltadex.scf.commonhead.models.ButtonControlType;

import java.util.UUID;

public class IMobileCallControlViewModel extends UcfViewModelBase
{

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

    public void setCallId(UUID callId)
    {
        checkHandle();
        setCallIdNative(callId);
    }

    public boolean checkAndPresentErrorForAction(ButtonControlType type)
    {
        checkHandle();
        return checkAndPresentErrorForActionNative(type);
    }

    public Button getReceivingNoiseRemovalItem()
    {
        checkHandle();
        return getReceivingNoiseRemovalItemNative();
    }

    private void checkHandle()
    {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel IMobileCallControlViewModel is destroyed");
        }
    }

    //
    // Native Calls
    //
    private native void destructorNative();
    private native void setCallIdNative(UUID callId);
    private native boolean checkAndPresentErrorForActionNative(ButtonControlType type);
    private native Button getReceivingNoiseRemovalItemNative();

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
