/*
 * What the meeting details screen shows: the load state of one meeting's details, the details
 * themselves once loaded, and whether the meeting is still one the user has (a deleted or unknown
 * meeting is not valid).
 */
package com.daltadex.teams.appshared.meetings.details

import com.daltadex.scf.commonhead.models.MeetingDetails

enum class MeetingDetailsUIState {
    Loading,
    Success,
    Error,
    Empty,
}

data class MeetingDetailsScreenState(
    val meetingDetailsUIState: MeetingDetailsUIState = MeetingDetailsUIState.Loading,
    val meetingDetails: MeetingDetails = MeetingDetails(),
    val isMeetingValid: Boolean = true,
)
