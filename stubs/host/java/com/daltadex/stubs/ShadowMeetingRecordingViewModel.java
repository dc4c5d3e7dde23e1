/*
 * Stands in for the native meeting recording view model (the meeting service, which keeps the
 * meetings' recordings, is not rebuilt). A meeting container is a meeting of the stand-in meetings
 * view model that has ended (its time is past, or its call ended or was recorded); the user's list holds them
 * newest first, each with its times (it ended when its call did, if that was before its scheduled end), its recordings (those the service recorded: added with record,
 * or a call of the meeting that the user recorded, once it ends) and its buttons: Summary, and
 * Recordings when it has any. A space's list holds the meetings scheduled in that space, and a
 * meeting's chat's list that meeting. The menu entries are titled by their kind. Kept for the run (reset between tests).
 * A space's messages (ShadowMessagesList) show its meetings that have ended among them (a meeting's chat, that meeting), each as a message that holds
 * the meeting's container, where the meeting ended. A recording stopped in the call is kept then, one per start and
 * stop (ShadowMobileCallControlViewModel).
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.Button;
import com.daltadex.scf.commonhead.models.MeetingContainerInfo;
import com.daltadex.scf.commonhead.models.MeetingContainerInfoButtonAction;
import com.daltadex.scf.commonhead.models.MeetingContainerInfoButtonActionType;
import com.daltadex.scf.commonhead.models.MessageDetails;
import com.daltadex.scf.commonhead.models.Recording;
import com.daltadex.scf.commonhead.models.RecordingActivity;
import com.daltadex.scf.commonhead.models.RecordingActivityType;
import com.daltadex.scf.commonhead.viewmodels.IMeetingRecordingViewModel;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(IMeetingRecordingViewModel.class)
public class ShadowMeetingRecordingViewModel
{
    /** A recording the service keeps: its id and title. */
    public static final class Kept
    {
        public final String id = UUID.randomUUID().toString();
        public final String title;

        Kept(String title)
        {
            this.title = title;
        }
    }

    private static final Map<String, List<Kept>> recordings = new ConcurrentHashMap<>();

    @Resetter
    public static void reset()
    {
        recordings.clear();
    }



    /** The service recorded the meeting [meetingId] under [title]. */
    public static Kept record(String meetingId, String title)
    {
        Kept kept = new Kept(title);
        recordings.computeIfAbsent(meetingId, id -> new CopyOnWriteArrayList<>()).add(kept);
        return kept;
    }

    /** The call [callId] was recorded, and has ended: the meeting of the user's it was keeps the recording. */
    static void recordedInCall(UUID callId)
    {
        for (ShadowMeetingsViewModel.Entry meeting : ShadowMeetingsViewModel.entries())
        {
            if (meeting.callId.equals(String.valueOf(callId)))
            {
                record(meeting.meetingId, meeting.subject);
            }
        }
    }

    /** The space of a meeting's Everyone chat (ShadowMeetingChatViewModel's id for it). */
    private static UUID chatOf(ShadowMeetingsViewModel.Entry meeting)
    {
        return UUID.nameUUIDFromBytes((meeting.callId + "/" + new UUID(0L, 0L)).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The recordings of the meeting [meetingId], oldest first. */
    static List<Kept> recordingsOf(String meetingId)
    {
        List<Kept> kept = recordings.get(meetingId);
        return kept == null ? new ArrayList<>() : kept;
    }

    /** Whether [meeting] is over: its time is past, it was recorded, or the call the user was in has ended. */
    private static boolean over(ShadowMeetingsViewModel.Entry meeting, long now)
    {
        return endOf(meeting) <= now || !recordingsOf(meeting.meetingId).isEmpty();
    }

    /** When [meeting] ended: as its call ended, when that was before its scheduled end. */
    private static long endOf(ShadowMeetingsViewModel.Entry meeting)
    {
        ShadowCallViewModel.Call call = ShadowCallViewModel.call(UUID.fromString(meeting.callId));
        return call == null ? meeting.endTime : Math.min(meeting.endTime, call.endedAt);
    }

    /** [messages] of the space [spaceId] (oldest first, replies after the message they answer) with the space's ended meetings among them. */
    static List<MessageDetails> withMeetings(UUID spaceId, List<MessageDetails> messages)
    {
        List<MessageDetails> out = new ArrayList<>(messages);
        long now = System.currentTimeMillis();
        for (ShadowMeetingsViewModel.Entry meeting : ShadowMeetingsViewModel.entries())
        {
            boolean ofSpace = spaceId.equals(meeting.spaceId) || spaceId.equals(chatOf(meeting));
            if (!ofSpace || !over(meeting, now)) continue;
            MessageDetails card = new MessageDetails();
            card.messageId = UUID.nameUUIDFromBytes(meeting.meetingId.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            card.conversationId = spaceId;
            card.publishedTime = endOf(meeting);
            card.meetingContainerInfo = container(meeting);
            int at = 0;
            while (at < out.size() && (out.get(at).publishedTime <= card.publishedTime || !new UUID(0L, 0L).equals(out.get(at).parentMessageId))) at++;
            out.add(at, card);
        }
        return out;
    }

    private static MeetingContainerInfo container(ShadowMeetingsViewModel.Entry meeting)
    {
        MeetingContainerInfo info = new MeetingContainerInfo();
        info.containerId = UUID.fromString(meeting.meetingId);
        info.containerTitle = meeting.subject;
        if (meeting.spaceId != null)
        {
            info.backingSpaceId = meeting.spaceId;
        }
        info.startTime = meeting.startTime;
        info.endTime = endOf(meeting);
        info.publishedTime = info.endTime;
        DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
        info.startDateEndDateString = format.format(new Date(meeting.startTime)) + " - " + format.format(new Date(info.endTime));
        info.actions.add(action(MeetingContainerInfoButtonActionType.Summaries, "Summary"));
        // The meeting's chat (its call's Everyone chat), which the core reports closed once the meeting is over.
        info.inMeetingChatConversationId = chatOf(meeting);
        ShadowConversationInfoViewModel.meetingChat(info.inMeetingChatConversationId, meeting.subject, meeting.spaceId);
        info.actions.add(action(MeetingContainerInfoButtonActionType.Messages, "Chat messages"));
        for (Kept kept : recordingsOf(meeting.meetingId))
        {
            Recording recording = new Recording();
            recording.recordingId = kept.id;
            info.recordings.add(recording);
        }
        if (!info.recordings.isEmpty())
        {
            info.actions.add(action(MeetingContainerInfoButtonActionType.Recordings, "Recordings (" + info.recordings.size() + ")"));
        }
        return info;
    }

    private static MeetingContainerInfoButtonAction action(MeetingContainerInfoButtonActionType type, String text)
    {
        MeetingContainerInfoButtonAction action = new MeetingContainerInfoButtonAction();
        action.actionType = type;
        action.buttonInfo = new Button();
        action.buttonInfo.text = text;
        action.buttonInfo.isEnabled = true;
        return action;
    }

    @Implementation
    protected ArrayList<MeetingContainerInfo> getMeetingContainersNative(UUID spaceId, int count)
    {
        ArrayList<MeetingContainerInfo> out = new ArrayList<>();
        boolean ofSpace = spaceId != null && (spaceId.getMostSignificantBits() != 0 || spaceId.getLeastSignificantBits() != 0);
        long now = System.currentTimeMillis();
        List<ShadowMeetingsViewModel.Entry> ended = new ArrayList<>();
        for (ShadowMeetingsViewModel.Entry meeting : ShadowMeetingsViewModel.entries())
        {
            if (over(meeting, now) && (!ofSpace || spaceId.equals(meeting.spaceId) || spaceId.equals(chatOf(meeting))))
            {
                ended.add(meeting);
            }
        }
        ended.sort((a, b) -> Long.compare(endOf(b), endOf(a)));
        for (ShadowMeetingsViewModel.Entry meeting : ended.subList(0, Math.min(count, ended.size())))
        {
            out.add(container(meeting));
        }
        return out;
    }

    @Implementation
    protected ArrayList<RecordingActivity> getRecordingActivitiesNative(ArrayList<RecordingActivityType> types)
    {
        ArrayList<RecordingActivity> out = new ArrayList<>();
        for (RecordingActivityType type : types)
        {
            RecordingActivity activity = new RecordingActivity();
            activity.type = type;
            activity.isEnabled = true;
            activity.title = type == RecordingActivityType.Share ? "Share"
                    : type == RecordingActivityType.ShowInConversation ? "Show in conversation" : "Open in browser";
            out.add(activity);
        }
        return out;
    }
}
