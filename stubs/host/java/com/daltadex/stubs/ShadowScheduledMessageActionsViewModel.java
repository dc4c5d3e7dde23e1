/*
 * Stands in for the native scheduled message actions view model: the actions on a conversation's
 * scheduled message (ShadowScheduledMessagesViewModel). Delete takes it off the schedule; Send now
 * sends it at once; Edit takes it off the schedule, as its text goes back to the composer, to be
 * sent or scheduled again from there. The conversation's rows are told of each change.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.MessageActionType;
import com.daltadex.scf.commonhead.viewmodels.IScheduledMessageActionsViewModel;

import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IScheduledMessageActionsViewModel.class)
public class ShadowScheduledMessageActionsViewModel
{
    @Implementation
    protected void takeActionOnScheduledMessageNative(UUID conversationId, UUID messageId, MessageActionType messageActionType)
    {
        switch (messageActionType)
        {
            case DeleteScheduledMessage:
            case EditScheduledMessage:
                ShadowScheduledMessagesViewModel.take(conversationId, messageId, false);
                break;
            case SendNow:
                ShadowScheduledMessagesViewModel.take(conversationId, messageId, true);
                break;
            default:
                break;
        }
    }
}
