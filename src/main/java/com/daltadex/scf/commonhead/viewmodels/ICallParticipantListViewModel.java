/*
 * Java front of the core's native call participant list view model. AndroidViewModelFactory gives
 * it the handle of its native side. destructor releases the native side once and removes the
 * instance from UcfViewModels.INSTANCE. Set on one call, it gives that call's participant list.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.ParticipantListViewInfo;

import java.util.UUID;

public class ICallParticipantListViewModel extends UcfViewModelBase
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

    public ParticipantListViewInfo getParticipantListViewInfo()
    {
        checkHandle();
        return getParticipantListViewInfoNative();
    }

    private void checkHandle()
    {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel ICallParticipantListViewModel is destroyed");
        }
    }

    //
    // Native Calls
    //
    private native void destructorNative();
    private native void setCallIdNative(UUID callId);
    private native ParticipantListViewInfo getParticipantListViewInfoNative();

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
