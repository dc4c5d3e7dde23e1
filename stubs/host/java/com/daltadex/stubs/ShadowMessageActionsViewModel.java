/*
 * Stands in for the native message actions view model (the core's list of what can be done to a
 * message, and the carrying out of the actions the core keeps). A message the conversation holds
 * (ShadowMessagesList) offers: a reaction, reply (outside a thread), quote, forward, pin or unpin,
 * flag or remove the flag, a reminder, copying its text when it has text, marking it unread and translating it
 * when someone else sent it, and editing and deleting when the user sent it. Pinning asks first, with the choice to
 * show the message as the conversation's banner (see ShadowPinnedMessageBannerViewModel); deleting
 * asks first. A message the conversation doesn't hold offers nothing. Pinning, flagging and
 * deleting change the kept conversation (pins in the order made; a flagged message is marked as
 * one), and so does a reaction the user adds or takes back; marking a message unread makes its
 * conversation unread from that message (see ShadowSpaceListViewModel); the service's translation (asked
 * for when the device cannot translate) is the text marked with the user's language, and hiding it shows the original;
 * the other actions happen in the app. A message the service could not take (sent with no network)
 * offers only to send it again, which takes once the device is online, to cancel sending (it is
 * taken out of the conversation) and to copy its text.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.ButtonState;
import com.daltadex.scf.commonhead.models.MessageAction;
import com.daltadex.scf.commonhead.models.MessageActionSourceType;
import com.daltadex.scf.commonhead.models.MessageActionType;
import com.daltadex.scf.commonhead.models.MessageAlertType;
import com.daltadex.scf.commonhead.models.MessageDetails;
import com.daltadex.scf.commonhead.models.MessageReaction;
import com.daltadex.scf.commonhead.models.TranslationStatus;
import com.daltadex.scf.commonhead.viewmodels.IMessageActionsViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IMessageActionsViewModel.class)
public class ShadowMessageActionsViewModel
{
    private static final Set<UUID> flagged = ConcurrentHashMap.newKeySet();

    /** The message each conversation shows as its pinned banner. */
    static final Map<UUID, UUID> bannerPins = new ConcurrentHashMap<>();

    /** The pinned messages, the latest pinned first (see ShadowPinnedListViewModel). */
    static final List<UUID> pinOrder = new CopyOnWriteArrayList<>();

    private static MessageAction action(MessageActionType type, String title)
    {
        MessageAction action = new MessageAction();
        action.messageActionType = type;
        action.title = title;
        action.isEnabled = true;
        return action;
    }

    private static MessageAction confirmed(MessageAction action, String title, String message, String ok)
    {
        action.requiresConfirmation = true;
        action.confirmationAlert.title = title;
        action.confirmationAlert.message = message;
        action.confirmationAlert.okButtonLabel = ok;
        action.confirmationAlert.cancelButtonLabel = "Cancel";
        action.confirmationAlert.messageAlertType = MessageAlertType.OkCancel;
        action.confirmationAlert.option.isHidden = true;
        return action;
    }

    @Implementation
    protected ArrayList<MessageAction> getMessageActionsNative(UUID conversationId, UUID messageId, boolean isInThread)
    {
        ArrayList<MessageAction> actions = new ArrayList<>();
        MessageDetails message = ShadowMessagesList.find(conversationId, messageId);
        if (message == null) return actions;
        if (message.isSendFailed)
        {
            actions.add(action(MessageActionType.Resend, "Resend"));
            actions.add(action(MessageActionType.CancelSending, "Cancel sending"));
            if (!message.messageText.isEmpty()) actions.add(action(MessageActionType.CopyText, "Copy text"));
            return actions;
        }
        actions.add(action(MessageActionType.AddReaction, "React"));
        if (!isInThread) actions.add(action(MessageActionType.Reply, "Reply"));
        actions.add(action(MessageActionType.Quote, "Quote"));
        actions.add(action(MessageActionType.Forward, "Forward"));
        if (message.isPinned) actions.add(action(MessageActionType.TogglePin, "Unpin"));
        else
        {
            MessageAction pin = confirmed(action(MessageActionType.TogglePin, "Pin"),
                    "Pin message", "Everyone in the conversation sees pinned messages.", "Pin");
            pin.confirmationAlert.option.isHidden = false;
            pin.confirmationAlert.option.isEnabled = true;
            pin.confirmationAlert.option.text = "Show as banner";
            pin.confirmationAlert.option.buttonState = ButtonState.On;
            actions.add(pin);
        }
        MessageAction flag = action(MessageActionType.ToggleFlag, flagged.contains(messageId) ? "Remove flag" : "Flag");
        flag.buttonState = flagged.contains(messageId) ? ButtonState.On : ButtonState.Off;
        actions.add(flag);
        actions.add(action(MessageActionType.Reminder, "Remind me"));
        if (!message.messageText.isEmpty()) actions.add(action(MessageActionType.CopyText, "Copy text"));
        if (!message.isSelfMessage) actions.add(action(MessageActionType.MarkUnread, "Mark as unread"));
        if (!message.isSelfMessage) actions.add(action(MessageActionType.Translate, "Translate"));
        if (message.isSelfMessage)
        {
            actions.add(action(MessageActionType.Edit, "Edit"));
            actions.add(confirmed(action(MessageActionType.Delete, "Delete"),
                    "Delete message", "The message is deleted for everyone.", "Delete"));
        }
        return actions;
    }

    @Implementation
    protected void messageActionNative(UUID conversationId, UUID messageId, MessageActionType type, MessageActionSourceType source)
    {
        switch (type)
        {
            case TogglePin:
                toggleMessagePinNative(conversationId, messageId, false);
                break;
            case Translate:
                ShadowMessagesList.translate(conversationId, messageId, ShadowMobileSettingsViewModel.translationLanguage());
                break;
            case HideTranslation:
                ShadowMessagesList.change(conversationId, messageId, m -> m.translation.status = TranslationStatus.None);
                break;
            case ToggleFlag:
                if (!flagged.remove(messageId)) flagged.add(messageId);
                ShadowMessagesList.change(conversationId, messageId, m -> m.isFlagged = flagged.contains(messageId));
                break;
            case MarkUnread:
                ShadowSpaceListViewModel.unreadFrom(conversationId, messageId);
                break;
            case Resend:
                if (ShadowMessagesList.online())
                    ShadowMessagesList.change(conversationId, messageId, m -> {
                        m.isSendFailed = false;
                        m.publishedTime = System.currentTimeMillis();
                    });
                break;
            case CancelSending:
            case Delete:
                ShadowMessagesList.remove(conversationId, messageId);
                flagged.remove(messageId);
                bannerPins.remove(conversationId, messageId);
                break;
            default:
                break;
        }
    }

    /**
     * The user's reaction [emoji] to the message: taken back when the user reacted with it, else
     * added (after the message's other reactions), counted with the people who reacted with it.
     */
    @Implementation
    protected void toggleReactionNative(UUID conversationId, UUID messageId, String emoji)
    {
        ShadowMessagesList.change(conversationId, messageId, m -> {
            MessageReaction reaction = m.reactions.stream().filter(r -> r.emojiReactions.contains(emoji)).findFirst().orElse(null);
            if (reaction == null)
            {
                reaction = new MessageReaction();
                reaction.emojiReactions.add(emoji);
                m.reactions.add(reaction);
            }
            int count = (reaction.countLabel.isEmpty() ? 0 : Integer.parseInt(reaction.countLabel)) + (reaction.selfIsReactor ? -1 : 1);
            reaction.selfIsReactor = !reaction.selfIsReactor;
            reaction.countLabel = String.valueOf(count);
            if (count == 0) m.reactions.remove(reaction);
        });
    }

    @Implementation
    protected void toggleMessagePinNative(UUID conversationId, UUID messageId, boolean pinAsBanner)
    {
        MessageDetails message = ShadowMessagesList.find(conversationId, messageId);
        if (message == null) return;
        boolean pinned = !message.isPinned;
        ShadowMessagesList.change(conversationId, messageId, m -> m.isPinned = pinned);
        pinOrder.remove(messageId);
        if (pinned) pinOrder.add(0, messageId);
        if (pinned && pinAsBanner) bannerPins.put(conversationId, messageId);
        else if (!pinned) bannerPins.remove(conversationId, messageId);
    }
}
