/*
 * Turns a key function of index and item into one that takes only an index, fetching the item from
 * items.
 */
package com.daltadex.teams.ui.meetings.scheduling

import com.daltadex.scf.commonhead.models.MeetingInvitee

class SearchRoomResultsKeyLambda(
    private val key: (index: Int, item: MeetingInvitee) -> Any,
    private val items: List<MeetingInvitee>
) : Function1<Int, Any> {
    override operator fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
