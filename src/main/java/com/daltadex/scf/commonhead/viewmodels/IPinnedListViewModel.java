/*
 * Java front of the core's native pinned list view model: a conversation's pinned messages, and
 * unpinning some of them (an alert when they cannot be). AndroidViewModelFactory gives it the
 * handle of its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.commonhead.models.MessageAlert;
import com.daltadex.scf.commonhead.models.PinnedListItem;
import java.util.ArrayList;
import java.util.UUID;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

public class IPinnedListViewModel extends UcfViewModelBase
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

    public ArrayList<PinnedListItem> getPinnedMessages(UUID conversationId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IPinnedListViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IPinnedListViewModel", "getPinnedMessages", new String[]{"conversationId"}, new Object[]{conversationId});

        ArrayList<PinnedListItem> _result = getPinnedMessagesNative(conversationId);
        LogHelper.logFunctionReturn("IPinnedListViewModel", "getPinnedMessages", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public MessageAlert unpinMessages(UUID conversationId, ArrayList<UUID> messageIds)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IPinnedListViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IPinnedListViewModel", "unpinMessages", new String[]{"conversationId", "messageIds"}, new Object[]{conversationId, messageIds});

        MessageAlert _result = unpinMessagesNative(conversationId, messageIds);
        LogHelper.logFunctionReturn("IPinnedListViewModel", "unpinMessages", System.currentTimeMillis() - _startTime, _result);
        return _result;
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
    private native ArrayList<PinnedListItem> getPinnedMessagesNative(UUID conversationId);
    private native MessageAlert unpinMessagesNative(UUID conversationId, ArrayList<UUID> messageIds);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
