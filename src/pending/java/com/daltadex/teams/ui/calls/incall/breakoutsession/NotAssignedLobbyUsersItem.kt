/*
 * Renders the collapsible title row of the lobby (waiting) users group inside the unassigned-users
 * lazy list. The row text comes from lobbyUsersTitle and lobbyUsersTips. The collapsed flag is
 * read from a MutableState owned by the caller. A callback stored once in the composer slot
 * inverts that flag on each tap. Every composable reading the same state, this title included,
 * then recomposes with the new value.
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
 * 未分配用户-等待组标题位置item
 *
 * @param unassignedInfo 未分配的会议信息
 * @param isLobbyUserCollapsed 等待用户组标题是否收起
 */
internal class NotAssignedLobbyUsersItem(
    private val unassignedInfo: MainSessionInfo,
    private val isLobbyUserCollapsed: MutableState<Boolean>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * Needed for casting the Any? read from the composer slot to () -> Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        sourceInformation(composer, "C1383@63403L92,1379@63197L317:BreakoutAssignmentCompose.kt#6b6lib")
        // No changed parameter plus a skipping composer means the group is left as it was and the
        // body, tracing included, is bypassed.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                259728035, changed, -1,
                "com.daltadex.teams.ui.calls.incall.breakoutsession.NotAssignedVerticalListContent.<anonymous>.<anonymous>.<anonymous> (BreakoutAssignmentCompose.kt:1379)"
            )
        }
        // This read registers the item as a reader of the lobby flag, which is why a toggle
        // redraws it.
        val collapsed = isLobbyUserCollapsed.value
        val title = unassignedInfo.lobbyUsersTitle
        val tips = unassignedInfo.lobbyUsersTips
        composer.startReplaceGroup(5004770)
        sourceInformation(composer, "CC(remember):BreakoutAssignmentCompose.kt#9igjgp")
        // 点击标题时切换收起状态，回调只创建一次
        var onToggle = composer.rememberedValue()
        // Only an empty slot creates a new toggle; later recompositions get the stored one, e.g.
        // two taps flip false to true and back using one lambda.
        if (onToggle === Composer.Empty) {
            onToggle = { isLobbyUserCollapsed.value = !isLobbyUserCollapsed.value }
            composer.updateRememberedValue(onToggle)
        }
        composer.endReplaceGroup()
        // Tips text is passed here, unlike the not-in-meeting title, which passes none.
        NotAssignedVerticalGroupTitle(collapsed, title, tips, onToggle as () -> Unit, composer, 3072, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
