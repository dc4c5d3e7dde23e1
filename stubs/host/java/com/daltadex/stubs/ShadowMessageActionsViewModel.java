/*
 * Stands in for the native message actions view model (the core's list of what can be done to a
 * message). A message the conversation holds (ShadowMessagesList) offers copying its text when it
 * has text; a message the conversation doesn't hold offers nothing. Copying happens in the app, so
 * the core has nothing to carry out for it.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.MessageAction;
import com.daltadex.scf.commonhead.models.MessageActionType;
import com.daltadex.scf.commonhead.models.MessageDetails;
import com.daltadex.scf.commonhead.viewmodels.IMessageActionsViewModel;

import java.util.ArrayList;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IMessageActionsViewModel.class)
public class ShadowMessageActionsViewModel
{
    @Implementation
    protected ArrayList<MessageAction> getMessageActionsNative(UUID conversationId, UUID messageId, boolean isInThread)
    {
        ArrayList<MessageAction> actions = new ArrayList<>();
        MessageDetails message = ShadowMessagesList.find(conversationId, messageId);
        if (message != null && !message.messageText.isEmpty())
        {
            MessageAction copy = new MessageAction();
            copy.messageActionType = MessageActionType.CopyText;
            copy.title = "Copy text";
            copy.isEnabled = true;
            actions.add(copy);
        }
        return actions;
    }
}
