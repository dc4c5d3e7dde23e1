/*
 * Java front of the core's native call participant list view model. AndroidViewModelFactory gives
 * it the handle of its native side. destructor releases the native side once and removes the
 * instance from UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.ParticipantListGroup;
import java.util.ArrayList;

public class ICallParticipantListViewModel extends UcfViewModelBase
{

    @Override
    public void ucfSignOut()
    {
        destructor();
    }

    /** The call's participants, in the groups the list shows (in the meeting, waiting...). */
    public ArrayList<ParticipantListGroup> getParticipantListGroups(String callId)
    {
        return getParticipantListGroupsNative(callId);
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
    private native ArrayList<ParticipantListGroup> getParticipantListGroupsNative(String callId);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
