/*
 * Stands in for the native message input view model (the core's policy for a conversation's compose
 * bar). Conversations are open to write in, with no badges (an SMS chat has its SMS badge), unless a test or the start program marks
 * one read-only through setReadOnly. The input actions are the ones the core offers in every
 * conversation: photos, camera, GIFs, files, mentions (allowed in every conversation) and rewriting the draft (the writing tools), the AI assistant;
 * uploading files is allowed. A message sent
 * is kept in its conversation (ShadowMessagesList), unless the conversation is read-only or the text
 * is blank with nothing quoted (a message quoted is quoted in it); files sent come each in a message of their own, named after the file (a photo, video or
 * GIF is shared as the message's content instead, ShadowMessagesList.sharedFile), and join the
 * conversation's files (ShadowFilesViewModel); an edited message takes its new text there (written as
 * a sent one's: fenced code as code blocks, the quote it starts with kept) and is marked edited.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.ConversationFile;
import com.daltadex.scf.commonhead.models.MessageDetails;
import com.daltadex.scf.commonhead.models.MessageInput;
import com.daltadex.scf.commonhead.models.MessageInputAction;
import com.daltadex.scf.commonhead.models.MessageSendValidationResult;
import com.daltadex.scf.commonhead.models.MessageSharedContent;
import com.daltadex.scf.commonhead.models.MessageSendValidationResultType;
import com.daltadex.scf.commonhead.viewmodels.IMessageInputViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IMessageInputViewModel.class)
public class ShadowMessageInputViewModel
{
    private static final Set<UUID> readOnly = ConcurrentHashMap.newKeySet();

    /** Marks a conversation as one the user may only read (or lifts that). */
    public static void setReadOnly(UUID conversationId, boolean value)
    {
        if (value) readOnly.add(conversationId); else readOnly.remove(conversationId);
    }

    @Implementation
    protected MessageInput getMessageInputNative(UUID conversationId)
    {
        MessageInput input = new MessageInput();
        input.isReadOnly = readOnly.contains(conversationId);
        input.presenceBlocked.isHidden = true;
        // Mentions are among the input actions offered in every conversation.
        input.allowMentions = true;
        if (ShadowConversationInfoViewModel.isSmsChat(conversationId))
        {
            input.smsChatId = conversationId.toString();
        }
        return input;
    }

    @Implementation
    protected ArrayList<MessageInputAction> getMessageInputActionsNative(UUID conversationId)
    {
        return new ArrayList<>(Arrays.asList(MessageInputAction.Images, MessageInputAction.Camera,
                MessageInputAction.Giphy, MessageInputAction.Files, MessageInputAction.Mention, MessageInputAction.Rewrite,
                MessageInputAction.AiActions));
    }

    @Implementation
    protected boolean canUploadFilesNative()
    {
        return true;
    }

    @Implementation
    protected MessageSendValidationResult sendMessageNative(UUID conversationId, UUID rootMessageId, String text, UUID quotedMessageId,
            ArrayList<com.daltadex.scf.commonhead.models.MessageInputMention> mentions)
    {
        MessageSendValidationResult result = new MessageSendValidationResult();
        boolean quotes = quotedMessageId != null && !quotedMessageId.equals(new UUID(0, 0));
        if (readOnly.contains(conversationId) || text == null || (text.trim().isEmpty() && !quotes))
        {
            result.validationResult = null;
            return result;
        }
        MessageDetails sent = ShadowMessagesList.add(conversationId, rootMessageId, text, quotedMessageId);
        // The message keeps its mentions where the text stays as typed (a quote or code block rewrites it).
        if (mentions != null && sent.messageText.equals(text)) sent.mentions.addAll(mentions);
        result.validationResult = MessageSendValidationResultType.Success;
        return result;
    }

    @Implementation
    protected MessageSendValidationResult sendFilesNative(UUID conversationId, UUID rootMessageId, String text, ArrayList<ConversationFile> files)
    {
        MessageSendValidationResult result = new MessageSendValidationResult();
        if (readOnly.contains(conversationId) || files == null || files.isEmpty())
        {
            result.validationResult = null;
            return result;
        }
        if (text != null && !text.trim().isEmpty())
            ShadowMessagesList.add(conversationId, rootMessageId, text, null);
        for (ConversationFile file : files)
        {
            MessageSharedContent content = ShadowMessagesList.sharedFile(file, 0);
            MessageDetails message = ShadowMessagesList.add(conversationId, rootMessageId, content == null ? file.name : "", null);
            if (content != null) message.sharedContents.add(content);
            ShadowFilesViewModel.keep(message, file.name, file.size);
        }
        result.validationResult = MessageSendValidationResultType.Success;
        return result;
    }

    @Implementation
    protected MessageSendValidationResult editMessageNative(UUID conversationId, UUID messageId, String text)
    {
        MessageSendValidationResult result = new MessageSendValidationResult();
        if (readOnly.contains(conversationId) || text == null || text.trim().isEmpty()
                || ShadowMessagesList.find(conversationId, messageId) == null)
        {
            result.validationResult = null;
            return result;
        }
        ShadowMessagesList.change(conversationId, messageId, message -> {
            message.messageText = ShadowMessagesList.edited(message.messageText, text);
            message.isEdit = true;
        });
        result.validationResult = MessageSendValidationResultType.Success;
        return result;
    }
}
