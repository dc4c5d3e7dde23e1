/*
 * Renders the collapsible title row of the unsupported-users group as one item in the
 * unassigned-users lazy list. It reads the collapse flag plus the title and tips text from
 * MainSessionInfo. It also remembers a callback that flips the caller's MutableState, and passes
 * all of it to NotAssignedVerticalGroupTitle. The flag is shared state, so anything else reading
 * it recomposes when the title is tapped.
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
 * 未分配用户-未支持的用户列表组标题位置item
 *
 * @param unassignedInfo 未分配的会议信息
 * @param isUnSupportBoUserCollapsed 未支持用户组标题是否收起
 */
internal class NotAssignedUnsupportedUsersItem(
    private val unassignedInfo: MainSessionInfo,
    private val isUnSupportBoUserCollapsed: MutableState<Boolean>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * The suppression covers casting the remembered slot value, typed Any?, to () -> Unit when the
     * title composable is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        sourceInformation(composer, "C1426@65113L104,1422@64889L347:BreakoutAssignmentCompose.kt#6b6lib")
        // When the incoming flags mark nothing as changed and the composer is skipping, the
        // earlier output is kept and nothing below runs, including the trace calls.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -440338335, changed, -1,
                "com.daltadex.teams.ui.calls.incall.breakoutsession.NotAssignedVerticalListContent.<anonymous>.<anonymous>.<anonymous> (BreakoutAssignmentCompose.kt:1422)"
            )
        }
        // Reading value here subscribes this item to the state, so each toggle recomposes the
        // title with the new flag.
        val collapsed = isUnSupportBoUserCollapsed.value
        val title = unassignedInfo.unsupportedUsersTitle
        val tips = unassignedInfo.unsupportedUsersTips
        composer.startReplaceGroup(5004770)
        sourceInformation(composer, "CC(remember):BreakoutAssignmentCompose.kt#9igjgp")
        // 点击标题时切换收起状态，回调只创建一次
        var onToggle = composer.rememberedValue()
        // Composer.Empty means the slot has no value yet, as on first composition; afterwards the
        // same lambda instance is reused, so the title sees an unchanged callback.
        if (onToggle === Composer.Empty) {
            // The lambda captures the state object rather than the collapsed snapshot, so it
            // always flips the current value.
            onToggle = { isUnSupportBoUserCollapsed.value = !isUnSupportBoUserCollapsed.value }
            composer.updateRememberedValue(onToggle)
        }
        composer.endReplaceGroup()
        NotAssignedVerticalGroupTitle(collapsed, title, tips, onToggle as () -> Unit, composer, 3072, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
