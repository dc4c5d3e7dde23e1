/*
 * Java front of the core's native meeting chat view model. AndroidViewModelFactory gives it the
 * handle of its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.MeetingChatDetails;
import com.daltadex.scf.commonhead.models.RecentDirectChat;
import java.util.ArrayList;
import java.util.UUID;

public class IMeetingChatViewModel extends UcfViewModelBase
{

    @Override
    public void ucfSignOut()
    {
        destructor();
    }

    /** The chat of the call [callId] with the person [contactId] (the Everyone chat for the empty id). */
    public MeetingChatDetails getMeetingChatDetails(UUID callId, UUID contactId)
    {
        LogHelper.logFunctionCall("IMeetingChatViewModel", "getMeetingChatDetails", new String[] { "callId", "contactId" }, new Object[] { callId, contactId });
        return getMeetingChatDetailsNative(callId, contactId);
    }

    /** The direct chats of the call [callId] the user had lately. */
    public ArrayList<RecentDirectChat> getRecentDirectChats(UUID callId)
    {
        LogHelper.logFunctionCall("IMeetingChatViewModel", "getRecentDirectChats", new String[] { "callId" }, new Object[] { callId });
        return getRecentDirectChatsNative(callId);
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
    private native MeetingChatDetails getMeetingChatDetailsNative(UUID callId, UUID contactId);
    private native ArrayList<RecentDirectChat> getRecentDirectChatsNative(UUID callId);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
