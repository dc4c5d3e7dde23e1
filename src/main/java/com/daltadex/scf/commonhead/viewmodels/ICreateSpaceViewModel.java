/*
 * Java front of the core's native create space view model. AndroidViewModelFactory gives it the
 * handle of its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.commonhead.models.CreateSpaceInfo;
import com.daltadex.scf.commonhead.models.CreateSpaceType;
import java.util.UUID;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

public class ICreateSpaceViewModel extends UcfViewModelBase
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

    public UUID getOneToOneConversationIdFromContactId(UUID contactId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICreateSpaceViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICreateSpaceViewModel", "getOneToOneConversationIdFromContactId", new String[]{"contactId"}, new Object[]{contactId});

        UUID _result = getOneToOneConversationIdFromContactIdNative(contactId);
        LogHelper.logFunctionReturn("ICreateSpaceViewModel", "getOneToOneConversationIdFromContactId", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** Makes (or finds) the one-to-one space with the person at email; null when the core could not. */
    public UUID createOneToOneWithEmail(String email)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICreateSpaceViewModel is destroyed");
        return createOneToOneWithEmailNative(email);
    }

    /** Makes an SMS chat with phoneNumber; its id, or null when the core could not. */
    public String createSmsChat(String phoneNumber, String origin)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICreateSpaceViewModel is destroyed");
        return createSmsChatNative(phoneNumber, origin);
    }

    /** What the core offers for a new space of [type] (in the team [teamId] for a team space). */
    public CreateSpaceInfo getCreateSpaceInfo(CreateSpaceType type, String sourceId, String teamId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICreateSpaceViewModel is destroyed");
        return getCreateSpaceInfoNative(type, sourceId, teamId);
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
    private native UUID createOneToOneWithEmailNative(String email);
    private native String createSmsChatNative(String phoneNumber, String origin);
    private native UUID getOneToOneConversationIdFromContactIdNative(UUID contactId);
    private native CreateSpaceInfo getCreateSpaceInfoNative(CreateSpaceType type, String sourceId, String teamId);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
