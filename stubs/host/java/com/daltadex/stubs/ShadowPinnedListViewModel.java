/*
 * Stands in for the native pinned list view model (the core's list of a conversation's pinned
 * messages). It lists the messages of the conversation (ShadowMessagesList) that are pinned, the
 * latest pinned first (see ShadowMessageActionsViewModel), each pinned by "you": here only the
 * signed-in user pins, and the service names the user so to themself.
 * Unpinning unpins each chosen message that is still pinned; when one is no longer there or no
 * longer pinned, it answers an alert saying so.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.MessageAlert;
import com.daltadex.scf.commonhead.models.MessageAlertType;
import com.daltadex.scf.commonhead.models.MessageDetails;
import com.daltadex.scf.commonhead.models.PinnedListItem;
import com.daltadex.scf.commonhead.viewmodels.IPinnedListViewModel;

import java.util.ArrayList;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IPinnedListViewModel.class)
public class ShadowPinnedListViewModel
{
    @Implementation
    protected ArrayList<PinnedListItem> getPinnedMessagesNative(UUID conversationId)
    {
        ArrayList<PinnedListItem> items = new ArrayList<>();
        for (UUID messageId : ShadowMessageActionsViewModel.pinOrder)
        {
            MessageDetails message = ShadowMessagesList.find(conversationId, messageId);
            if (message == null || !message.isPinned) continue;
            PinnedListItem item = new PinnedListItem();
            item.message = message;
            item.pinnedByName = "you";
            items.add(item);
        }
        return items;
    }

    @Implementation
    protected MessageAlert unpinMessagesNative(UUID conversationId, ArrayList<UUID> messageIds)
    {
        int missing = 0;
        for (UUID messageId : messageIds)
        {
            MessageDetails message = ShadowMessagesList.find(conversationId, messageId);
            if (message == null || !message.isPinned) missing++;
            else new ShadowMessageActionsViewModel().toggleMessagePinNative(conversationId, messageId, false);
        }
        if (missing == 0) return null;
        MessageAlert alert = new MessageAlert();
        alert.messageAlertType = MessageAlertType.OkOnly;
        alert.title = "Couldn't unpin";
        alert.message = missing == 1 ? "A message is no longer pinned." : missing + " messages are no longer pinned.";
        alert.okButtonLabel = "OK";
        return alert;
    }
}
