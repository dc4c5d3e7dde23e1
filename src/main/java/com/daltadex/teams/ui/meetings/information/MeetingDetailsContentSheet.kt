/*
 * The body of a meeting's details page, under the series answer sheet: the toolbar (the host's or
 * an invitee's), for an invitee the answer row (accept, tentative, decline for this meeting, and
 * for a meeting of a series the way to answer for the whole series, which opens the sheet), then
 * the tabs of details.
 */
package com.daltadex.teams.ui.meetings.information

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.MeetingDetails
import com.daltadex.scf.commonhead.models.MeetingRSVPStatus
import com.daltadex.teams.R

@Composable
internal fun ShowMeetingDetailsContentSheet(
    meetingInfoBg: Color,
    fragment: MeetingInformationFragment,
    isDualPane: Boolean,
    details: MeetingDetails,
    meetingRSVPStatus: MutableState<MeetingRSVPStatus>,
    onMeetingSeriesRsvpPressed: () -> Unit,
) {
    Column(Modifier.fillMaxSize().background(meetingInfoBg)) {
        fragment.MeetingInfoToolbar(isDualPane, details)
        if (!details.canEdit && !details.canDelete && !details.isAdhocMeeting) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
                listOf(
                    MeetingRSVPStatus.Accept to R.string.meetings_rsvp_accept,
                    MeetingRSVPStatus.Tentative to R.string.meetings_rsvp_tentative,
                    MeetingRSVPStatus.Decline to R.string.meetings_rsvp_decline,
                ).forEach { (status, label) ->
                    TextButton(onClick = {
                        meetingRSVPStatus.value = status
                        fragment.handleRSVPStatus(status, false)
                    }) {
                        Text(
                            stringResource(label),
                            fontWeight = if (meetingRSVPStatus.value == status) FontWeight.Bold else FontWeight.Normal,
                        )
                    }
                }
                if (details.isRecurring) {
                    TextButton(onClick = onMeetingSeriesRsvpPressed) { Text(stringResource(R.string.meetings_rsvp_series)) }
                }
            }
        }
        fragment.MeetingInfoTabs(details)
    }
}
