/*
 * Composes one unassigned participant row for a lazy-list index, identical in flow to
 * NotAssignedParticipantItem apart from its group key. Change flags for the item scope and the
 * index are computed first, so an unchanged row can skip. Otherwise the participant is read from
 * items. It is rendered by NotAssignedItemVertical with the avatar view model, the check-change
 * callback and whether selection mode is on.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.daltadex.scf.commonhead.models.BreakoutSessionParticipant
import com.daltadex.teams.ui.avatars.AvatarViewModel

import kotlin.jvm.internal.Lambda

/**
 * 未分配用户item
 *
 */
class NotAssignedLobbyParticipantItem(
    private val items: List<BreakoutSessionParticipant?>,
    private val avatarViewModel: AvatarViewModel,
    private val onItemCheckChanged: (item: BreakoutSessionParticipant, checked: Boolean) -> Unit,
    private val isInSelectStatus: Boolean,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        int: Int,
    ) {
        sourceInformation(composer, "C152@7074L22:LazyDsl.kt#428nma")
        // 计算参数变化标记，未变化时跳过重组
        var dirty = int
        // An empty scope field in the incoming flags triggers a comparison: changed adds 4,
        // unchanged adds 2.
        if ((int and 6) == 0) {
            dirty = (if (composer.changed(lazyItemScope)) 4 else 2) or int
        }
        // An empty index field triggers the same test, adding 32 or 16.
        if ((int and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // With both unchanged, bit 0x80 present and bit 1 absent, the masked value is 146 and a
        // skipping composer reuses the old row.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)")
        }
        val participant = items[index]
        composer.startReplaceGroup(658000398)
        sourceInformation(composer, "C*1390@63723L203:BreakoutAssignmentCompose.kt#6b6lib")
        // The !! throws when items holds null at this index, so every visible index needs a
        // non-null participant.
        NotAssignedItemVertical(
            avatarViewModel,
            onItemCheckChanged,
            isInSelectStatus,
            participant!!,
            composer,
            0,
            0,
        )
        composer.endReplaceGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
