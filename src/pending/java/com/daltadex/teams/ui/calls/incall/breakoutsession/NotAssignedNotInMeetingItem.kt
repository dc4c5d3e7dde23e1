/*
 * Renders the collapsible title row of the users-not-in-this-meeting group in the unassigned-users
 * lazy list. Only notInMeetingUsersTitle is read from MainSessionInfo; no tips text is shown for
 * this group. The collapse flag lives in a caller-owned MutableState. A toggle lambda kept in the
 * composer slot inverts that flag. NotAssignedVerticalGroupTitle receives the flag, the title and
 * the toggle.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.daltadex.scf.commonhead.models.MainSessionInfo

/**
 * 未分配用户-不在当前会议组标题位置item
 *
 * @param unassignedInfo 未分配的会议信息
 * @param isNotInMeetingCollapsed 不在当前会议组标题是否收起
 */
internal class NotAssignedNotInMeetingItem(
    private val unassignedInfo: MainSessionInfo,
    private val isNotInMeetingCollapsed: MutableState<Boolean>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        sourceInformation(composer, "C1404@64221L98,1401@64056L282:BreakoutAssignmentCompose.kt#6b6lib")
        // Skips the body and trace calls when the flags show no change and the composer is
        // skipping.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                2057178498, changed, -1,
                "com.daltadex.teams.ui.calls.incall.breakoutsession.NotAssignedVerticalListContent.<anonymous>.<anonymous>.<anonymous> (BreakoutAssignmentCompose.kt:1401)"
            )
        }
        // Reading the state here makes each flip of the flag recompose this title.
        val collapsed = isNotInMeetingCollapsed.value
        val title = unassignedInfo.notInMeetingUsersTitle
        composer.startReplaceGroup(5004770)
        sourceInformation(composer, "CC(remember):BreakoutAssignmentCompose.kt#9igjgp")
        // 点击标题时切换收起状态，回调只创建一次
        var onToggle = composer.rememberedValue()
        // The toggle is built on the first pass only and then read back from the slot, so the
        // callback identity stays stable across recompositions.
        if (onToggle === Composer.Empty) {
            onToggle = { isNotInMeetingCollapsed.value = !isNotInMeetingCollapsed.value }
            composer.updateRememberedValue(onToggle)
        }
        composer.endReplaceGroup()
        // The tips argument is null for this group, and the final argument differs from the other
        // two title items that pass tips.
        NotAssignedVerticalGroupTitle(collapsed, title, null, onToggle as () -> Unit, composer, 3072, 4)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
