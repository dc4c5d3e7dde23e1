/*
 * Stands in for the native meeting schedule view model (the core's meeting service is not
 * rebuilt): a meeting the user schedules goes into the meetings the stand-in meetings view model
 * holds, organized by the user, and one the user organizes is updated in place; the meetings lists
 * are told that the meetings changed. A contact id names the contact the user added (the contact
 * list stand-in's groups), and a room or person is busy over a time range when a meeting it is
 * invited to overlaps it. The details of a meeting to edit are those the stand-in meetings hold,
 * and the user's personal room link is the stand-in personal room's; a meeting scheduled on the
 * personal room gets that link as its own, and one with no link or moved off it a one-time link made from its id. The classifications a meeting
 * can be given are those the service's site sets: the system property meeting.classifications
 * (titles, comma-separated; none by default), the first a new meeting's; a meeting keeps the one it
 * was scheduled with, and the time zone it was scheduled in. The site's meeting rooms are the system property meeting.rooms (names,
 * comma-separated; none by default): a room's id is made from its name, and the search stand-in finds
 * them.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.BuddyContact;
import com.daltadex.scf.commonhead.models.FreeBusyStatus;
import com.daltadex.scf.commonhead.models.Group;
import com.daltadex.scf.commonhead.models.MeetingClassification;
import com.daltadex.scf.commonhead.models.MeetingClassificationInfo;
import com.daltadex.scf.commonhead.models.MeetingDetails;
import com.daltadex.scf.commonhead.models.PersonalRoomMeetingDetails;
import com.daltadex.scf.commonhead.models.MeetingInvitee;
import com.daltadex.scf.commonhead.viewmodels.IMeetingScheduleViewModel;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IMeetingScheduleViewModel.class)
public class ShadowMeetingScheduleViewModel
{
    @Implementation
    protected void scheduleMeetingNative(String meetingId, String subject, String description, long startTime, long endTime, List<MeetingInvitee> invitees, String classificationId, boolean usePersonalRoom, String timeZone)
    {
        ShadowMeetingsViewModel.Entry entry = meetingId == null ? null : ShadowMeetingsViewModel.find(meetingId);
        if (entry == null)
        {
            entry = new ShadowMeetingsViewModel.Entry();
            entry.organizedBySelf = true;
            ShadowMeetingsViewModel.entries().add(entry);
        }
        else if (!entry.organizedBySelf)
        {
            return;
        }
        entry.subject = subject;
        entry.description = description == null ? "" : description;
        entry.invitees.clear();
        if (invitees != null)
        {
            entry.invitees.addAll(invitees);
        }
        entry.startTime = startTime;
        entry.endTime = endTime;
        entry.classificationId = classificationId == null ? "" : classificationId;
        entry.timeZone = timeZone == null ? "" : timeZone;
        String personalRoom = getPersonalRoomLinkNative();
        if (usePersonalRoom)
        {
            entry.meetingLink = personalRoom;
        }
        else if (!personalRoom.isEmpty() && (entry.meetingLink == null || entry.meetingLink.isEmpty() || personalRoom.equals(entry.meetingLink)))
        {
            entry.meetingLink = personalRoom.substring(0, personalRoom.lastIndexOf('/') + 1) + "m" + Integer.toHexString(entry.meetingId.hashCode());
        }
        ShadowMeetingsViewModel.notifyChanged();
    }

    @Implementation
    protected MeetingInvitee getMeetingInviteeFromContactNative(String contactId)
    {
        MeetingInvitee invitee = new MeetingInvitee();
        invitee.contactId = UUID.fromString(contactId);
        for (String room : rooms())
        {
            if (roomId(room).equals(invitee.contactId))
            {
                invitee.displayName = room;
                invitee.isMeetingRoom = true;
            }
        }
        for (Group group : ShadowContactListViewModel.groups())
        {
            for (BuddyContact contact : group.contacts)
            {
                if (contact.contactId.equals(contactId))
                {
                    invitee.displayName = contact.displayName;
                }
            }
        }
        return invitee;
    }

    @Implementation
    protected ArrayList<MeetingInvitee> getFreeBusyStatusNative(List<String> contactIds, long startTime, long endTime)
    {
        ArrayList<MeetingInvitee> answers = new ArrayList<>();
        for (String id : contactIds)
        {
            MeetingInvitee answer = getMeetingInviteeFromContactNative(id);
            answer.freeBusyStatus = FreeBusyStatus.Free;
            for (ShadowMeetingsViewModel.Entry entry : ShadowMeetingsViewModel.entries())
            {
                boolean overlaps = entry.startTime < endTime && startTime < entry.endTime;
                for (MeetingInvitee invited : entry.invitees)
                {
                    if (overlaps && answer.contactId.equals(invited.contactId))
                    {
                        answer.freeBusyStatus = FreeBusyStatus.Busy;
                    }
                }
            }
            answers.add(answer);
        }
        return answers;
    }

    @Implementation
    protected MeetingDetails getMeetingDetailsNative(String meetingId)
    {
        ShadowMeetingsViewModel.Entry entry = ShadowMeetingsViewModel.find(meetingId);
        return entry == null ? null : ShadowMeetingDetailsViewModel.detailsOf(entry);
    }

    @Implementation
    protected String getMeetingTimeZoneNative(String meetingId)
    {
        ShadowMeetingsViewModel.Entry entry = ShadowMeetingsViewModel.find(meetingId);
        return entry == null ? "" : entry.timeZone;
    }

    @Implementation
    protected String getPersonalRoomLinkNative()
    {
        PersonalRoomMeetingDetails room = new ShadowPersonalRoomViewModel().initializeNative(null);
        return room == null ? "" : room.webExMeetingLink;
    }

    @Implementation
    protected MeetingClassificationInfo getMeetingClassificationInfoNative(String meetingId)
    {
        MeetingClassificationInfo info = new MeetingClassificationInfo();
        info.meetingClassificationTitle = "Classification";
        for (String title : System.getProperty("meeting.classifications", "").split(","))
        {
            if (title.trim().isEmpty())
            {
                continue;
            }
            MeetingClassification classification = new MeetingClassification();
            classification.title = title.trim();
            classification.classificationId = UUID.nameUUIDFromBytes(classification.title.getBytes(StandardCharsets.UTF_8));
            info.classifications.add(classification);
        }
        ShadowMeetingsViewModel.Entry entry = meetingId == null || meetingId.isEmpty() ? null : ShadowMeetingsViewModel.find(meetingId);
        for (MeetingClassification classification : info.classifications)
        {
            if (entry != null && classification.classificationId.toString().equals(entry.classificationId))
            {
                info.meetingClassificationId = classification.classificationId;
            }
        }
        if (info.meetingClassificationId == null && !info.classifications.isEmpty())
        {
            info.meetingClassificationId = info.classifications.get(0).classificationId;
        }
        return info;
    }

    /** The site's meeting rooms: the setting meeting.rooms. */
    static List<String> rooms()
    {
        List<String> rooms = new ArrayList<>();
        for (String name : System.getProperty("meeting.rooms", "").split(","))
        {
            if (!name.trim().isEmpty())
            {
                rooms.add(name.trim());
            }
        }
        return rooms;
    }

    static UUID roomId(String room)
    {
        return UUID.nameUUIDFromBytes(("room:" + room).getBytes(StandardCharsets.UTF_8));
    }
}
