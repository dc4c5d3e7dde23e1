/*
 * Draws one search-result row for a lazy list. It looks up the invitee by index and fetches its
 * avatar from AvatarViewModel, then hands both, with the selection callback, to
 * SearchResultsInvitee.
 */
package com.daltadex.teams.ui.meetings.scheduling

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import com.daltadex.scf.commonhead.models.MeetingInvitee
import com.daltadex.teams.ui.avatars.AvatarViewModel

internal class SearchInviteeResultsItemContent(
    private val items: List<MeetingInvitee>,
    private val avatarViewModel: AvatarViewModel,
    private val onInviteeSelected: (MeetingInvitee) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val invitee = items[index]
        val avatar = avatarViewModel.getMeetingInviteeAvatar(invitee)
        // Keying on contactId ties the row's composition state to the invitee, not its position in
        // the list.
        key(invitee.contactId) {
            SearchResultsInvitee(index, invitee, avatar, onInviteeSelected)
        }
    }
}
