/*
 * Gives the lazy list a content type for an index by running the supplied function on the
 * participant at that index.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import com.daltadex.scf.commonhead.models.BreakoutSessionParticipant

import kotlin.jvm.internal.Lambda

/**
 * 未分配用户item contentType
 *
 */
class NotAssignedLobbyParticipantContentType(
    private val contentType: (item: BreakoutSessionParticipant) -> Any?,
    private val items: List<BreakoutSessionParticipant>,
) : Lambda<Any?>(1), Function1<Int, Any?> {
    /**
     * The function may return null, which is returned as is; an out-of-range index throws.
     */
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
