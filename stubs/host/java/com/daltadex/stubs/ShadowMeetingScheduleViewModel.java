/*
 * Stands in for the native meeting schedule view model (the core's meeting service is not
 * rebuilt): a meeting the user schedules goes into the meetings the stand-in meetings view model
 * holds, organized by the user, and one the user organizes is updated in place; the meetings lists
 * are told that the meetings changed.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.MeetingInvitee;
import com.daltadex.scf.commonhead.viewmodels.IMeetingScheduleViewModel;

import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IMeetingScheduleViewModel.class)
public class ShadowMeetingScheduleViewModel
{
    @Implementation
    protected void scheduleMeetingNative(String meetingId, String subject, String description, long startTime, long endTime, List<MeetingInvitee> invitees)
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
        ShadowMeetingsViewModel.notifyChanged();
    }
}
