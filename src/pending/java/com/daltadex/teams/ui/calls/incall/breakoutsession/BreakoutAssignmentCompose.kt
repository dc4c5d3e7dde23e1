/*
 * Builds the breakout assignment screen: a modal bottom sheet wraps the main assignment content,
 * with a confirmation alert dialog and a back-press handler alongside it. The view model from
 * getViewModel supplies assignment and unassigned-participant LiveData, which are observed as
 * Compose state and bundled with the sheet state by rememberBreakoutAssignState. The content
 * receives the dialog's open flag, action type and confirmation holders, so it can fill them in
 * and open the dialog. The dialog's confirm button then dispatches on the stored action type.
 * While the sheet is visible, back presses only hide it.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.BreakoutAssignmentActionConfirmation
import com.daltadex.scf.commonhead.models.BreakoutAssignmentActionType
import com.daltadex.scf.commonhead.models.BreakoutAssignmentInfo
import com.daltadex.scf.commonhead.models.BreakoutAssignmentMoveInfo
import com.daltadex.scf.commonhead.models.BreakoutSessionContact
import com.daltadex.scf.commonhead.models.BreakoutSessionParticipantActionButtonType
import com.daltadex.scf.commonhead.models.MainSessionInfo
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.components.dialog.WebexAlertDialog
import kotlinx.coroutines.launch

const val SESSION_NAME_MAX_LENGTH = 64

/**
 * The opt-in is required because ModalBottomSheetLayout and ModalBottomSheetState are experimental
 * Material APIs.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BreakoutAssignmentView(
    avatarViewModel: AvatarViewModel,
    isBroadcastActive: Boolean = false,
    isHost: Boolean = false,
    breakoutSettingsViewModel: BreakoutSettingsViewModel,
    onSettingClick: () -> Int,
    onResetClick: () -> Unit,
    onEditClick: () -> Unit,
    popBackStack: () -> Unit,
    onOpenBroadcastClick: () -> Unit,
    getViewModel: () -> BreakoutAssignViewModel,
    onParticipantActionClick: ((BreakoutSessionParticipantActionButtonType, BreakoutSessionContact) -> Unit)? = null,
    breakoutSessionContactMoveSource: State<BreakoutSessionContact>,
    moveInfo: State<BreakoutAssignmentMoveInfo>,
    modalBottomSheetState: ModalBottomSheetState
) {
    // getViewModel runs on every recomposition, and its result is a remember key for
    // confirmAction, so a different instance rebuilds that lambda.
    val viewModel: BreakoutAssignViewModel = getViewModel()

    // Default-constructed models give the first composition non-null values before either LiveData
    // has emitted.
    val breakoutAssignState = rememberBreakoutAssignState(
        modalBottomSheetState,
        viewModel.breakoutAssignmentInfoLiveData.observeAsState(BreakoutAssignmentInfo()),
        viewModel.unassignedInfoLiveData.observeAsState(MainSessionInfo())
    )

    // Reading .value here makes this composable recompose on each emission from either LiveData.
    val breakoutAssignmentInfo: BreakoutAssignmentInfo =
        breakoutAssignState.breakoutAssignmentInfoState.value
    val unassignedInfo: MainSessionInfo = breakoutAssignState.unassignedInfoState.value

    // rememberSaveable keeps the confirmation text, open flag and action type across activity
    // recreation, so an open dialog reappears with the same content and pending action.
    val breakoutAssignmentActionConfirmation =
        rememberSaveable { mutableStateOf(BreakoutAssignmentActionConfirmation()) }
    val coroutineScope = rememberCoroutineScope()
    // Plain remember keeps this across recompositions, but unlike the saveable holders it is
    // recreated with the activity.
    val commonOpenStatus = remember { CommonOpenStatus() }

    val openAlertDialog = rememberSaveable { mutableStateOf(false) }
    // CancelDuration is only the initial value; the content overwrites it before opening the
    // dialog.
    val actionType = rememberSaveable { mutableStateOf(BreakoutAssignmentActionType.CancelDuration) }

    WebexAlertDialog.showWebexAlertDialog(
        openAlertDialog = openAlertDialog.value,
        title = breakoutAssignmentActionConfirmation.value.displayTitle,
        message = "",
        messageSpan = getAnnotatedString(
            breakoutAssignmentActionConfirmation.value.displayContent,
            breakoutAssignmentActionConfirmation.value.boldContentPositions,
            SpanStyle(fontWeight = FontWeight.ExtraBold)
        ),
        confirmButtonText = breakoutAssignmentActionConfirmation.value.confirmButton.title,
        cancelButtonText = breakoutAssignmentActionConfirmation.value.cancelButton.title,
        dismissAction = remember(openAlertDialog) {
            {
                // Dismissing, like cancelling, only closes the dialog and runs no action.
                openAlertDialog.value = false
            }
        },
        confirmAction = remember(openAlertDialog, actionType, onResetClick, viewModel) {
            {
                // The dialog is closed before dispatching, and action types not listed here fall
                // through to the empty else branch without effect.
                openAlertDialog.value = false
                when (actionType.value) {
                    BreakoutAssignmentActionType.ResetAllSessions -> {
                        onResetClick()
                    }
                    BreakoutAssignmentActionType.CancelDuration -> {
                        viewModel.cancelBreakoutDuration()
                    }
                    BreakoutAssignmentActionType.OnlyAssignedCanJoin -> {
                        // The confirmed OnlyAssignedCanJoin choice is passed back to the view
                        // model's general option handler.
                        viewModel.onOptionItemClick(BreakoutAssignmentActionType.OnlyAssignedCanJoin)
                    }
                    else -> {}
                }
            }
        },
        cancelAction = remember(openAlertDialog) {
            {
                openAlertDialog.value = false
            }
        }
    )

    // intercept back pressed while bottomsheet is opened
    val showBottomSheet = breakoutAssignState.modalBottomSheetState.isVisible
    // Enabling the handler only while the sheet is visible leaves normal back navigation, such as
    // popBackStack, untouched otherwise.
    BackHandler(
        enabled = showBottomSheet,
        onBack = remember(breakoutAssignState, coroutineScope) {
            {
                // Visibility is read again at press time because the lambda is remembered, and
                // hide() is a suspend call, so it needs the composition's coroutine scope.
                if (breakoutAssignState.modalBottomSheetState.isVisible) {
                    coroutineScope.launch {
                        breakoutAssignState.modalBottomSheetState.hide()
                    }
                }
            }
        }
    )

    // The sheet gets the coroutine scope and assign state so its own actions can hide it, and it
    // gets the move source and move info to show the pending move.
    ModalBottomSheetLayout(
        sheetContent = {
            BreakoutAssignmentViewSheet(breakoutSessionContactMoveSource, moveInfo, viewModel, coroutineScope, breakoutAssignState)
        },
        sheetState = breakoutAssignState.modalBottomSheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetBackgroundColor = webexColors.themeBackgroundColors.themeBackgroundSolidPrimaryNormal,
        content = {
            BreakoutAssignmentViewContent(
                viewModel,
                breakoutAssignmentInfo,
                popBackStack,
                onSettingClick,
                breakoutAssignmentActionConfirmation,
                actionType,
                openAlertDialog,
                onOpenBroadcastClick,
                commonOpenStatus,
                isBroadcastActive,
                isHost,
                breakoutSettingsViewModel,
                avatarViewModel,
                getViewModel,
                onEditClick,
                onParticipantActionClick,
                unassignedInfo
            )
        }
    )
}
