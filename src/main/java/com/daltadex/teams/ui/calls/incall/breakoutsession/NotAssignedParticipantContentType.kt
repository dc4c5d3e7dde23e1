/*
 * Turns a lazy-list index into a content type by applying the given function to the participant at
 * that index.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import com.daltadex.scf.commonhead.models.BreakoutSessionParticipant

import kotlin.jvm.internal.Lambda

/**
 * 未分配用户item contentType
 *
 */
class NotAssignedParticipantContentType(
    private val contentType: (item: BreakoutSessionParticipant) -> Any?,
    private val items: List<BreakoutSessionParticipant>,
) : Lambda<Any?>(1), Function1<Int, Any?> {
    /**
     * A null result passes through unchanged; an index outside items throws.
     */
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
