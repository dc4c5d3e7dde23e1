/*
 * Draws one row of the reminders list by index, choosing between a section header and a reminder
 * item by the row's type.
 */
package com.daltadex.teams.ui.filters

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.daltadex.scf.commonhead.models.ReminderRow
import com.daltadex.scf.commonhead.models.ReminderRowType

class RemindersListRowContent(private val items: List<ReminderRow>, private val fragment: RemindersListFragment) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val reminderRow = items[index]

        // Pending and overdue headers show only their title; every other row type falls through to
        // a reminder item.
        when(reminderRow.rowType) {
            ReminderRowType.Pending_Header,ReminderRowType.Overdue_Header ->  {
                fragment.ReminderHeader(
                    title = reminderRow.title
                )
            }
            else ->{
                fragment.ReminderItem(reminder = reminderRow)
            }
        }
    }
}
