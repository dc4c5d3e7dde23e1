/*
 * Java front of the core's native message input view model. AndroidViewModelFactory gives it the
 * handle of its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.commonhead.models.MessageInputMention;

import com.daltadex.scf.commonhead.models.ECMFunnelAction;
import com.daltadex.scf.commonhead.models.ECMFunnelStep;
import com.daltadex.scf.commonhead.models.ECMFunnel;
import com.daltadex.scf.commonhead.models.ConversationFile;
import com.daltadex.scf.commonhead.models.MessageSendValidationResult;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.MessageInput;
import com.daltadex.scf.commonhead.models.MessageInputAction;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Every public operation checks the handle, logs its call and arguments through LogHelper, calls
 * the matching native method and logs the elapsed wall-clock milliseconds; the three send and edit
 * methods return the native MessageSendValidationResult unchanged.
 */
public class IMessageInputViewModel extends UcfViewModelBase
{

    @Override
    public void ucfSignOut()
    {
        // No callback is registered here, so sign-out only tears down the native side.
        destructor();
    }

    public boolean canUploadFiles()
    {
        // A destroyed view model throws here before the call is logged, so a call after teardown
        // leaves no log entry.
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMessageInputViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // This query takes no arguments, so its log entry has empty names and values arrays.
        LogHelper.logFunctionCall("IMessageInputViewModel", "canUploadFiles", new String[0], new Object[0]);


        // The answer comes from the native side on every call; nothing is cached on the Java side.
        boolean _result = canUploadFilesNative();
        LogHelper.logFunctionReturn("IMessageInputViewModel", "canUploadFiles", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public MessageInput getMessageInput(UUID conversationId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMessageInputViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMessageInputViewModel", "getMessageInput", new String[] { "conversationId" }, new Object[] { conversationId });


        // The input state is fetched per conversation, so each conversationId gets its own
        // MessageInput from the native side.
        MessageInput _result = getMessageInputNative(conversationId);
        LogHelper.logFunctionReturn("IMessageInputViewModel", "getMessageInput", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public ArrayList<MessageInputAction> getMessageInputActions(UUID conversationId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMessageInputViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMessageInputViewModel", "getMessageInputActions", new String[] { "conversationId" }, new Object[] { conversationId });


        // The list of input actions is built by the native side for the given conversation and
        // returned as is.
        ArrayList<MessageInputAction> _result = getMessageInputActionsNative(conversationId);
        LogHelper.logFunctionReturn("IMessageInputViewModel", "getMessageInputActions", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    //
    // Finalization
    //
    @Override
    @SuppressWarnings("deprecation")
    protected void finalize()
    {
        // The garbage collector may run this after an explicit destructor call; the handle check
        // in destructor keeps destructorNative to a single call.
        destructor();
    }

    public MessageSendValidationResult sendMessage(UUID conversationId, UUID rootMessageId, String text, UUID quotedMessageId, ArrayList<MessageInputMention> mentions)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMessageInputViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // The log names four arguments; mentions goes to the native call but does not appear in
        // this log entry.
        LogHelper.logFunctionCall("IMessageInputViewModel", "sendMessage", new String[]{"conversationId", "rootMessageId", "text", "quotedMessageId"}, new Object[]{conversationId, rootMessageId, text, quotedMessageId});

        // The outcome comes back as a MessageSendValidationResult rather than void, so a caller
        // has to read it to learn how the send went.
        MessageSendValidationResult _result = sendMessageNative(conversationId, rootMessageId, text, quotedMessageId, mentions);
        LogHelper.logFunctionReturn("IMessageInputViewModel", "sendMessage", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** Sends the staged [files] (each named, with its size) to the conversation, after [text] if it has any. */
    public MessageSendValidationResult sendFiles(UUID conversationId, UUID rootMessageId, String text, ArrayList<ConversationFile> files)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMessageInputViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // The whole files list is logged as one value next to the three ids and the text.
        LogHelper.logFunctionCall("IMessageInputViewModel", "sendFiles", new String[]{"conversationId", "rootMessageId", "text", "files"}, new Object[]{conversationId, rootMessageId, text, files});

        MessageSendValidationResult _result = sendFilesNative(conversationId, rootMessageId, text, files);
        LogHelper.logFunctionReturn("IMessageInputViewModel", "sendFiles", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public MessageSendValidationResult editMessage(UUID conversationId, UUID messageId, String text)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMessageInputViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // Unlike sendMessage, the edit names the message itself by messageId and passes no root or
        // quoted message.
        LogHelper.logFunctionCall("IMessageInputViewModel", "editMessage", new String[]{"conversationId", "messageId", "text"}, new Object[]{conversationId, messageId, text});

        MessageSendValidationResult _result = editMessageNative(conversationId, messageId, text);
        LogHelper.logFunctionReturn("IMessageInputViewModel", "editMessage", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public void textChanged(String text, int cursorPosition)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMessageInputViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // cursorPosition is boxed into an Integer so that it fits the Object array of logged
        // values.
        LogHelper.logFunctionCall("IMessageInputViewModel", "textChanged", new String[]{"text", "cursorPosition"}, new Object[]{text, cursorPosition});

        // The text and the cursor position go together in one native call, and nothing is returned
        // to the caller.
        textChangedNative(text, cursorPosition);
        LogHelper.logFunctionReturn("IMessageInputViewModel", "textChanged", System.currentTimeMillis() - _startTime, null);
    }
    public void completeTelemetryFunnel(ECMFunnel funnel, ECMFunnelStep step, ECMFunnelAction action, boolean isSuccess)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMessageInputViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // The four telemetry values are logged under their names in the same order as they are
        // passed to the native method.
        LogHelper.logFunctionCall("IMessageInputViewModel", "completeTelemetryFunnel", new String[]{"funnel", "step", "action", "isSuccess"}, new Object[]{funnel, step, action, isSuccess});

        // isSuccess is passed with the funnel, step and action in one call, and null is logged as
        // the result.
        completeTelemetryFunnelNative(funnel, step, action, isSuccess);
        LogHelper.logFunctionReturn("IMessageInputViewModel", "completeTelemetryFunnel", System.currentTimeMillis() - _startTime, null);
    }
    public final void destructor()
    {
        // The native side is released only while the handle is nonzero, so repeated calls from
        // ucfSignOut and finalize release it once.
        if (m_handle != 0)
        {
            destructorNative();
            // With the handle at 0, every guarded method above throws IllegalStateException.
            m_handle = 0;
        }

        // This runs on every call, also when the handle was already 0, so the instance is removed
        // from UcfViewModels.INSTANCE whichever teardown path reaches it.
        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    //
    // Native Calls
    //
    private native void destructorNative();
    private native void completeTelemetryFunnelNative(ECMFunnel funnel, ECMFunnelStep step, ECMFunnelAction action, boolean isSuccess);
    private native void textChangedNative(String text, int cursorPosition);
    private native MessageSendValidationResult editMessageNative(UUID conversationId, UUID messageId, String text);
    private native MessageSendValidationResult sendFilesNative(UUID conversationId, UUID rootMessageId, String text, ArrayList<ConversationFile> files);
    private native MessageSendValidationResult sendMessageNative(UUID conversationId, UUID rootMessageId, String text, UUID quotedMessageId, ArrayList<MessageInputMention> mentions);
    private final native boolean canUploadFilesNative();
    private final native MessageInput getMessageInputNative(UUID conversationId);
    private final native ArrayList<MessageInputAction> getMessageInputActionsNative(UUID conversationId);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
