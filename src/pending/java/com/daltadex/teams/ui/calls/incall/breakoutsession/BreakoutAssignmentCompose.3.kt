/*
 * Builds the bottom action button and the top toolbar for the breakout session assignment screen.
 * Footer reads the action button type from the assignment info. A start type draws a primary
 * button and a stop type draws a small cancel button, each calling back to the caller; every other
 * type draws nothing. CustomizeToolbar keeps the more-menu state in remembered values and hands
 * them, with its callbacks, to CustomizeToolbarContent. getMenuIcon maps the menu action types to
 * drawable ids.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.BreakoutAssignmentActionType
import com.daltadex.scf.commonhead.models.BreakoutAssignmentActionType.*
import com.daltadex.scf.commonhead.models.BreakoutAssignmentFooter
import com.daltadex.scf.commonhead.models.BreakoutAssignmentInfo
import com.daltadex.scf.commonhead.models.BreakoutAssignmentMoreOptionItem
import com.daltadex.teams.ui.widget.Toolbar
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.button.WebexButtonSize
import com.daltadex.teams.wrapper.R

/**
 * Minimum button widths in dp, used through widthIn so a longer title can still make the button
 * wider.
 */
private const val footerWidthNarrow = 254
private const val footerWidthWide = 280

@Composable
fun Footer(
    breakoutAssignmentInfo: BreakoutAssignmentInfo,
    isWide: Boolean = false,
    onStartBreakoutSessionClick: () -> Unit,
    onEndBreakoutSessionClick: () -> Unit,
) {
    // For example, isWide = true gives a minimum of 280.dp and the default false gives 254.dp.
    val min = if (isWide) footerWidthWide else footerWidthNarrow
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Only StartSessions and StopSessions draw anything, so for any other type the centred Row
        // stays empty.
        when (breakoutAssignmentInfo.footer.actionButton.type) {
            StartSessions -> {
                // The button's title and enabled flag both come from the footer model, so a
                // disabled button still shows its title.
                WebexButton.PrimaryButton(
                    onStartBreakoutSessionClick,
                    modifier = Modifier
                        .widthIn(min = min.dp)
                        .padding(top = 20.dp, bottom = 14.dp),
                    text = breakoutAssignmentInfo.footer.actionButton.title,
                    enabled = breakoutAssignmentInfo.footer.actionButton.enable
                )
            }
            StopSessions -> {
                // Uses the same minimum width and padding as the start button but the SMALL size,
                // so the two states line up vertically.
                WebexButton.CancelButton(
                    onEndBreakoutSessionClick,
                    modifier = Modifier
                        .widthIn(min = min.dp)
                        .padding(top = 20.dp, bottom = 14.dp),
                    text = breakoutAssignmentInfo.footer.actionButton.title,
                    size = WebexButtonSize.SMALL,
                    enabled = breakoutAssignmentInfo.footer.actionButton.enable
                )
            }

            // Every other action type is listed with an empty branch, so only the two session
            // actions above reach the footer.
            Unknown -> {}
            AnyoneCanJoin -> {}
            AnyoneCanJoinAll -> {}
            BreakoutSettings -> {}
            DeleteSession -> {}
            RenameSession -> {}
            AssignSession -> {}
            JoinSession -> {}
            LeaveSession -> {}
            ResetAllSessions -> {}
            CancelDuration -> {}
            ReusePreassignedSessions -> {}
            OnlyAssignedCanJoin -> {}
            SelectAllUsers -> {}
            MoveUser -> {}
            ExchangeUser -> {}
            RemoveUser -> {}
            MoveToLobby -> {}
            DeleteUser -> {}
            Broadcast -> {}
            AskAllReturn -> {}
            SaveAndClose -> {}
            EditParticipantName -> {}
            LetInLobbyUser -> {}
        }
    }
}

@Composable
internal fun getMenuIcon(type: BreakoutAssignmentActionType): Int = when (type) {
    Broadcast -> com.daltadex.teams.palette.R.drawable.ic_broadcast_bold
    AskAllReturn -> com.daltadex.teams.palette.R.drawable.ic_return_bold
    else -> 0
}

@Composable
fun CustomizeToolbar(
    popBackStack: () -> Unit,
    onSettingClick: () -> Int,
    onResetClick: () -> Unit,
    onMoreIconClick: () -> List<BreakoutAssignmentMoreOptionItem>,
    onMoreMenuItemClick: (BreakoutAssignmentActionType) -> Unit,
    menuState: CommonOpenStatus,
    showCancelIcon: Boolean = false,
    isEditable: Boolean = false,
    breakoutSettingsViewModel: BreakoutSettingsViewModel,
    breakoutAssignmentFooter: BreakoutAssignmentFooter
) {
    // These states are remembered, so they survive recomposition. They are passed as state objects
    // so the content can both read and change them.
    val menuIndex = remember { mutableStateOf(0) }
    val isShowMoreMenu = remember { mutableStateOf(false) }
    val moreOptions = remember { mutableStateOf(emptyList<BreakoutAssignmentMoreOptionItem>()) }
    // The heading semantics mark the toolbar as a heading, and mergeDescendants = false keeps its
    // buttons as separate accessibility nodes.
    Toolbar(
        modifier = Modifier.semantics(mergeDescendants = false) { heading() },
        title = stringResource(R.string.LS_BreakoutSessionName),
        hasCloseButton = true,
        backgroundColor = Color.Transparent,
        closeIconId = if (showCancelIcon) com.daltadex.teams.R.drawable.ic_cancel_24
        else com.daltadex.teams.R.drawable.ic_back_arrow_thin,
        closeIconAccessibilityLabel = com.daltadex.teams.R.string.breakout_assign_close_accessibility,
        popBackStack = popBackStack,
        content = CustomizeToolbarContent(
            breakoutAssignmentFooter, onResetClick, onMoreIconClick, moreOptions, isShowMoreMenu,
            onMoreMenuItemClick, onSettingClick, showCancelIcon, menuState,
            isEditable, menuIndex, breakoutSettingsViewModel
        )
    )
}
