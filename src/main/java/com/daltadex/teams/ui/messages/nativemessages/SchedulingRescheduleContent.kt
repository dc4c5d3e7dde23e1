/*
 * Builds the reschedule dialog and wires its buttons to the fragment. A valid uuid marks an
 * existing scheduled message, so confirm updates its time. Otherwise confirm sends the composed
 * message. Both buttons clear the dialog state and hide the host ComposeView.
 */
package com.daltadex.teams.ui.messages.nativemessages

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.daltadex.teams.appshared.utils.DateUtils
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.ui.messages.scheduledmessages.RescheduleMessageDialog
import com.daltadex.teams.wrapper.R
import java.util.UUID

@Composable
internal fun SchedulingRescheduleContent(
    uuid: UUID,
    fragment: MessageFragment,
    view: ComposeView,
    shouldShowDialog: MutableState<Boolean>
) {
    val cancelTitle: Int = com.daltadex.teams.R.string.cancel
    // The confirm label uses the same uuid test as onReschedule: Update for an existing message,
    // Schedule otherwise.
    val reschedule = when (isValidUuid(uuid)) {
        true -> R.string.LS_Update
        else -> R.string.LS_Schedule
    }
    val item = fragment.messageViewModel.scheduleMessageItem

    // Keyed on uuid, fragment and view, so the callbacks are rebuilt when any of these change.
    val onCancel = remember(uuid, fragment, view) {{
        if (isValidUuid(uuid)) {
            fragment.resetMessageSchedulingBanner()
        }
        shouldShowDialog.value = false
        // Hiding the host view removes the banner itself, not just the dialog.
        view.visibility = View.GONE
    }}
    val onReschedule = remember(uuid, fragment, view) {{
        when (isValidUuid(uuid)) {
            true -> {
                // Uses the time held in scheduleMessageItem, which the date picker callback below
                // writes.
                fragment.messageViewModel.updateScheduledMessageTime(
                    uuid,
                    fragment.messageViewModel.scheduleMessageItem.zonedDateTime
                )
                fragment.resetMessageSchedulingBanner()
            }
            else -> {
                fragment.verifyAndSendMessage(
                    fragment.binding.sendMessageLayoutContainer
                )
            }
        }
        shouldShowDialog.value = false
        view.visibility = View.GONE
    }}
    // Hides the dialog while the picker is open. The picker callback stores the chosen time and
    // its formatted text on scheduleMessageItem, then shows the dialog again so it reads the new
    // values.
    val onDatePickerClicked = remember(fragment) {{
        shouldShowDialog.value = false
        fragment.selectDateAndTime { zonedDateTime ->
            fragment.messageViewModel.scheduleMessageItem.zonedDateTime = zonedDateTime
            fragment.messageViewModel.scheduleMessageItem.formattedDateAndTime =
                DateUtils.getFormattedDateAndTime(
                    fragment.requireContext(),
                    zonedDateTime
                )
            shouldShowDialog.value = true
        }
    }}
    RescheduleMessageDialog(
        cancelBtnLabelId = cancelTitle,
        okBtnLabelId = reschedule,
        scheduleMessageItem = item,
        onCancel = onCancel,
        onOk = onReschedule,
        onSelectDateAndTime = onDatePickerClicked,
    )
}
