/*
 * Maps a row index to the key that the supplied function computes for the participant at that
 * index in items.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import com.daltadex.scf.commonhead.models.BreakoutSessionParticipant

internal class NotAssignedItemsKey(
    private val key: (item: BreakoutSessionParticipant) -> Any,
    private val items: List<BreakoutSessionParticipant>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(
            items[index]
        )
    }
}
