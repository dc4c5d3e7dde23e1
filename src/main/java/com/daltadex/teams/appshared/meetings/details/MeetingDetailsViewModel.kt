/*
 * The app side of the core's meeting details view model: the user's answer to a meeting
 * invitation (accept, tentative, decline), for this occurrence or the whole series, which the core
 * keeps and reports through the meetings lists.
 */
package com.daltadex.teams.appshared.meetings.details

import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.Meeting
import com.daltadex.scf.commonhead.models.MeetingRSVPStatus
import com.daltadex.scf.commonhead.viewmodels.IMeetingDetailsViewModel

class MeetingDetailsViewModel(private val scfMeetingDetailsViewModel: IMeetingDetailsViewModel) : ViewModel() {

    fun handleRSVPStatus(meeting: Meeting, meetingRSVPStatus: MeetingRSVPStatus, isSeries: Boolean) {
        scfMeetingDetailsViewModel.setRSVPStatus(meeting.meetingId, meeting.eventId, meetingRSVPStatus, isSeries)
    }
}
