/*
 * Computes the lazy-list content type for an index by passing the participant found there to the
 * supplied function.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import com.daltadex.scf.commonhead.models.BreakoutSessionParticipant

import kotlin.jvm.internal.Lambda

/**
 * 未分配用户item contentType
 *
 */
class NotAssignedNotInMeetingParticipantContentType(
    private val contentType: (item: BreakoutSessionParticipant) -> Any?,
    private val items: List<BreakoutSessionParticipant>,
) : Lambda<Any?>(1), Function1<Int, Any?> {
    /**
     * Null results are returned untouched, and an index past the list end throws.
     */
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
