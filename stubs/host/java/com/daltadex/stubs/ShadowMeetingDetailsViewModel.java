/*
 * Stands in for the native meeting details view model's answers to invitations: the user's answer
 * (accept, tentative, decline) goes on the meeting that the stand-in meetings view model holds,
 * for the whole series or this meeting alike (the stand-in keeps no occurrences), and the
 * meetings lists are told that the meetings changed.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.MeetingRSVPStatus;
import com.daltadex.scf.commonhead.viewmodels.IMeetingDetailsViewModel;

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
}
