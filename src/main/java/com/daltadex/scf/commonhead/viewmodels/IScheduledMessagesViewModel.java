/*
 * Java front of the core's native scheduled messages view model: whether a conversation offers
 * scheduled sending, scheduling a message to be sent at a time, and moving a scheduled message to
 * another time. AndroidViewModelFactory gives it the handle of its native side. destructor releases
 * the native side once and removes the instance from UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.commonhead.models.MessageSendValidationResult;
import java.util.UUID;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

/**
 * Every public method below checks m_handle first, so a call made after destructor or ucfSignOut
 * throws IllegalStateException instead of reaching a native method.
 */
public class IScheduledMessagesViewModel extends UcfViewModelBase
{

    @Override
    public void ucfSignOut()
    {
        // Sign-out takes the same teardown path as finalization, so later calls from the app fail
        // at the m_handle check.
        destructor();
    }

    //
    // Finalization
    //
    @Override
    @SuppressWarnings("deprecation")
    protected void finalize()
    {
        // Both finalize and ucfSignOut may run destructor; the m_handle test inside it keeps
        // destructorNative to a single call.
        destructor();
    }

    public boolean isMessageSchedulingAvailable(UUID conversationId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IScheduledMessagesViewModel is destroyed");

        // The start time is read before logging, so the logged duration covers the log call as
        // well as the native call.
        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IScheduledMessagesViewModel", "isMessageSchedulingAvailable", new String[]{"conversationId"}, new Object[]{conversationId});

        boolean _result = isMessageSchedulingAvailableNative(conversationId);
        LogHelper.logFunctionReturn("IScheduledMessagesViewModel", "isMessageSchedulingAvailable", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public MessageSendValidationResult scheduleMessage(UUID conversationId, String text, long sendTimeMillis)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IScheduledMessagesViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // The message text and send time are logged in full as arguments.
        LogHelper.logFunctionCall("IScheduledMessagesViewModel", "scheduleMessage", new String[]{"conversationId", "text", "sendTimeMillis"}, new Object[]{conversationId, text, sendTimeMillis});

        // The validation result is returned from the native side as is; this method does not
        // inspect it, so callers read it for the outcome.
        MessageSendValidationResult _result = scheduleMessageNative(conversationId, text, sendTimeMillis);
        LogHelper.logFunctionReturn("IScheduledMessagesViewModel", "scheduleMessage", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public void updateScheduledMessageTime(UUID conversationId, UUID scheduledMessageId, long sendTimeMillis)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IScheduledMessagesViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IScheduledMessagesViewModel", "updateScheduledMessageTime", new String[]{"conversationId", "scheduledMessageId", "sendTimeMillis"}, new Object[]{conversationId, scheduledMessageId, sendTimeMillis});

        updateScheduledMessageTimeNative(conversationId, scheduledMessageId, sendTimeMillis);
        // The method returns nothing, so null is logged as its result.
        LogHelper.logFunctionReturn("IScheduledMessagesViewModel", "updateScheduledMessageTime", System.currentTimeMillis() - _startTime, null);
    }

    public final void destructor()
    {
        if (m_handle != 0)
        {
            destructorNative();
            // Zeroing comes after destructorNative, so if that native call throws, the handle
            // stays set and the guarded methods remain usable.
            m_handle = 0;
        }

        // This runs even when the handle was already zero, so each call to destructor asks
        // UcfViewModels to drop this instance.
        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    //
    // Native Calls
    //
    private native void destructorNative();
    /**
     * These native methods are private, so the logged and guarded wrappers above are their only
     * callers.
     */
    private native boolean isMessageSchedulingAvailableNative(UUID conversationId);
    private native MessageSendValidationResult scheduleMessageNative(UUID conversationId, String text, long sendTimeMillis);
    private native void updateScheduledMessageTimeNative(UUID conversationId, UUID scheduledMessageId, long sendTimeMillis);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
