/*
 * Shows the scheduling dialog as a WebexDialog whose visibility is held in remembered state. The
 * same state goes to SchedulingRescheduleContent so its buttons can close the dialog. A dismiss
 * request also clears it.
 */
package com.daltadex.teams.ui.messages.nativemessages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.window.DialogProperties
import com.daltadex.teams.uitoolkit.components.dialog.WebexDialog
import java.util.UUID

/**
 * Scheduling banner WebexDialog, shown until the user dismisses it.
 */
@Composable
fun SchedulingBannerDialog(
    uuid: UUID,
    fragment: MessageFragment,
    view: ComposeView
) {
    // Held state for indicating if the dialog should display
    val shouldShowDialog = remember { mutableStateOf(true) }
    // When the flag is false nothing is composed. The date picker callback in
    // SchedulingRescheduleContent sets it back to true to reopen the dialog.
    if (!shouldShowDialog.value) {
        return
    }
    // Dismissable by back press and by clicking outside
    val dialogProperties = DialogProperties(true, true)
    // Function to execute code when on dismiss request
    val dismissDialog = remember {{ shouldShowDialog.value = false }}

    WebexDialog.showCustomWebexDialog(
        properties = dialogProperties,
        content = { SchedulingRescheduleContent(uuid, fragment, view, shouldShowDialog) },
        onDismiss = dismissDialog
    )
}
