/*
 * The disclaimer a meeting shows before someone joins it: its title and text, and the two answers.
 * The screen hands the answer back with the disclaimer it answers and whether that disclaimer was
 * sent again after an earlier answer; the host decides what each answer does.
 */
package com.daltadex.teams.ui.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** What a meeting's disclaimer says, and whether it was sent again after an earlier answer. */
data class MeetingDisclaimerInfo(
    val title: String,
    val message: String,
    val acceptText: String,
    val declineText: String,
    val isRefreshed: Boolean = false,
)

enum class MeetingDisclaimerActionType { Accept, Decline }

@Composable
fun JoinMeetingDisclaimerScreen(
    disclaimerInfo: MeetingDisclaimerInfo,
    onAction: (MeetingDisclaimerInfo, MeetingDisclaimerActionType, Boolean) -> Unit,
) {
    Surface(Modifier.fillMaxSize()) {
        Column(Modifier.verticalScroll(rememberScrollState()).padding(24.dp)) {
            Text(disclaimerInfo.title, style = MaterialTheme.typography.headlineSmall)
            Text(disclaimerInfo.message, modifier = Modifier.padding(vertical = 16.dp))
            Row {
                TextButton(onClick = { onAction(disclaimerInfo, MeetingDisclaimerActionType.Decline, disclaimerInfo.isRefreshed) }) {
                    Text(disclaimerInfo.declineText)
                }
                Button(onClick = { onAction(disclaimerInfo, MeetingDisclaimerActionType.Accept, disclaimerInfo.isRefreshed) }) {
                    Text(disclaimerInfo.acceptText)
                }
            }
        }
    }
}
