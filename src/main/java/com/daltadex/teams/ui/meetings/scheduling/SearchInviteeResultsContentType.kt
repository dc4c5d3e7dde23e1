/*
 * Gives every index of items a null content type; an index outside items throws.
 */
package com.daltadex.teams.ui.meetings.scheduling

import com.daltadex.scf.commonhead.models.MeetingInvitee

private class SearchInviteeResultsContentType(
    private val items: List<MeetingInvitee>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
