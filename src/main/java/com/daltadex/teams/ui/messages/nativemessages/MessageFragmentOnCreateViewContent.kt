/*
 * Draws the fragment's two bottom sheets, message actions and reminder editing, each only while
 * its state object's showSheet flag is set.
 */
package com.daltadex.teams.ui.messages.nativemessages

import androidx.compose.runtime.Composable
import com.daltadex.teams.ui.messages.nativemessages.MessageFragment.EditReminderSheetContent
import com.daltadex.teams.ui.messages.nativemessages.MessageFragment.MessageActionsSheetContent

internal class MessageFragmentOnCreateViewContent(private val fragment: MessageFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        fragment.apply {
            if (showMessageActionsSheet.showSheet) {
                showMessageActionsSheet.messageItem?.let {
                    MessageActionsBottomSheet(
                        item = it
                    ) {
                        // On dismissal the whole state is replaced with a new default instance
                        // rather than a flag being changed in place.
                        showMessageActionsSheet = MessageActionsSheetContent()
                    }
                }
            }

            if (showEditReminderSheet.showSheet) {
                showEditReminderSheet.run {
                    // The reminder sheet also needs at least one menu item and a message, so
                    // nothing is drawn when either is missing, even if showSheet is true.
                    if (reminderMenuItems.isNotEmpty() && messageItem != null) {
                        EditReminderBottomSheet(
                            reminders = reminderMenuItems,
                            item = messageItem
                        ) {
                            showEditReminderSheet = EditReminderSheetContent()
                        }
                    }
                }
            }
        }
    }
}
