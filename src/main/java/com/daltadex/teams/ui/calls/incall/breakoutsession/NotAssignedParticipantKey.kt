/*
 * Turns a lazy-list index into an item key by applying the given key function to the participant
 * at that index.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import com.daltadex.scf.commonhead.models.BreakoutSessionParticipant

import kotlin.jvm.internal.Lambda

/**
 * 未分配用户item key
 *
 */
class NotAssignedParticipantKey(
    private val key: (item: BreakoutSessionParticipant) -> Any,
    private val items: List<BreakoutSessionParticipant>,
) : Lambda<Any>(1), Function1<Int, Any> {
    /**
     * index must lie in 0 until items.size, or the list access throws.
     */
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
