/*
 * Shows the external participants dialog and opens it when the input bar's external participant
 * icon is tapped. The dialog's title depends on whether the fragment was opened from a call.
 */
package com.daltadex.teams.ui.messages.nativemessages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.daltadex.teams.R

internal class ExternalUsersButtonContent(private val fragment: MessageFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // This remembered flag is shared with the dialog; the click listener below sets it to
        // true.
        val showDialog = remember { mutableStateOf(false) }
        val title =
            if (fragment.isOpenedFromInCall()) {
                R.string.imc_external_users_dialog_title_in_meeting
            } else {
                R.string.imc_external_users_dialog_title_pre_meeting
            }
        val externalParticipantsToolTip =
            fragment.messageViewModel.messageInputVM.messageInput.externalParticipantsButton.tooltip

        // This registration runs again on every recomposition of this content.
        fragment.binding.sendMessageLayoutContainer.setExternalParticipantIconClickListener {
            showDialog.value = true
        }
        fragment.showExternalParticipantsDialog(
            fragment.getString(title),
            externalParticipantsToolTip,
            showDialog,
        )
    }
}
