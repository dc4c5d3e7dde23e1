/*
 * The meeting whiteboard picker's confirmation views over a board in preview: the rename dialog
 * (a text field seeded with the board's name) and the plain confirmation of what the core asks;
 * yes hands the board, what was asked and the new name back, cancel only closes.
 */
package com.daltadex.teams.ui.calls.incall.whiteboard.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.WhiteboardHubActionConfirmInfo
import com.daltadex.scf.commonhead.models.WhiteboardHubActionConfirmType
import com.daltadex.scf.commonhead.models.WhiteboardHubItemID
import com.daltadex.teams.R
import com.daltadex.teams.uitoolkit.components.dialog.WebexDialog
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.text.WebexText

/**
 * Stateless apart from the rename text; results go back through yesClicked with the board id, the
 * confirm type from confirmInfo, and a name.
 */
object WhiteboardWebView {

    @Composable
    fun RenameDialogWeb(
        ogName: String,
        identityData: WhiteboardHubItemID,
        confirmInfo: WhiteboardHubActionConfirmInfo,
        yesClicked: (WhiteboardHubItemID, WhiteboardHubActionConfirmType, String) -> Unit,
        onCancelClick: () -> Unit,
    ) {
        // Seeded from ogName only on first composition, so a later ogName does not reset what the
        // user typed.
        var name by remember { mutableStateOf(ogName) }
        // Drawn in place, with no dialog of its own, unlike WhiteboardOtherConfirmAlertView.
        Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            WebexText.PrimaryText(text = stringResource(R.string.whiteboard_picker_rename))
            OutlinedTextField(value = name, onValueChange = { name = it }, singleLine = true)
            // OK is enabled only while the name has a non-whitespace character, so "  " cannot be
            // confirmed; the name is passed as typed, with any spaces at its ends kept.
            Buttons(enabled = name.isNotBlank(), onYes = { yesClicked(identityData, confirmInfo.type, name) }, onCancel = onCancelClick)
        }
    }

    @Composable
    fun WhiteboardOtherConfirmAlertView(
        identityData: WhiteboardHubItemID,
        confirmInfo: WhiteboardHubActionConfirmInfo,
        yesClicked: (WhiteboardHubItemID, WhiteboardHubActionConfirmType, String) -> Unit,
        onCancelClick: () -> Unit,
    ) {
        // The dialog's dismiss request goes to onCancelClick, so dismissing ends the same way as
        // Cancel.
        WebexDialog.showCustomWebexDialog(onDismissRequest = onCancelClick) {
            Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                WebexText.PrimaryText(text = stringResource(R.string.whiteboard_picker_confirm))
                // There is no name to give here, so yes passes an empty string in its place.
                Buttons(enabled = true, onYes = { yesClicked(identityData, confirmInfo.type, "") }, onCancel = onCancelClick)
            }
        }
    }

    @Composable
    private fun Buttons(enabled: Boolean, onYes: () -> Unit, onCancel: () -> Unit) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            WebexButton.PrimaryButton(onClick = onCancel, text = stringResource(R.string.cancel))
            WebexButton.PrimaryButton(onClick = onYes, text = stringResource(R.string.ok), enabled = enabled)
        }
    }
}
