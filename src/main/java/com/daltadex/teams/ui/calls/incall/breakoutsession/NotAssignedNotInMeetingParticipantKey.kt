/*
 * Computes the lazy-list key for an index by passing the participant found there to the supplied
 * key function.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import com.daltadex.scf.commonhead.models.BreakoutSessionParticipant

import kotlin.jvm.internal.Lambda

/**
 * 未分配用户item key
 *
 */
class NotAssignedNotInMeetingParticipantKey(
    private val key: (item: BreakoutSessionParticipant) -> Any,
    private val items: List<BreakoutSessionParticipant>,
) : Lambda<Any>(1), Function1<Int, Any> {
    /**
     * No bounds check is made; an index past the list end throws.
     */
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
