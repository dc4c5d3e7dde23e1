/*
 * Stands in for the native scheduled messages view model (the service keeps a conversation's
 * scheduled messages and sends each at its time). Every conversation offers scheduled sending. A
 * message is scheduled only with some text and a send time still to come; otherwise the answer is
 * an alert saying why. A scheduled message may be moved to another time (the conversation's rows,
 * which list the waiting messages, are told of it). When its time has come,
 * it is sent: it joins the conversation's messages (ShadowMessagesList) the next time they are read.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.MessageSendValidationResult;
import com.daltadex.scf.commonhead.models.MessageSendValidationResultType;
import com.daltadex.scf.commonhead.viewmodels.IScheduledMessagesViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IScheduledMessagesViewModel.class)
public class ShadowScheduledMessagesViewModel
{
    /** A message waiting for its send time. */
    public static final class Scheduled
    {
        public final UUID id = UUID.randomUUID();
        public final UUID conversationId;
        public final String text;
        public volatile long sendTimeMillis;

        Scheduled(UUID conversationId, String text, long sendTimeMillis)
        {
            this.conversationId = conversationId;
            this.text = text;
            this.sendTimeMillis = sendTimeMillis;
        }
    }

    private static final List<Scheduled> waiting = new CopyOnWriteArrayList<>();

    /** The messages of [conversationId] still waiting for their time. */
    public static List<Scheduled> scheduled(UUID conversationId)
    {
        List<Scheduled> out = new ArrayList<>();
        for (Scheduled s : waiting) if (s.conversationId.equals(conversationId)) out.add(s);
        return out;
    }

    /** Takes the scheduled message [id] of [conversationId] off the schedule; it is sent at once when [sendNow]. */
    static void take(UUID conversationId, UUID id, boolean sendNow)
    {
        for (Scheduled s : scheduled(conversationId))
        {
            if (!s.id.equals(id)) continue;
            waiting.remove(s);
            if (sendNow) ShadowMessagesList.add(conversationId, null, s.text, null);
        }
        ShadowMessagesList.changed(conversationId);
    }

    /** Sends the messages of [conversationId] whose time has come. */
    static void sendDue(UUID conversationId)
    {
        for (Scheduled s : scheduled(conversationId))
        {
            if (s.sendTimeMillis > System.currentTimeMillis()) continue;
            waiting.remove(s);
            ShadowMessagesList.add(conversationId, null, s.text, null);
        }
    }

    @Implementation
    protected boolean isMessageSchedulingAvailableNative(UUID conversationId)
    {
        return true;
    }

    @Implementation
    protected MessageSendValidationResult scheduleMessageNative(UUID conversationId, String text, long sendTimeMillis)
    {
        MessageSendValidationResult result = new MessageSendValidationResult();
        if (text == null || text.trim().isEmpty())
        {
            result.validationResult = null;
            result.messageAlert.title = "Can't schedule";
            result.messageAlert.message = "Type a message to schedule.";
            return result;
        }
        if (sendTimeMillis <= System.currentTimeMillis())
        {
            result.validationResult = null;
            result.messageAlert.title = "Can't schedule";
            result.messageAlert.message = "Pick a time that is still to come.";
            return result;
        }
        waiting.add(new Scheduled(conversationId, text, sendTimeMillis));
        result.validationResult = MessageSendValidationResultType.Success;
        return result;
    }

    @Implementation
    protected void updateScheduledMessageTimeNative(UUID conversationId, UUID scheduledMessageId, long sendTimeMillis)
    {
        for (Scheduled s : waiting) if (s.id.equals(scheduledMessageId)) s.sendTimeMillis = sendTimeMillis;
        ShadowMessagesList.changed(conversationId);
    }
}
