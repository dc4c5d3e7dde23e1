/*
 * Stands in for the native meeting details view model's answers to invitations: the user's answer
 * (accept, tentative, decline) goes on the meeting that the stand-in meetings view model holds,
 * for the whole series or this meeting alike (the stand-in keeps no occurrences), and the
 * meetings lists are told that the meetings changed. It also hands out the details of the meeting
 * it was initialized with (or of the meeting whose call id it was given), and deletes meetings the
 * user organizes. A meeting held online may be joined by phone: the setting meeting.dialIn gives the
 * site's dial-in numbers (none by default).
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.Meeting;
import com.daltadex.scf.commonhead.models.MeetingDetails;
import com.daltadex.scf.commonhead.models.MeetingDetailsContact;
import com.daltadex.scf.commonhead.models.MeetingInvitee;
import com.daltadex.scf.commonhead.models.MeetingRSVPStatus;
import com.daltadex.scf.commonhead.viewmodels.IMeetingDetailsViewModel;

import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IMeetingDetailsViewModel.class)
public class ShadowMeetingDetailsViewModel
{
    @Implementation
    protected void setRSVPStatusNative(String meetingId, String eventId, MeetingRSVPStatus status, boolean isSeries)
    {
        ShadowMeetingsViewModel.Entry entry = ShadowMeetingsViewModel.find(meetingId);
        if (entry == null || entry.organizedBySelf)
        {
            return;
        }
        entry.rsvpStatus = status;
        ShadowMeetingsViewModel.notifyChanged();
    }

    private String meetingId = "";
    private String callId = "";

    @Implementation
    protected void initializeNative(String meetingId, List<String> eventIds, String seriesId, String occurrenceId, String callId)
    {
        this.meetingId = meetingId == null ? "" : meetingId;
        this.callId = callId == null ? "" : callId;
    }

    @Implementation
    protected MeetingDetails getMeetingDetailsNative()
    {
        ShadowMeetingsViewModel.Entry entry = ShadowMeetingsViewModel.find(meetingId);
        if (entry == null)
        {
            for (ShadowMeetingsViewModel.Entry e : ShadowMeetingsViewModel.entries())
            {
                if (e.callId.equals(callId))
                {
                    entry = e;
                }
            }
        }
        return entry == null ? null : detailsOf(entry);
    }

    /** The details of a meeting the stand-in holds, as the core gives them. */
    static MeetingDetails detailsOf(ShadowMeetingsViewModel.Entry entry)
    {
        Meeting meeting = ShadowMeetingsViewModel.toMeeting(entry, System.currentTimeMillis());
        MeetingDetails details = new MeetingDetails();
        details.meetingId = entry.meetingId;
        details.eventId = entry.eventId;
        details.callId = entry.callId;
        details.title = entry.subject;
        details.subject = entry.subject;
        details.description = entry.description;
        for (MeetingInvitee invitee : entry.invitees)
        {
            MeetingDetailsContact contact = new MeetingDetailsContact();
            contact.contactId = invitee.contactId;
            contact.displayName = invitee.displayName;
            contact.isMeetingRoom = invitee.isMeetingRoom;
            details.participants.add(contact);
        }
        details.startTime = entry.startTime;
        details.endTime = entry.endTime;
        details.meetingLink = entry.meetingLink == null ? "" : entry.meetingLink;
        details.meetingRSVPStatus = meeting.rsvpStatus;
        details.isRecurring = entry.recurring;
        details.canJoinMeeting = meeting.hasActiveCall;
        details.canEdit = entry.organizedBySelf;
        details.canDelete = entry.organizedBySelf;
        // A meeting held online is joined by phone through the site's dial-in numbers (the setting
        // meeting.dialIn: the toll number, then the toll-free one), its access code the number the
        // service gives the meeting (made from its id).
        String[] dialIn = System.getProperty("meeting.dialIn", "").split(",");
        if (!dialIn[0].trim().isEmpty() && !details.meetingLink.isEmpty())
        {
            details.webexMeetingDetail.audio.tollNumber = dialIn[0].trim();
            details.webexMeetingDetail.audio.tollFreeNumber = dialIn.length > 1 ? dialIn[1].trim() : "";
            String code = Long.toString(Math.abs((long) entry.meetingId.hashCode()) + 1000000000L);
            details.webexMeetingDetail.audio.accessCode = code.substring(code.length() - 9);
        }
        return details;
    }

    @Implementation
    protected void deleteMeetingNative(String meetingId, String eventId, boolean isSeries)
    {
        ShadowMeetingsViewModel.Entry entry = ShadowMeetingsViewModel.find(meetingId);
        if (entry == null || !entry.organizedBySelf)
        {
            return;
        }
        ShadowMeetingsViewModel.entries().remove(entry);
        ShadowMeetingsViewModel.notifyChanged();
    }
}
