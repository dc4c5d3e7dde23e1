/*
 * Java front of the core's native meeting schedule view model. AndroidViewModelFactory gives it the
 * handle of its native side. It schedules a new meeting, or updates one the user organizes, with its
 * subject, description, times and invitees. It also names the invitee a contact id stands for and
 * tells whether rooms are free over a time range. It gives the details of a meeting the user edits,
 * and the user's personal room link ("" or null when the user has none). It gives the classifications
 * a meeting can be given, with the meeting's own (a new meeting's default), and the meeting is
 * scheduled with the one picked ("" when none is offered), and on the user's personal room link when
 * usePersonalRoom (else on the meeting's own link). destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.commonhead.models.MeetingClassificationInfo;
import com.daltadex.scf.commonhead.models.MeetingDetails;
import com.daltadex.scf.commonhead.models.MeetingInvitee;
import java.util.ArrayList;
import java.util.List;

import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

public class IMeetingScheduleViewModel extends UcfViewModelBase
{

    @Override
    public void ucfSignOut()
    {
        destructor();
    }

    public void scheduleMeeting(String meetingId, String subject, String description, long startTime, long endTime, List<MeetingInvitee> invitees, String classificationId, boolean usePersonalRoom, String timeZone)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMeetingScheduleViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMeetingScheduleViewModel", "scheduleMeeting", new String[0], new Object[0]);

        scheduleMeetingNative(meetingId, subject, description, startTime, endTime, invitees, classificationId, usePersonalRoom, timeZone);
        LogHelper.logFunctionReturn("IMeetingScheduleViewModel", "scheduleMeeting", System.currentTimeMillis() - _startTime, "void");
    }

    public MeetingInvitee getMeetingInviteeFromContact(String contactId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMeetingScheduleViewModel is destroyed");
        return getMeetingInviteeFromContactNative(contactId);
    }

    public ArrayList<MeetingInvitee> getFreeBusyStatus(List<String> contactIds, long startTime, long endTime)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMeetingScheduleViewModel is destroyed");
        return getFreeBusyStatusNative(contactIds, startTime, endTime);
    }

    public MeetingDetails getMeetingDetails(String meetingId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMeetingScheduleViewModel is destroyed");
        return getMeetingDetailsNative(meetingId);
    }

    public String getPersonalRoomLink()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMeetingScheduleViewModel is destroyed");
        return getPersonalRoomLinkNative();
    }

    /** The time zone (a zone id) the meeting was scheduled in; empty when the core has none. */
    public String getMeetingTimeZone(String meetingId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMeetingScheduleViewModel is destroyed");
        return getMeetingTimeZoneNative(meetingId);
    }

    public MeetingClassificationInfo getMeetingClassificationInfo(String meetingId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMeetingScheduleViewModel is destroyed");
        return getMeetingClassificationInfoNative(meetingId);
    }

    //
    // Finalization
    //
    @Override
    @SuppressWarnings("deprecation")
    protected void finalize()
    {
        destructor();
    }

    public final void destructor()
    {
        if (m_handle != 0)
        {
            destructorNative();
            m_handle = 0;
        }

        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    //
    // Native Calls
    //
    private native void destructorNative();

    private final native void scheduleMeetingNative(String meetingId, String subject, String description, long startTime, long endTime, List<MeetingInvitee> invitees, String classificationId, boolean usePersonalRoom, String timeZone);

    private final native String getMeetingTimeZoneNative(String meetingId);

    private final native MeetingInvitee getMeetingInviteeFromContactNative(String contactId);

    private final native ArrayList<MeetingInvitee> getFreeBusyStatusNative(List<String> contactIds, long startTime, long endTime);

    private final native MeetingDetails getMeetingDetailsNative(String meetingId);

    private final native String getPersonalRoomLinkNative();

    private final native MeetingClassificationInfo getMeetingClassificationInfoNative(String meetingId);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
