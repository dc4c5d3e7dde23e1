/*
 * Java front of the core's native message actions view model. AndroidViewModelFactory gives it the
 * handle of its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.commonhead.models.MessageActionSourceType;
import com.daltadex.scf.commonhead.models.MessageActionType;
import com.daltadex.scf.commonhead.models.MessageAction;
import java.util.ArrayList;
import java.util.UUID;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

/**
 * Each operation checks the handle, logs its arguments by name, hands them to the matching native
 * method and logs the elapsed milliseconds; the three action methods log null as their result.
 */
public class IMessageActionsViewModel extends UcfViewModelBase
{

    @Override
    public void ucfSignOut()
    {
        // Nothing is registered on this view model, so sign-out only has to release the native
        // side.
        destructor();
    }

    //
    // Finalization
    //
    @Override
    @SuppressWarnings("deprecation")
    protected void finalize()
    {
        // The garbage collector may call this after an explicit destructor call; the handle check
        // in destructor keeps the native release to one call.
        destructor();
    }

    public ArrayList<MessageAction> getMessageActions(UUID conversationId, UUID messageId, boolean isInThread)
    {
        // A destroyed view model throws here before anything is logged, so calls after teardown
        // leave no log entry.
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMessageActionsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // The names array and the values array line up by index, so "isInThread" in the log pairs
        // with the boxed value of isInThread.
        LogHelper.logFunctionCall("IMessageActionsViewModel", "getMessageActions", new String[]{"conversationId", "messageId", "isInThread"}, new Object[]{conversationId, messageId, isInThread});

        // The returned list is whatever the native side builds for this message, with isInThread
        // passed through unchanged.
        ArrayList<MessageAction> _result = getMessageActionsNative(conversationId, messageId, isInThread);
        LogHelper.logFunctionReturn("IMessageActionsViewModel", "getMessageActions", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public void messageAction(UUID conversationId, UUID messageId, MessageActionType type, MessageActionSourceType source)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMessageActionsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMessageActionsViewModel", "messageAction", new String[]{"conversationId", "messageId", "type", "source"}, new Object[]{conversationId, messageId, type, source});

        // Both enum values are handed over as given; the call returns nothing, so null is logged
        // as its result.
        messageActionNative(conversationId, messageId, type, source);
        LogHelper.logFunctionReturn("IMessageActionsViewModel", "messageAction", System.currentTimeMillis() - _startTime, null);
    }
    public void toggleMessagePin(UUID conversationId, UUID messageId, boolean pinAsBanner)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMessageActionsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMessageActionsViewModel", "toggleMessagePin", new String[]{"conversationId", "messageId", "pinAsBanner"}, new Object[]{conversationId, messageId, pinAsBanner});

        // The Java side keeps no pin state, so the state after the call is decided entirely on the
        // native side.
        toggleMessagePinNative(conversationId, messageId, pinAsBanner);
        LogHelper.logFunctionReturn("IMessageActionsViewModel", "toggleMessagePin", System.currentTimeMillis() - _startTime, null);
    }
    public void toggleReaction(UUID conversationId, UUID messageId, String emoji)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMessageActionsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMessageActionsViewModel", "toggleReaction", new String[]{"conversationId", "messageId", "emoji"}, new Object[]{conversationId, messageId, emoji});

        // The emoji is passed as a plain String, and the Java side keeps no record of which
        // reactions are set.
        toggleReactionNative(conversationId, messageId, emoji);
        LogHelper.logFunctionReturn("IMessageActionsViewModel", "toggleReaction", System.currentTimeMillis() - _startTime, null);
    }
    public final void destructor()
    {
        // The release happens only while the handle is nonzero, so repeated calls from ucfSignOut
        // and finalize release the native side once.
        if (m_handle != 0)
        {
            destructorNative();
            // With the handle at 0, every guarded method throws IllegalStateException from here
            // on.
            m_handle = 0;
        }

        // This runs even when the handle was already 0, so the instance leaves
        // UcfViewModels.INSTANCE whichever teardown path reaches it.
        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    //
    // Native Calls
    //
    private native void destructorNative();
    private native void toggleMessagePinNative(UUID conversationId, UUID messageId, boolean pinAsBanner);
    private native void toggleReactionNative(UUID conversationId, UUID messageId, String emoji);
    private native void messageActionNative(UUID conversationId, UUID messageId, MessageActionType type, MessageActionSourceType source);
    private native ArrayList<MessageAction> getMessageActionsNative(UUID conversationId, UUID messageId, boolean isInThread);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
