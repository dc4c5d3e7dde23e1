/*
 * The answer sheet of a meeting of a series: accept, tentative or decline for the whole series.
 * It slides up over [content] when the details screen shows it; a choice is kept in [rsvpStatus],
 * reported with the series flag set, and closes the sheet.
 */
package com.daltadex.teams.ui.meetings.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.MeetingRSVPStatus
import com.daltadex.teams.R
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetForRSVPMeetingSeries(
    sheetState: ModalBottomSheetState,
    rsvpStatus: MutableState<MeetingRSVPStatus>,
    onRSVPStatusChange: (MeetingRSVPStatus, Boolean) -> Unit,
    content: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            Column(Modifier.fillMaxWidth()) {
                listOf(
                    MeetingRSVPStatus.Accept to R.string.meetings_rsvp_accept,
                    MeetingRSVPStatus.Tentative to R.string.meetings_rsvp_tentative,
                    MeetingRSVPStatus.Decline to R.string.meetings_rsvp_decline,
                ).forEach { (status, label) ->
                    Text(
                        stringResource(label),
                        Modifier.fillMaxWidth().clickable {
                            rsvpStatus.value = status
                            onRSVPStatusChange(status, true)
                            scope.launch { sheetState.hide() }
                        }.padding(16.dp),
                    )
                }
            }
        },
        content = content,
    )
}
