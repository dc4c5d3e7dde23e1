/*
 * Draws one lazy-list row for the room at index. The call to SearchResultsRoom is keyed on the
 * room's contactId, so the row's composition state follows the room rather than its position.
 */
package com.daltadex.teams.ui.meetings.scheduling

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import com.daltadex.scf.commonhead.models.MeetingInvitee

class SearchRoomResultsItemContent(
    private val items: List<MeetingInvitee>,
    private val onRoomSelected: (room: MeetingInvitee) -> Unit
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // The index must be within items; the item scope is accepted but never used here.
        val roomData: MeetingInvitee = items[index]
        key(roomData.contactId) {
            SearchResultsRoom(index, roomData, onRoomSelected)
        }
    }
}
