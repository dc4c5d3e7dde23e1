/*
 * Java front of the core's native whiteboard share to people view model: the people a board is
 * shared with, the people it can still be shared with, sharing it and taking someone off it.
 * AndroidViewModelFactory
 * gives it the handle of its native side. destructor releases the native side once and removes the
 * instance from UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.WhiteboardHubItemID;
import com.daltadex.scf.commonhead.models.WhiteboardMemberInfo;

import java.util.List;
import java.util.UUID;

public class IWhiteboardShareToPeopleViewModel extends UcfViewModelBase
{

    public List<WhiteboardMemberInfo> getMembers(WhiteboardHubItemID id)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IWhiteboardShareToPeopleViewModel is destroyed");

        return getMembersNative(id);
    }

    public List<WhiteboardMemberInfo> searchPeople(WhiteboardHubItemID id, String query)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IWhiteboardShareToPeopleViewModel is destroyed");

        return searchPeopleNative(id, query);
    }

    public void shareToPeople(WhiteboardHubItemID id, List<UUID> contactIds)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IWhiteboardShareToPeopleViewModel is destroyed");

        shareToPeopleNative(id, contactIds);
    }

    public void removeMember(WhiteboardHubItemID id, UUID contactId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IWhiteboardShareToPeopleViewModel is destroyed");

        removeMemberNative(id, contactId);
    }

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
    private native List<WhiteboardMemberInfo> getMembersNative(WhiteboardHubItemID id);
    private native List<WhiteboardMemberInfo> searchPeopleNative(WhiteboardHubItemID id, String query);
    private native void shareToPeopleNative(WhiteboardHubItemID id, List<UUID> contactIds);
    private native void removeMemberNative(WhiteboardHubItemID id, UUID contactId);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
