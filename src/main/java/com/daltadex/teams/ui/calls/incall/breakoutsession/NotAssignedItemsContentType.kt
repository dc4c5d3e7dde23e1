/*
 * Maps a row index to the content type that the supplied function gives for the participant at
 * that index, which may be null.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import com.daltadex.scf.commonhead.models.BreakoutSessionParticipant

internal class NotAssignedItemsContentType(
    private val contentType: (item: BreakoutSessionParticipant) -> Any?,
    private val items: List<BreakoutSessionParticipant>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(
            items[index]
        )
    }
}
