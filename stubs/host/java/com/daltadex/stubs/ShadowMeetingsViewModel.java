/*
 * Stands in for the native meetings view model (the core's meeting service is not rebuilt): it
 * holds the meetings the user has, those scheduled through the app and the invitations the
 * service delivers, for the run (reset between tests), hands out those of a time range with what
 * follows from the clock (past, in progress and joinable), a running meeting's timer, and tells
 * every registered callback when the meetings change. The settings `meeting.invitations` and
 * `meeting.organized` (entries `subject|start|minutes|link`, comma-separated; start in minutes from
 * the first time the app asks, negative for a meeting already begun; the link may be left out; a
 * fifth field `series` makes the meeting one of a series) are
 * the invitations the service delivers and the meetings the user organized elsewhere. A signed-in
 * user (who has a personal room) is offered a demo meeting on the first-time tab.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.Meeting;
import com.daltadex.scf.commonhead.models.MeetingInvitee;
import com.daltadex.scf.commonhead.models.MeetingRSVPStatus;
import com.daltadex.scf.commonhead.viewmodels.IMeetingsViewModel;
import com.daltadex.scf.commonhead.viewmodels.IMeetingsViewModelCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(IMeetingsViewModel.class)
public class ShadowMeetingsViewModel
{
    /** One meeting the stand-in core holds. */
    public static final class Entry
    {
        public String meetingId = UUID.randomUUID().toString();
        public final String eventId = UUID.randomUUID().toString();
        public final String callId = UUID.randomUUID().toString();
        public String subject;
        public String description = "";
        public final List<MeetingInvitee> invitees = new ArrayList<>();
        public long startTime;
        public long endTime;
        public String meetingLink;
        public boolean organizedBySelf;
        public boolean recurring;
        public MeetingRSVPStatus rsvpStatus = MeetingRSVPStatus.None;
        /** The space the meeting was scheduled in (null: none). */
        public UUID spaceId;
        /** The classification the meeting was given ("": none). */
        public String classificationId = "";
        /** The time zone the meeting was scheduled in ("": none given). */
        public String timeZone = "";
    }

    private static final List<Entry> meetings = new CopyOnWriteArrayList<>();
    private static final List<IMeetingsViewModelCallback> callbacks = new CopyOnWriteArrayList<>();

    private IMeetingsViewModelCallback callback;
    private static boolean delivered;

    @Resetter
    public static void reset()
    {
        meetings.clear();
        callbacks.clear();
        delivered = false;
    }

    /** The meetings the settings name, added once, the first time the app asks for meetings. */
    private static void deliverSettings()
    {
        if (delivered)
        {
            return;
        }
        delivered = true;
        long now = System.currentTimeMillis();
        for (String key : new String[] {"meeting.invitations", "meeting.organized"})
        {
            for (String item : System.getProperty(key, "").split(","))
            {
                String[] parts = item.trim().split("\\|");
                if (parts.length < 3)
                {
                    continue;
                }
                long start = now + Long.parseLong(parts[1].trim()) * 60000;
                Entry entry = addInvitation(parts[0].trim(), start, start + Long.parseLong(parts[2].trim()) * 60000,
                        parts.length > 3 ? parts[3].trim() : "", parts.length > 4 && parts[4].trim().equals("series"));
                entry.organizedBySelf = key.equals("meeting.organized");
                // The service's id of the meeting, the same in every run of the same setting, which a push names it by.
                entry.meetingId = UUID.nameUUIDFromBytes((key + "|" + item.trim()).getBytes()).toString();
                System.out.println("MEETINGS SERVICE: " + entry.subject + " has meeting id " + entry.meetingId);
            }
        }
    }



    /** An invitation from someone else, as the service delivers it: the user has not answered yet. */
    public static Entry addInvitation(String subject, long startTime, long endTime, String meetingLink, boolean recurring)
    {
        Entry entry = new Entry();
        entry.subject = subject;
        entry.startTime = startTime;
        entry.endTime = endTime;
        entry.meetingLink = meetingLink;
        entry.recurring = recurring;
        meetings.add(entry);
        notifyChanged();
        return entry;
    }

    static List<Entry> entries()
    {
        return meetings;
    }

    /** The meeting of [meetingId], as the service's pushes and the app name it. */
    static Entry find(String meetingId)
    {
        deliverSettings();
        for (Entry entry : meetings)
        {
            if (entry.meetingId.equals(meetingId))
            {
                return entry;
            }
        }
        return null;
    }

    /** Tells every registered front that the meetings changed. */
    static void notifyChanged()
    {
        for (IMeetingsViewModelCallback cb : callbacks)
        {
            cb.onMeetingsChangedNative();
        }
    }

    @Implementation
    protected void registerNative(IMeetingsViewModelCallback handler)
    {
        deliverSettings();
        callback = handler;
        callbacks.add(handler);
    }

    @Implementation
    protected void unregisterNative()
    {
        callbacks.remove(callback);
        callback = null;
    }

    @Implementation
    protected List<Meeting> getMeetingsNative(long startTime, long endTime)
    {
        long now = System.currentTimeMillis();
        List<Meeting> result = new ArrayList<>();
        for (Entry entry : meetings)
        {
            if (entry.endTime <= startTime || entry.startTime >= endTime)
            {
                continue;
            }
            result.add(toMeeting(entry, now));
        }
        return result;
    }

    static Meeting toMeeting(Entry entry, long now)
    {
        Meeting meeting = new Meeting();
        meeting.meetingId = entry.meetingId;
        meeting.eventId = entry.eventId;
        meeting.callId = entry.callId;
        meeting.subject = entry.subject;
        meeting.meetingStartTime = entry.startTime;
        meeting.meetingEndTime = entry.endTime;
        meeting.meetingLink = entry.meetingLink;
        meeting.isWebexMeeting = entry.meetingLink != null && !entry.meetingLink.isEmpty();
        meeting.isRecurring = entry.recurring;
        meeting.isPastMeeting = entry.endTime < now;
        // A meeting can be joined from a few minutes before its start until its end.
        meeting.hasActiveCall = meeting.isWebexMeeting && now >= entry.startTime - JOIN_EARLY_MS && now < entry.endTime;
        meeting.joinButton.isHidden = !meeting.hasActiveCall;
        meeting.joinButton.text = "Join";
        meeting.rsvpStatus = entry.organizedBySelf ? MeetingRSVPStatus.Accept : entry.rsvpStatus;
        meeting.isMeetingAccepted = meeting.rsvpStatus == MeetingRSVPStatus.Accept;
        meeting.showRSVPButtons = !entry.organizedBySelf && !meeting.isPastMeeting;
        return meeting;
    }

    @Implementation
    protected String getCallTimerNative(String callId)
    {
        long now = System.currentTimeMillis();
        for (Entry entry : meetings)
        {
            if (entry.callId.equals(callId) && now < entry.endTime)
            {
                long minutes = (entry.startTime - now) / 60000;
                return now < entry.startTime ? "In " + Math.max(minutes, 1) + " min" : "";
            }
        }
        return "";
    }

    /** A user with a personal room (anyone signed in) is offered a demo meeting in it. */
    @Implementation
    protected boolean showTryDemoMeetingFTENative()
    {
        return !new ShadowPersonalRoomViewModel().startInstantMeetingNative("").isEmpty();
    }

    @Implementation
    protected boolean hasHybridCalendarNative()
    {
        return false;
    }

    @Implementation
    protected void setFetchTimerEnabledNative(boolean enabled)
    {
    }

    private static final long JOIN_EARLY_MS = 5 * 60 * 1000;
}
