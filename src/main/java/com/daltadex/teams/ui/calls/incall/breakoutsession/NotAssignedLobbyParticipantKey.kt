/*
 * Gives the lazy list a key for an index by running the key function on the participant stored at
 * that index.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import com.daltadex.scf.commonhead.models.BreakoutSessionParticipant

import kotlin.jvm.internal.Lambda

/**
 * 未分配用户item key
 *
 */
class NotAssignedLobbyParticipantKey(
    private val key: (item: BreakoutSessionParticipant) -> Any,
    private val items: List<BreakoutSessionParticipant>,
) : Lambda<Any>(1), Function1<Int, Any> {
    /**
     * Indexes items directly, so an index outside 0 until items.size throws.
     */
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
