/*
 * Maps a list index to the key of the reminder row at that index.
 */
package com.daltadex.teams.ui.filters

import com.daltadex.scf.commonhead.models.ReminderRow

class RemindersListKeyLambda(
    private val key: (ReminderRow) -> Any,
    private val items: List<ReminderRow>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
