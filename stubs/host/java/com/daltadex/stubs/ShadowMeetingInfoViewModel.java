/*
 * Stands in for the native meeting info view model (the meeting service is not rebuilt). Set on a
 * call, it gives the information of the meeting the call is in, from what ShadowCallViewModel holds
 * of it: its host, its number and its link. What only the meeting's servers would know (video
 * address, call-in numbers, access code, attendee id, host key) is not shown.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.MeetingInformation;
import com.daltadex.scf.commonhead.viewmodels.IMeetingInfoViewModel;

import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IMeetingInfoViewModel.class)
public class ShadowMeetingInfoViewModel
{
    private UUID callId;

    @Implementation
    protected void setCallIdNative(UUID id)
    {
        callId = id;
    }

    @Implementation
    protected MeetingInformation getMeetingInformationNative()
    {
        MeetingInformation info = new MeetingInformation();
        ShadowCallViewModel.Call call = callId == null ? null : ShadowCallViewModel.call(callId);
        ShadowCallViewModel.Meeting meeting = call == null ? null : call.meeting;
        if (meeting == null) return info;
        info.meetingInfoHeader.hostName = meeting.host;
        info.meetingInfoHeader.showHost = !meeting.host.isEmpty();
        info.meetingGeneralInfo.meetingNumberLabel = "Meeting number";
        // A meeting joined by its link has no number of its own.
        info.meetingGeneralInfo.meetingNumber = meeting.number.equals(meeting.link) ? "" : meeting.number;
        info.meetingGeneralInfo.showMeetingNumber = !info.meetingGeneralInfo.meetingNumber.isEmpty();
        info.meetingGeneralInfo.meetingLinkLabel = "Meeting link";
        info.meetingGeneralInfo.meetingLink = meeting.link;
        info.meetingGeneralInfo.copyMeetingLinkButtonAccText = "Copy meeting link";
        info.meetingGeneralInfo.showMeetingLink = !meeting.link.isEmpty();
        return info;
    }
}
