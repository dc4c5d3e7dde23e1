/*
 * Gives every index the same null content type; an index outside items throws.
 */
package com.daltadex.teams.ui.meetings.scheduling

import com.daltadex.scf.commonhead.models.MeetingInvitee

class SearchRoomResultsContentTypeLambda(
    private val items: List<MeetingInvitee>
) : Function1<Int, Any?> {
    // All items share the same (null) content type
    override operator fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
