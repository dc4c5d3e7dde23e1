/*
 * Fills one row of a lazy list of participants not yet assigned to a breakout session. For a row
 * index it passes the participant at that index, with the shared avatar model, check callback and
 * selection flag, to NotAssignedItemVertical.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.daltadex.scf.commonhead.models.BreakoutSessionParticipant
import com.daltadex.teams.ui.avatars.AvatarViewModel

internal class NotAssignedItemsContent(
    private val items: List<BreakoutSessionParticipant>,
    private val avatarViewModel: AvatarViewModel,
    private val onItemCheckChanged: (item: BreakoutSessionParticipant, userSelected: Boolean) -> Unit,
    private val isInSelectStatus: Boolean
) : @Composable LazyItemScope.(index: Int) -> Unit {


    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within items, or the lookup throws.
        NotAssignedItemVertical(
            avatarViewModel = avatarViewModel,
            onItemCheckChanged = onItemCheckChanged,
            isInSelectStatus = isInSelectStatus,
            item = items[index]
        )
    }
}
