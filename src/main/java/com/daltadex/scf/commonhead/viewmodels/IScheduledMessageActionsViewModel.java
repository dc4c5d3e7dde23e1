/*
 * Java front of the core's native scheduled message actions view model. AndroidViewModelFactory
 * gives it the handle of its native side. destructor releases the native side once and removes the
 * instance from UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.commonhead.models.MessageActionType;
import java.util.UUID;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

public class IScheduledMessageActionsViewModel extends UcfViewModelBase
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

    public void takeActionOnScheduledMessage(UUID conversationId, UUID messageId, MessageActionType messageActionType)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IScheduledMessageActionsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IScheduledMessageActionsViewModel", "takeActionOnScheduledMessage", new String[]{"conversationId", "messageId", "messageActionType"}, new Object[]{conversationId, messageId, messageActionType});

        takeActionOnScheduledMessageNative(conversationId, messageId, messageActionType);
        LogHelper.logFunctionReturn("IScheduledMessageActionsViewModel", "takeActionOnScheduledMessage", System.currentTimeMillis() - _startTime, null);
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
    private native void takeActionOnScheduledMessageNative(UUID conversationId, UUID messageId, MessageActionType messageActionType);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
