/*
 * Draws one row of the not-assigned list together with the participants paired to it. The
 * participant at the index becomes a normal item with a small avatar looked up by its contactId.
 * Each of its pairedParticipants follows as a leaf item.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.daltadex.scf.commonhead.models.BreakoutSessionParticipant
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.teams.ui.avatars.AvatarViewModel

internal class NotAssignedItemsPairedContent(
    private val items: List<BreakoutSessionParticipant>,
    private val avatarViewModel: AvatarViewModel,
    private val onItemCheckChanged: (item: BreakoutSessionParticipant, userSelected: Boolean) -> Unit,
    private val isInSelectStatus: Boolean
) : @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Inside with, bare names such as pairedParticipants and showCheckbox are read from this
        // row's participant, not from the leaves.
        with(items[index]) {
            NotAssignedNormalItem(
                item = this,
                avatar = avatarViewModel.getContactAvatarByUuid(
                    uuid = this.contactId,
                    largeThumbnail = ImageSize.Small
                ),
                onItemCheckChanged = onItemCheckChanged
            )
            if (pairedParticipants.isNotEmpty()) {
                // Leaves get no check callback, and they show a checkbox only when both the
                // parent's showCheckbox and isInSelectStatus are true.
                pairedParticipants.forEach { leafItem ->
                    NotAssignedLeafItem(
                        item = leafItem,
                        avatar = avatarViewModel.getContactAvatarByUuid(
                            uuid = leafItem.contactId,
                            largeThumbnail = ImageSize.Small
                        ),
                        isInSelectStatus = this.showCheckbox && isInSelectStatus
                    )
                }
            }
        }
    }
}
