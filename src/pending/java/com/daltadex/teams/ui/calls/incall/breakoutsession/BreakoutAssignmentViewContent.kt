/*
 * Renders the breakout assignment screen body as a LongPressDraggable that fills all the space its
 * parent gives it, with BreakoutAssignmentViewDraggableContent as its content. Every constructor
 * value is forwarded unchanged, and this class keeps no state of its own. The three MutableState
 * holders for the action confirmation, the dialog action and dialog visibility are passed on as
 * the same instances, so a write made inside the inner content changes the state the caller holds.
 * The navigation, settings, broadcast, edit and participant action callbacks are likewise passed
 * through without wrapping.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.daltadex.scf.commonhead.models.BreakoutAssignmentActionConfirmation
import com.daltadex.scf.commonhead.models.BreakoutAssignmentActionType
import com.daltadex.scf.commonhead.models.BreakoutAssignmentInfo
import com.daltadex.scf.commonhead.models.BreakoutSessionContact
import com.daltadex.scf.commonhead.models.BreakoutSessionParticipantActionButtonType
import com.daltadex.scf.commonhead.models.MainSessionInfo
import com.daltadex.teams.ui.avatars.AvatarViewModel

/**
 * The class takes both the assign view model and a getViewModel supplier but calls neither; it
 * only hands them on to the draggable content.
 */
private class BreakoutAssignmentViewContent(
    private val breakoutAssignViewModel: BreakoutAssignViewModel,
    private val breakoutAssignInfo: BreakoutAssignmentInfo?,
    private val popBackStack: () -> Unit,
    private val onSettingClick: () -> Int,
    private val breakoutAssignmentActionConfirmationState: MutableState<BreakoutAssignmentActionConfirmation?>,
    private val dialogAction: MutableState<BreakoutAssignmentActionType?>,
    private val showDialog: MutableState<Boolean>,
    private val onOpenBroadcastClick: () -> Unit,
    private val menuOpenState: CommonOpenStatus,
    private val isDualPanel: Boolean,
    private val isPortraitMode: Boolean,
    private val breakoutSettingsViewModel: BreakoutSettingsViewModel,
    private val avatarViewModel: AvatarViewModel,
    private val getViewModel: () -> BreakoutAssignViewModel,
    private val onEditClick: () -> Unit,
    private val onParticipantsActionBtnClick: (BreakoutSessionParticipantActionButtonType, BreakoutSessionContact) -> Unit,
    private val unassignedInfo: MainSessionInfo?
) : @Composable () -> Unit {
    /**
     * A new content instance is built on each run of this function, always carrying the values
     * this instance was constructed with.
     */
    @Composable
    override fun invoke() {
        LongPressDraggable(
            modifier = Modifier.fillMaxSize(),
            content = BreakoutAssignmentViewDraggableContent(
                breakoutAssignViewModel = breakoutAssignViewModel,
                breakoutAssignInfo = breakoutAssignInfo,
                popBackStack = popBackStack,
                onSettingClick = onSettingClick,
                breakoutAssignmentActionConfirmationState = breakoutAssignmentActionConfirmationState,
                dialogAction = dialogAction,
                showDialog = showDialog,
                onOpenBroadcastClick = onOpenBroadcastClick,
                menuOpenState = menuOpenState,
                isDualPanel = isDualPanel,
                isPortraitMode = isPortraitMode,
                breakoutSettingsViewModel = breakoutSettingsViewModel,
                avatarViewModel = avatarViewModel,
                getViewModel = getViewModel,
                onEditClick = onEditClick,
                onParticipantsActionBtnClick = onParticipantsActionBtnClick,
                unassignedInfo = unassignedInfo
            )
        )
    }

}
