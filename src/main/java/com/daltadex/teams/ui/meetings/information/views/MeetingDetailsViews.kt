/*
 * The parts of the meeting details screen in their plainest form: the title block with times,
 * location and collaboration space, the join button with the call's running time, the meeting's
 * description with its links, an invitee's row, and the two-choice dialogs (this meeting or the series) that delete
 * and edit ask with.
 */
package com.daltadex.teams.ui.meetings.information.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.MeetingDetails
import com.daltadex.scf.commonhead.models.MeetingDetailsContact
import com.daltadex.teams.R
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.text.WebexText
import java.text.DateFormat
import java.util.Date

@Composable
fun BasicInfoView(
    details: MeetingDetails,
    conversationName: String,
    subTitle: String,
    isCollabSpaceButtonVisible: Boolean,
    onLocationClick: () -> Unit,
    onCollabClick: () -> Unit,
) {
    val day = DateFormat.getDateInstance(DateFormat.MEDIUM)
    val time = DateFormat.getTimeInstance(DateFormat.SHORT)
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        WebexText.PrimaryText(text = details.subject, fontSize = FontSize.LARGE)
        if (subTitle.isNotEmpty()) WebexText.SecondaryText(text = subTitle)
        WebexText.SecondaryText(
            text = "${day.format(Date(details.startTime))} ${time.format(Date(details.startTime))} - ${time.format(Date(details.endTime))}",
        )
        if (details.location.isNotEmpty()) {
            WebexText.SecondaryText(text = details.location, modifier = Modifier.clickable(onClick = onLocationClick))
        }
        if (isCollabSpaceButtonVisible) {
            WebexText.SecondaryText(
                text = conversationName.ifEmpty { stringResource(R.string.meeting_collaboration_space) },
                modifier = Modifier.clickable(onClick = onCollabClick),
            )
        }
    }
}

/** Join, with how long the call has run (or when it starts) beside it; hidden when [isVisible] is false. */
@Composable
fun MeetingJoinBtn(
    details: MeetingDetails,
    callDuration: String,
    isVisible: Boolean,
    onJoinClick: () -> Unit,
) {
    if (!isVisible) return
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        WebexButton.PrimaryButton(onClick = onJoinClick, text = stringResource(com.daltadex.teams.wrapper.R.string.LS_Join))
        if (callDuration.isNotEmpty()) WebexText.SecondaryText(text = callDuration, modifier = Modifier.padding(start = 12.dp))
    }
}

/** The description, and each link in it as a line the user can open. */
@Composable
fun DescriptionInfoView(
    details: MeetingDetails,
    textAccentColor: Int,
    onLinkClick: (String) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        WebexText.PrimaryText(text = details.description)
        LINK.findAll(details.description).forEach { link ->
            WebexText.PrimaryText(
                text = link.value,
                color = Color(textAccentColor),
                modifier = Modifier.clickable { onLinkClick(link.value) },
            )
        }
    }
}

private val LINK = Regex("https?://\\S+")

/** Asks whether to delete this meeting only or the whole series. */
@Composable
fun MeetingDeleteSeriesDialogView(
    title: String,
    text: String,
    selectableButtonTexts: List<String>,
    confirmBtnText: String,
    cancelBtnText: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onOptionFalse: () -> Unit,
    onOptionTrue: () -> Unit,
) = SeriesChoiceDialog(title, text, selectableButtonTexts, confirmBtnText, cancelBtnText, onDismiss, onConfirm, onCancel, onOptionFalse, onOptionTrue)

/** Asks whether to edit this meeting only or the whole series. */
@Composable
fun MeetingEditSeriesDialogView(
    title: String,
    text: String,
    selectableButtonTexts: List<String>,
    confirmBtnText: String,
    cancelBtnText: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onOptionFalse: () -> Unit,
    onOptionTrue: () -> Unit,
) = SeriesChoiceDialog(title, text, selectableButtonTexts, confirmBtnText, cancelBtnText, onDismiss, onConfirm, onCancel, onOptionFalse, onOptionTrue)

/** Two options, the first (false) picked at the start; picking one reports it. */
@Composable
private fun SeriesChoiceDialog(
    title: String,
    text: String,
    options: List<String>,
    confirmBtnText: String,
    cancelBtnText: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onOptionFalse: () -> Unit,
    onOptionTrue: () -> Unit,
) {
    val picked = remember { mutableIntStateOf(0) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            Column {
                Text(text)
                options.forEachIndexed { index, option ->
                    Row(
                        Modifier.fillMaxWidth().selectable(selected = picked.intValue == index) {
                            picked.intValue = index
                            if (index == 0) onOptionFalse() else onOptionTrue()
                        },
                    ) {
                        RadioButton(selected = picked.intValue == index, onClick = null)
                        Text(option, Modifier.padding(start = 8.dp))
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmBtnText) } },
        dismissButton = { TextButton(onClick = onCancel) { Text(cancelBtnText) } },
    )
}

/** One invitee: the name, and under it [response] (their answer), tapping opens their card. */
@Composable
fun InviteeView(
    response: String?,
    participant: MeetingDetailsContact,
    avatarViewModel: AvatarViewModel,
    onInviteeClick: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onInviteeClick).padding(horizontal = 16.dp, vertical = 8.dp)) {
        WebexText.PrimaryText(text = participant.displayName)
        if (!response.isNullOrEmpty()) WebexText.SecondaryText(text = response)
    }
}
