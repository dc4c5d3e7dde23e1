/*
 * Composes one participant row of the unassigned-users lazy list for the index the list supplies.
 * The list calls invoke with the item scope, the index and change flags. The row skips when
 * neither the scope nor the index changed. Otherwise it takes the participant from items and hands
 * it to NotAssignedItemVertical, together with the shared avatar view model, the check-change
 * callback and the selection-mode flag.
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
class NotAssignedParticipantItem(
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
        // If the caller left the scope bits empty, the scope is compared now: 4 marks it changed,
        // 2 unchanged.
        if ((int and 6) == 0) {
            dirty = (if (composer.changed(lazyItemScope)) 4 else 2) or int
        }
        // The index is treated the same way, with 32 for changed and 16 for unchanged; same scope
        // and index give dirty = int or 2 or 16.
        if ((int and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skips only when the masked bits equal 146 (128 + 16 + 2): scope and index unchanged, bit
        // 0x80 set and bit 1 clear, and the composer is skipping.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)")
        }
        val participant = items[index]
        composer.startReplaceGroup(498342854)
        sourceInformation(composer, "C*1369@62909L183:BreakoutAssignmentCompose.kt#6b6lib")
        // A null entry at this index throws NullPointerException at the !! below.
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
