/*
 * The answer menu of a meeting card, opened by a long press: accept, tentative or decline. For a
 * meeting of a series the choice goes on to ask whether it is for this meeting or the series;
 * otherwise it is the answer for this meeting. Choosing or dismissing closes the menu.
 */
package com.daltadex.teams.ui.meetings.views

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import com.daltadex.scf.commonhead.models.MeetingRSVPStatus
import com.daltadex.teams.R

@Composable
fun RSVPStatusTabMenuView(
    offset: DpOffset,
    isThisSeriesMeeting: Boolean,
    showTabMenu: Boolean,
    setShowTabMenu: (Boolean) -> Unit,
    isAcceptedStatus: Boolean,
    onRSVPUpdated: (MeetingRSVPStatus, Boolean) -> Unit,
    onSeriesMeetingLongPressed: (MeetingRSVPStatus) -> Unit,
) {
    DropdownMenu(expanded = showTabMenu, onDismissRequest = { setShowTabMenu(false) }, offset = offset) {
        val options = listOf(
            MeetingRSVPStatus.Accept to R.string.meetings_rsvp_accept,
            MeetingRSVPStatus.Tentative to R.string.meetings_rsvp_tentative,
            MeetingRSVPStatus.Decline to R.string.meetings_rsvp_decline,
        )
        options.filter { !(isAcceptedStatus && it.first == MeetingRSVPStatus.Accept) }.forEach { (status, label) ->
            DropdownMenuItem(
                text = { Text(stringResource(label)) },
                onClick = {
                    setShowTabMenu(false)
                    if (isThisSeriesMeeting) onSeriesMeetingLongPressed(status) else onRSVPUpdated(status, false)
                }
            )
        }
    }
}
