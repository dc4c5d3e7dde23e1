/*
 * Turns a key function taking index and invitee into an index-only lookup for lazy list items.
 */
package com.daltadex.teams.ui.meetings.scheduling

import com.daltadex.scf.commonhead.models.MeetingInvitee

private class SearchInviteeResultsKey(
    private val key: (index: Int, item: MeetingInvitee) -> Any,
    private val items: List<MeetingInvitee>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}
