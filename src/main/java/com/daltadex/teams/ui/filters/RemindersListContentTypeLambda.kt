/*
 * Maps a list index to the content type that the supplied function gives for that reminder row.
 */
package com.daltadex.teams.ui.filters

import com.daltadex.scf.commonhead.models.ReminderRow

class RemindersListContentTypeLambda(
    private val contentType: (ReminderRow) -> Any?,
    private val items: List<ReminderRow>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
