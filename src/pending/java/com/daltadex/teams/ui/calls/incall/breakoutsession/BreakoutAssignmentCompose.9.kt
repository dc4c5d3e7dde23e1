/*
 * Builds the edit-mode screen for breakout users who are not yet in a session: a header, a drag
 * area with a drop zone, a divider and a movable user list, all inside a modal bottom sheet for
 * choosing a target session. Two view-model LiveData streams are collected into one remembered
 * state holder, which also owns the sheet state. A move is a two-step sequence: the list's move
 * action records the pending move and opens the sheet, then the sheet's move action applies it to
 * the chosen session and closes the sheet. A local drag state, set by the list, drives the drop
 * zone and hides the list while a drag is running.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.BreakoutAssignmentInfo
import com.daltadex.scf.commonhead.models.MainSessionInfo
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.widget.webexColors
import java.util.UUID
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NotAssignedVerticalListView(
    isTablet: Boolean,
    avatarViewModel: AvatarViewModel,
    breakoutAssignViewModel: BreakoutAssignViewModel,
    onSessionSelected: ((id: UUID?, isSessionUserSelected: Boolean) -> Unit)? = null,
    popBackStack: () -> Unit,
    onSelectAllClick: (isSelected: Boolean) -> Unit,
) {
    // Both streams start from empty default objects, so the first composition has values to read
    // before any LiveData emits; the screen's user data comes from the unassigned part of the
    // assignment info.
    val notAssignedState = rememberBreakoutAssignState(
        breakoutAssignmentInfo = breakoutAssignViewModel.breakoutAssignmentInfoLiveData.observeAsState(BreakoutAssignmentInfo()),
        unassignedInfo = breakoutAssignViewModel.unassignedInfoLiveData.observeAsState(MainSessionInfo())
    )

    val notAssignedUsers = notAssignedState.breakoutAssignmentInfoState.value.unassignedInfo

    val notAssignedHeader = notAssignedUsers.header
    val notAssignedListState = notAssignedUsers
    // Move targets are read from the view model again on every recomposition and passed straight
    // into the sheet content.
    val moveInfo = breakoutAssignViewModel.getMoveList()
    val scope = rememberCoroutineScope()
    // Height reserved for the drag area of not-assigned users
    val dragLayoutHeight = if (isTablet) 280.dp else 254.dp

    // On tablets the sheet rounds all four corners; on phones only the top two, since it rises
    // from the bottom edge.
    ModalBottomSheetLayout(
        sheetContent = {
            BreakoutMoveToSessionContent(
                moveInfo = moveInfo,
                onMove = remember(this, breakoutAssignViewModel, scope, notAssignedState) {
                    {
                            _,
                            moveToInfo,
                        ->
                        breakoutAssignViewModel.moveTo(moveToInfo?.sessionId)
                        scope.launch {
                            notAssignedState.modalBottomSheetState.hide()
                        }
                    }
                }
            )
        },
        sheetState = notAssignedState.modalBottomSheetState,
        sheetShape = if (isTablet) {
            RoundedCornerShape(16.dp)
        } else {
            RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
        },
        sheetBackgroundColor =  webexColors.themeBackgroundColors.themeBackgroundSolidPrimaryNormal,
    ) {
        // Builds a fresh selectable list on each recomposition from the main-session users and the
        // view model's current selection mode and count.
        val notAssignedSelectableListState = SelectableBreakoutUserList(
            list = notAssignedListState.mainSessionUsers,
            selectedMode = breakoutAssignViewModel.getSelectedMode(),
            selectedCount = breakoutAssignViewModel.getSelectedCount(),
            draggable = true,
            onDispatchTouchEvent = ::dispatchTouchEvent
        )

        // IDLE means no drag is in progress; any other value hides the list's recycler view and is
        // shown by the drop zone.
        val dragState = remember {
            mutableStateOf(DRAG_STATE.IDLE)
        }
        // Only the drag state is kept; the session id, user id and preference flags passed by the
        // list are ignored here.
        val onDragChange: (
            state: DRAG_STATE,
            sessionId: Int,
            userId:UUID,
            isTemporaryPrefer: Boolean,
            isSessionPrefer: Boolean
        )->Unit = { state, _, _,
                    _, _
            ->
            dragState.value = state
        }
        Column(modifier = Modifier.fillMaxSize().breakoutBackgroundModifier()) {
            // The commit action applies the edits before leaving, so the changes are pushed before
            // the screen is popped.
            BreakoutNotAssignedListHeader(
                isTablet = isTablet,
                notAssignedHeader = notAssignedHeader,
                onCommitChangeButtonClick = {
                    breakoutAssignViewModel.applyChangesAndExitEditView()
                    popBackStack()
                },
                onContactItemIsSelected = if (isTablet) {
                    {
                        // On tablets, selecting the header reports a null id with no session-user
                        // selection; phones get no callback at all.
                        onSessionSelected?.invoke(null,false)
                    }
                } else { null },
                onSelectAllClick = onSelectAllClick
            )
            // The fixed-height drag area exists only while there is something to list; the divider
            // below fades with the same condition.
            if(notAssignedUsers.isShowNotAssignedList()) {
            Box(modifier = Modifier.height(dragLayoutHeight)) {
            NotAssignedDragLayout(
                avatarViewModel = avatarViewModel,
                isEditMode = true,
                headerShowFixedHeight = notAssignedHeader.isUnassignedHeaderShowFixedHeight.value,
                onHeaderSizeChange = remember(notAssignedHeader) {
                    // The measured header height is written back into the header state. The lambda
                    // is remembered per header object, so a new header gets a new callback.
                    return@remember {
                        height: Dp ->
                        notAssignedHeader.unassignedHeaderHeight.value = height
                    }
                },
                addUserEnable = false,
                isEditCurrentSessionMode = false) { bgRect ->
                NotAssignedDropzone(
                    dragState = dragState.value,
                    remainingAvatarSpace = notAssignedHeader.remainingAvatarSpace.value,
                    bgRect = bgRect
                )
            }}}
            AnimatedVisibility(visible =
            notAssignedUsers.isShowNotAssignedList(),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                Box(modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(webexColors.themeNeutralColors.themeElement300Light))
            }
            BreakoutShowNotAssignedUsersListWithMove(
                isPreviewMode = notAssignedListState.isPreview,
                avatarViewModel = avatarViewModel,
                notAssignedUsers = notAssignedSelectableListState,
                onRemoveItemFromSession = remember(breakoutAssignViewModel) {
                    { contactInfo, _ ->
                        breakoutAssignViewModel.removePreferAssignUser(
                            contactInfo.uuid
                        )
                    }
                },
                onMove = remember(breakoutAssignViewModel, scope, notAssignedState) {
                    {
                        // The current session is force-unwrapped, so a null session throws before
                        // any move is requested or the sheet is shown.
                        contactInfo,
                        curSession,
                            ->
                        breakoutAssignViewModel.requestMoveTo(
                            curSession!!,
                            contactInfo
                        )
                        // The sheet opens after requestMoveTo, so the pending move is recorded
                        // before the user picks a target session.
                        scope.launch {
                            notAssignedState.modalBottomSheetState.show()
                        }
                    }
                },
                onContactItemClick = remember(onSessionSelected) {
                    {
                        // Item clicks forward the user's id and always report the selection as not
                        // a session-user selection.
                        uuid ->
                        onSessionSelected?.invoke(uuid, false)
                    }
                },
                onDragChange = onDragChange,
                hideRecyclerView =  dragState.value != DRAG_STATE.IDLE,
                showDraggingHint = true
            )
        }
    }
}

// True when there are unassigned users, or enabled lobby or unsupported users to list
@Composable
private fun MainSessionInfo.isShowNotAssignedList(): Boolean {
    // For example, with no unassigned users, showLobbyUsers true and two lobby users the result is
    // true; if showLobbyUsers is false, those lobby users are not counted and the result is false.
    return (unassignedUsers.size > 0 ||
            (showLobbyUsers && lobbyUsers.size > 0) ||
            (showUnsupportedUsers && unsupportedUsers.size > 0))
}
