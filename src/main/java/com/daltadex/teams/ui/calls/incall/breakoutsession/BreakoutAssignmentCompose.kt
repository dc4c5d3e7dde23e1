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

import android.content.res.Configuration
import android.content.res.Resources
import androidx.activity.compose.BackHandler
import androidx.annotation.PluralsRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.BreakoutActionButton
import com.daltadex.scf.commonhead.models.BreakoutAssignmentActionConfirmation
import com.daltadex.scf.commonhead.models.BreakoutAssignmentActionResult
import com.daltadex.scf.commonhead.models.BreakoutAssignmentActionType
import com.daltadex.scf.commonhead.models.BreakoutAssignmentActionType.*
import com.daltadex.scf.commonhead.models.BreakoutAssignmentFooter
import com.daltadex.scf.commonhead.models.BreakoutAssignmentHeaderType
import com.daltadex.scf.commonhead.models.BreakoutAssignmentInfo
import com.daltadex.scf.commonhead.models.BreakoutAssignmentMoreOptionItem
import com.daltadex.scf.commonhead.models.BreakoutAssignmentMoveInfo
import com.daltadex.scf.commonhead.models.BreakoutSessionActionButtonType
import com.daltadex.scf.commonhead.models.BreakoutSessionContact
import com.daltadex.scf.commonhead.models.BreakoutSessionItem
import com.daltadex.scf.commonhead.models.BreakoutSessionParticipant
import com.daltadex.scf.commonhead.models.BreakoutSessionParticipantActionButton
import com.daltadex.scf.commonhead.models.BreakoutSessionParticipantActionButtonType
import com.daltadex.scf.commonhead.models.BreakoutSessionTimerBar
import com.daltadex.scf.commonhead.models.BreakoutSessionsInfo
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.scf.commonhead.models.MainSessionInfo
import com.daltadex.teams.R
import com.daltadex.teams.appshared.ui.widget.AvatarImage
import com.daltadex.teams.appshared.utils.isNotEmptyOrBlank
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.widget.Toolbar
import com.daltadex.teams.ui.widget.getWebexColors
import com.daltadex.teams.ui.widget.rememberInteractionSource
import com.daltadex.teams.ui.widget.rememberRipple
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.WebexCheckbox
import com.daltadex.teams.uitoolkit.components.WebexSearch
import com.daltadex.teams.uitoolkit.components.banner.BannerType
import com.daltadex.teams.uitoolkit.components.banner.WebexBanner
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.button.WebexButtonSize
import com.daltadex.teams.uitoolkit.components.dialog.WebexAlertDialog
import com.daltadex.teams.uitoolkit.components.menu.WebexPopupMenu
import com.daltadex.teams.uitoolkit.components.menu.WebexPopupMenuItem
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.collections.emptyList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.daltadex.teams.palette.R as PaletteR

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
                LocalConfiguration.current.screenWidthDp >= 600,
                LocalConfiguration.current.orientation != Configuration.ORIENTATION_LANDSCAPE,
                breakoutSettingsViewModel,
                avatarViewModel,
                getViewModel,
                onEditClick,
                onParticipantActionClick,
                unassignedInfo
            )()
        }
    )
}

/*
 * Renders a panel where the caller's contact can be moved into a breakout session. Everything
 * shown comes from the passed BreakoutAssignmentMoveInfo, which holds the session list and the
 * new-session button's visibility, title and enabled state. Every choice goes back through the one
 * callback, together with the contact given here. The new-session button always reports a null
 * session.
 */
// Content that lets a participant pick a session to move to: a list of the sessions,
// separated by dividers, and an optional button to move into a new session.
@Composable
internal fun BreakoutMoveToSessionContent(
    contact: BreakoutSessionContact? = null,
    info: BreakoutAssignmentMoveInfo,
    function: (BreakoutSessionContact?, BreakoutSessionItem?) -> Unit
) {
    Column(
        modifier = Modifier.background(webexColors.themeBackgroundColors.themeBackgroundSolidSecondaryNormal)
            .padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        WebexText.SecondaryText(
            text = stringResource(id = R.string.breakout_assign_move_title),
            modifier = Modifier.fillMaxWidth().padding(
                top = 13.dp,
                bottom = 13.dp
            ),
            fontSize = FontSize.MEDIUM,
            textAlign = TextAlign.Start
        )

        // The height is capped at 300dp, so a long session list scrolls inside this box while the
        // title and the new-session button stay in place.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 0.dp, max = 300.dp),
        ) {
            // Each session adds a divider item and then a row item, except the first, which adds
            // only its row. For example, 3 sessions give 5 items: row, divider, row, divider, row.
            info.sessionList.forEachIndexed { index, session ->
                if (index != 0) {
                    item {
                        Divider(
                            modifier = Modifier.fillMaxWidth(),
                            color = webexColors.themeBackgroundColors.themeBackgroundSolidTertiaryNormal
                        )
                    }
                }
                item {
                    // Every row gets the same callback and contact, so the caller sees which
                    // contact was being moved along with the selection.
                    BreakoutSessionItemContent(
                        onItemClickListener = function,
                        contact = contact,
                        session = session
                    )
                }
            }
        }
        // When visible is false, nothing is composed for the button, not even the spacer; enable
        // only controls whether a shown button reacts.
        if (info.newBreakoutButton.visible) {
            Spacer(modifier = Modifier.height(14.dp))
            WebexText.PrimaryText(
                modifier = Modifier.fillMaxWidth().padding(
                    bottom = 12.dp
                ).testTag("New Session"),
                text = info.newBreakoutButton.title,
                textAlign = TextAlign.Start,
                enabled = info.newBreakoutButton.enable,
                isClickable = true,
                onClick = { function.invoke(contact, null) }
            )
        }
    }
}

/*
 * Builds the bottom action button and the top toolbar for the breakout session assignment screen.
 * Footer reads the action button type from the assignment info. A start type draws a primary
 * button and a stop type draws a small cancel button, each calling back to the caller; every other
 * type draws nothing. CustomizeToolbar keeps the more-menu state in remembered values and hands
 * them, with its callbacks, to CustomizeToolbarContent. getMenuIcon maps the menu action types to
 * drawable ids.
 */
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
    breakoutSettingsViewModel: BreakoutSettingsViewModel?,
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

/*
 * Renders the panel of participants not yet placed in a breakout session and hands every user
 * action to BreakoutAssignViewModel. What is shown comes from MainSessionInfo and its header,
 * while remembered local state holds select mode, the select label's resource id, the move-to
 * popup's open flag and the search text. Filtering, item checks, select-all, drop handling and
 * moves are all sent to the view model, so their results appear only once it supplies a new
 * MainSessionInfo.
 */
// Lays out the not-assigned participants: a header with a select control, a search box,
// a drop target holding the list, and in select mode a select-all row with a move-to menu.
@Composable
fun MainNotAssignedVerticalView(
    breakoutAssignViewModel: BreakoutAssignViewModel,
    unassignedInfo: MainSessionInfo,
    avatarViewModel: AvatarViewModel,
    modifier: Modifier
) {
    val header = unassignedInfo.header
    // Select-mode flag: it is handed to NotAssignedVerticalListContent and decides whether the
    // select-all and move-to row at the bottom is composed at all.
    val selectStatusState = remember { mutableStateOf(false) }
    // Stores a string resource id rather than text, so the label is resolved through
    // stringResource on every recomposition; it starts as breakout_assign_select and is changed
    // together with the select flag inside onSelectClick.
    val selectsLabelState = remember { mutableStateOf(R.string.breakout_assign_select) }
    // Open flag of the move-to popup: set true by the move-to text and reset to false on dismiss
    // and after any menu choice.
    val expanded = remember { mutableStateOf(false) }
    Column(
        modifier = modifier.padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.height(48.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            WebexText.PrimaryText(
                modifier = Modifier.weight(1f),
                text = unassignedInfo.header.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            WebexText.PrimaryText(
                text = stringResource(selectsLabelState.value),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                isClickable = true,
                color = webexColors.themeTextColors.themeTextAccentNormal,
                onClick = remember(breakoutAssignViewModel) {
                    {
                        // The lambda is remembered with the view model as its only key; the two
                        // state holders it captures are themselves remembered, so they stay the
                        // same objects across recompositions.
                        onSelectClick(breakoutAssignViewModel, selectStatusState, selectsLabelState)
                    }
                }
            )
        }
        // The full TextFieldValue is kept here so cursor and selection survive typing, while only
        // its plain text is passed on as the filter.
        val keyword = remember { mutableStateOf(TextFieldValue("")) }
        SearchBox(
            modifier = Modifier.fillMaxWidth(),
            value = keyword.value,
            onValueChange = remember(breakoutAssignViewModel) {
                {
                    // The filter is sent before the local value is updated; typing "an" sends the
                    // string "an".
                    breakoutAssignViewModel.setUnassignUsersFilter(it.text)
                    keyword.value = it
                }
            }
        )
        // When a participant is released inside this target, remove is called with it; a null drag
        // value or a drop outside the bounds calls nothing.
        DropTarget(modifier = Modifier.weight(1f)) { isInBound, dragValue: BreakoutSessionParticipant? ->
            if (dragValue != null && isInBound) {
                breakoutAssignViewModel.remove(dragValue)
            }
            // isShowNotAssignedList chooses between the list and the empty-state view using
            // unassignedInfo alone, not the local search text.
            if (unassignedInfo.isShowNotAssignedList()) {
                NotAssignedVerticalListContent(
                    avatarViewModel,
                    breakoutAssignViewModel.onNotAssignedItemCheckChanged,
                    unassignedInfo,
                    selectStatusState.value,
                    modifier = Modifier
                )
            } else {
                NotAssignedEmpty(
                    modifier = Modifier.padding(top = 16.dp),
                    unassignedInfo = unassignedInfo
                )
            }
        }
        if (selectStatusState.value) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Select-all sends the inverse of header.checkedSelectAll, so when everything is
                // checked it sends false. The click lambda is keyed on header, so a new header
                // builds a new lambda that reads the current checked value.
                WebexText.PrimaryText(
                    modifier = Modifier.weight(1f),
                    text = header.selectAllLabel,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    enabled = header.enableSelectAll,
                    isClickable = header.enableSelectAll,
                    onClick = remember(breakoutAssignViewModel, header) {
                        { breakoutAssignViewModel.onNotAssignedSelectAll.invoke(!header.checkedSelectAll) }
                    }
                )
                // The move-to control is composed only when its button is visible; its enable flag
                // sets highlighting, clickability and the enabled look together.
                if (header.moveToSessionButton.visible) {
                    val moveTo = header.moveToSessionButton
                    Box(
                        contentAlignment = Alignment.TopStart
                    ) {
                        WebexText.PrimaryText(
                            text = moveTo.title,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            color = if (moveTo.enable) webexColors.themeTextColors.themeTextAccentNormal else Color.Unspecified,
                            isClickable = moveTo.enable,
                            enabled = moveTo.enable,
                            onClick = remember {
                                { expanded.value = true }
                            }
                        )
                        WebexPopupMenu.PrimaryPopupMenu(
                            expanded = expanded.value,
                            onDismissRequest = remember {
                                {
                                    expanded.value = false
                                }
                            }
                        ) {
                            val moveList = breakoutAssignViewModel.moveList
                            // One menu item per entry in sessionList; each remembered lambda is
                            // keyed on its own entry, so each item passes its own sessionId.
                            moveList.sessionList.forEach {
                                WebexPopupMenuItem.PrimaryPopupMenuItem(
                                    onClick = remember(breakoutAssignViewModel, it) {
                                        {
                                            // Every menu choice closes the popup right after
                                            // calling moveTo.
                                            breakoutAssignViewModel.moveTo.invoke(it.sessionId)
                                            expanded.value = false
                                        }
                                    }
                                ) {
                                    SessionMenuItemContent(it)
                                }
                            }
                            if (moveList.newBreakoutButton.visible) {
                                WebexPopupMenuItem.PrimaryPopupMenuItem(
                                    onClick = remember(breakoutAssignViewModel) {
                                        {
                                            // The new-breakout entry passes null to moveTo in
                                            // place of a session id and is shown only when
                                            // newBreakoutButton.visible is true.
                                            breakoutAssignViewModel.moveTo.invoke(null)
                                            expanded.value = false
                                        }
                                    }
                                ) {
                                    NewBreakoutMenuItemContent(moveList)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}


/**
 * The field is controlled by the caller: it shows only the value it is given, and every edit goes
 * back through onValueChange.
 */
@Composable
internal fun SearchBox(
    modifier: Modifier,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit
) {
    // The focus manager is read during composition so that the Done callback can use it later.
    val focusManager = LocalFocusManager.current

    // Clearing focus on Done hides the keyboard.
    WebexSearch.SearchEditText(
        modifier = modifier,
        value = value,
        onValueChange = {
            onValueChange(it)
        },
        onMicClear = {
            onValueChange(TextFieldValue(""))
        },
        keyboardOptions = KeyboardOptions.Default.copy(
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
            }
        ),
        placeholder = androidx.compose.ui.res.stringResource(id = R.string.search)
    )
}

/**
 * Chooses between two layouts using the showNoResult flag on the session info.
 */
@Composable
fun NotAssignedEmpty(
    modifier: Modifier = Modifier,
    unassignedInfo: MainSessionInfo,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .fillMaxWidth()
    ) {
        // When the flag is set, a centered title and body are taken from the info, with 8dp
        // between them; otherwise a fixed no-unassigned-users message is shown.
        if (unassignedInfo.showNoResult) {
            WebexText.PrimaryText(
                text = unassignedInfo.noResultTitle,
                textAlign = TextAlign.Center
            )
            WebexText.PrimaryText(
                text = unassignedInfo.noResultContent,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(top = 8.dp)
            )
        } else {
            WebexText.PrimaryText(
                text = stringResource(R.string.breakout_assign_no_unassigned_user)
            )
        }
    }
}

/*
 * Renders the main-session section of breakout assignment: a 48dp header row with the assign
 * action, then a 112dp drop area for participants who are not in any breakout session. Its data
 * comes from the view model's unassigned-info LiveData, which is observed as Compose state so the
 * section recomposes whenever that data changes. A single isShowNotAssignedList result controls
 * two things: whether the assign action is enabled, and whether the drop area shows participant
 * avatars or an empty message. When the drop target reports a participant during a drag, that
 * participant goes to the removal callback.
 */
// Header row with the assign action, followed by a drop target that lists the participants
// not assigned to any breakout session.
@Composable
internal fun MainNotAssignedHorizontalView(
    modifier: Modifier,
    viewModelProvider: () -> BreakoutAssignViewModel,
    onAssignClick: () -> Unit,
    onUserDropRemovedFromSession: (BreakoutSessionContact) -> Unit,
    getContactAvatarByUuid: (UUID, ImageSize) -> LiveData<Avatar>,
    showAssignAction: Boolean
) {
    val viewModel: BreakoutAssignViewModel = viewModelProvider()
    // The initial value is a default MainSessionInfo, so the first composition has something to
    // render before the LiveData emits.
    val unassignedInfo = viewModel.unassignedInfoLiveData.observeAsState(MainSessionInfo()).value
    val context = LocalContext.current
    val resources = context.resources
    // The same flag is used below for both the assign action and the drop-area content, so the two
    // always agree.
    val showNotAssignedList = unassignedInfo!!.isShowNotAssignedList()
    Row(
        modifier = modifier.height(48.dp).padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        WebexText.PrimaryText(
            unassignedInfo.header.title,
            modifier = Modifier.weight(1f).clearAndSetSemantics {
                // With 3 unassigned users, the description is the plural form chosen for 3 with 3
                // formatted in. With none, it falls back to the plain header title.
                contentDescription = resources.run {
                    if (unassignedInfo.unassignedUsers.size > 0) pluralStringResource(this!!,
                        R.plurals.accessibility_breakout_session_not_assigned_title,
                        unassignedInfo.unassignedUsers.size,
                        unassignedInfo.unassignedUsers.size
                    ) else unassignedInfo.header.title
                }
            },
        )
        // Assign is shown as disabled, non-clickable text when there is no list to assign from or
        // the caller hides the action. It is active only when both conditions allow it.
        if (!showNotAssignedList || !showAssignAction) {
            WebexText.DisabledText(
                stringResource(R.string.breakout_assign),
                decoration = TextDecoration.Underline,
            )
        } else {
            WebexText.PrimaryText(
                stringResource(R.string.breakout_assign),
                isClickable = true, underline = true,
                modifier = Modifier.semantics { contentDescription = resources.getString(R.string.breakout_assign_assign_unassigned_user_accessibility) },
                onClick = onAssignClick
            )
        }
    }
    // The lambda receives the drag state and the participant currently reported by the drop
    // target.
    DropTarget<BreakoutSessionContact> { isDragInProgress, participant ->
        participant?.let {
            // The removal callback fires only when a participant is present and a drag is in
            // progress. A null participant does nothing.
            if (isDragInProgress)  onUserDropRemovedFromSession(it)
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(112.dp)
                .run {
                    // Highlights the drop area while a drag is in progress. Otherwise the modifier
                    // is left unchanged.
                    if (isDragInProgress) background(getWebexColors().themeBackgroundColors.themeBackgroundPrimaryActive)
                    else this
                },
            contentAlignment = if (showNotAssignedList) Alignment.CenterStart else Alignment.Center
        ) {
            if (showNotAssignedList) {
                LazyRow(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp)
                ){
                    with(unassignedInfo){
                        val unassignedUsersList =
                            (unassignedUsers + (lobbyUsers.takeIf { showLobbyUsers } ?: emptyList()) + (notInMeetingUsers.takeIf { showNotInMeetingUsers } ?: emptyList()))
                        // Items are keyed by contactId, so a contact must not appear twice across
                        // this group and the unsupported group. Lazy list keys have to be unique.
                        items(
                            count = unassignedUsersList.size,
                            key = {
                                unassignedUsersList[it].contactId
                            }
                        ) { index ->
                            unassignedParticipantContent(unassignedUsersList, getContactAvatarByUuid, index)
                        }
                       // Unsupported users are appended after all other avatars, and only when
                       // their flag is set.
                       if (showUnsupportedUsers) {
                            items(count = unsupportedUsers.size,
                                key = {
                                    unsupportedUsers[it].contactId
                                }) { index ->
                                unsupportedParticipantContent(unsupportedUsers, getContactAvatarByUuid, index)
                            }
                        }
                    }
                }
            } else {
                 // Shown when isShowNotAssignedList is false, centred in the drop area. The area
                 // still accepts drops in this state.
                 WebexText.PrimaryText(
                    stringResource(R.string.breakout_assign_no_unassigned_user),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(vertical = 12.dp),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/*
 * Builds the Compose tile for a breakout participant who has no session yet, plus a helper that
 * formats plural strings from Android resources. NotAssignedItem reads resources from the current
 * context and passes them to the helper to build a single accessibility description. It draws the
 * avatar from the given LiveData, and adds a badge only when the participant has paired
 * participants. The badge number, its test tag and the spoken count all come from the same
 * pairedParticipants size, so they always agree.
 */
/**
 * Resolves a plural with plain Resources, so it can be called inside the semantics lambda, which
 * is not composable.
 */
private fun pluralStringResource(
    resources: Resources,
    @PluralsRes id: Int,
    count: Int,
    vararg formatArgs: Any?
): String {
    // The count only chooses the plural form; it is not inserted into the text, so a caller that
    // wants the number shown must also pass it among formatArgs.
    return resources.getQuantityString(id, count, *formatArgs)
}

// A participant not yet assigned to a breakout session: avatar, paired-count badge and name.
@Composable
internal fun NotAssignedItem(
    participant: BreakoutSessionParticipant,
    data: LiveData<Avatar>
) {
    // Resources are read here, during composition, because the semantics block below runs outside
    // it.
    val resources = LocalContext.current.resources
    // Merging descendants and then clearing their semantics makes the tile one focus stop. The
    // avatar, badge and name no longer speak on their own, and only the description set below is
    // read.
    Column(
        modifier = Modifier
            .semantics(mergeDescendants = true) {}
            .clearAndSetSemantics {
                // With three paired participants, the plural for 3 is chosen and filled with the
                // display name, the user specifier and 3; with none, only the display name is
                // read.
                contentDescription = if (participant.pairedParticipants.isNotEmpty()) {
                    pluralStringResource(
                        resources,
                        R.plurals.accessibility_breakout_session_paired_item,
                        participant.pairedParticipants.size,
                        participant.displayName,
                        participant.userSpecifier,
                        participant.pairedParticipants.size
                    )
                } else {
                    participant.displayName
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 80 dp width matches the name text below; the 40 dp avatar is centred in it and the
        // badge is pinned to its bottom-right corner.
        Box(
            modifier = Modifier.width(80.dp),
            contentAlignment = Alignment.TopStart
        ) {
            AvatarImage(
                data,
                Modifier
                    .size(40.dp)
                    .align(Alignment.Center),
                false
            )
            // Same condition as the description above, so the badge appears exactly when the
            // paired count is spoken.
            if (participant.pairedParticipants.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .defaultMinSize(minWidth = 30.dp)
                        .clip(CircleShape)
                        .background(webexColors.badgeColors.badgeBackground)
                        .align(Alignment.BottomEnd)
                        .testTag("breakout_not_assign_badge_tag"),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The test tag carries the count, for example "badge indicator 2", so tests
                    // can check the number shown.
                    WebexText.PrimaryText(
                        text = participant.pairedParticipants.size.toString(),
                        modifier = Modifier.testTag("badge indicator ${participant.pairedParticipants.size}"),
                        fontSize = FontSize.SMALL,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        textColor = webexColors.badgeColors.badgeText
                    )
                    // Marked decorative because the merged description already states the paired
                    // count.
                    Icon(
                        painter = painterResource(R.drawable.ic_people_12),
                        contentDescription = null,
                        tint = webexColors.badgeColors.badgeText
                    )
                }
            }
        }
        // Long names wrap to two lines and then end in an ellipsis; the enabled state follows the
        // participant's movable flag.
        WebexText.PrimaryText(
            text = participant.displayName,
            modifier = Modifier.width(80.dp),
            fontSize = FontSize.MEDIUM,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            enabled = participant.movable
        )
    }
}

/*
 * Renders the assigned breakout sessions as a header above a session list, with all data coming
 * from the view model's assignedInfoLiveData. Each emission recomposes the whole column. Most
 * header and list callbacks are the view model's own handlers. Participant buttons, avatar loading
 * and one header action go to the caller's lambdas instead.
 */
@Composable
fun AssignedVerticalListView(
    onParticipantButtonClick: ((BreakoutSessionParticipantActionButtonType, BreakoutSessionContact) -> Unit)? = null,
    getContactAvatarByUuid: (UUID, ImageSize) -> LiveData<Avatar>,
    getViewModel: () -> BreakoutAssignViewModel,
    modifier: Modifier,
    onHeaderActionConfirm: (BreakoutAssignmentActionType) -> Unit
) {
    // getViewModel runs on every recomposition, so it must keep returning the same instance for
    // the observed LiveData to stay stable.
    val viewModel = getViewModel()
    // Until the LiveData first emits, a default BreakoutSessionsInfo stands in, so the first frame
    // shows that default instead of waiting.
    val assignedSessionsInfo =
        viewModel.assignedInfoLiveData.observeAsState(initial = BreakoutSessionsInfo()).value
    val sessionsList = assignedSessionsInfo.breakoutSessionItemList
    // The header count is taken from the item list size rather than from the header model, so it
    // always matches the rows drawn below; three sessions give 3.
    val assignedItemsNumber = sessionsList.size
    val assignedSessionsInfoHeader = assignedSessionsInfo.header

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AssignedHeader(
            assignedSessionsInfoHeader.title,
            assignedItemsNumber,
            assignedSessionsInfoHeader.addSessionButton.visible,
            assignedSessionsInfoHeader.addSessionButton.title,
            assignedSessionsInfoHeader.addSessionButton.enable,
            assignedSessionsInfoHeader.moreButton.visible,
            assignedSessionsInfoHeader.moreButton.title,
            assignedSessionsInfoHeader.moreButton.enable,
            viewModel.onAddSessionClick,
            viewModel.getBreakoutAssignmentMoreOptionItems,
            { actionType: BreakoutAssignmentActionType ->
                // OnlyAssignedCanJoin goes to the caller, every other action to the view model
                if (actionType == BreakoutAssignmentActionType.OnlyAssignedCanJoin) {
                    onHeaderActionConfirm.invoke(actionType)
                } else {
                    viewModel.onOptionItemClick.invoke(actionType)
                }
            }
        )

        // Arguments are positional, so their order must match BreakoutSessionListView's
        // parameters; onParticipantButtonClick may be null when the caller passes none.
        BreakoutSessionListView(
            sessionsList,
            viewModel.isItemCollapsed,
            viewModel.onHeaderItemClick,
            viewModel.onHeaderButtonControlClick,
            viewModel.onMoreClick,
            viewModel.onAssignmentMoreMenuItemClick,
            viewModel.onDetailItemClick,
            onParticipantButtonClick,
            true,
            getContactAvatarByUuid,
            viewModel.onUserDropToSession,
            viewModel.onEditBreakoutSessionName,
        )
    }
}


// True when there are unassigned users, or enabled lobby, not-in-meeting or unsupported users to list
@Composable
private fun MainSessionInfo.isShowNotAssignedList(): Boolean {
    // For example, with no unassigned users, showLobbyUsers true and two lobby users the result is
    // true; if showLobbyUsers is false, those lobby users are not counted and the result is false.
    return (unassignedUsers.size > 0 ||
            (showLobbyUsers && lobbyUsers.size > 0) ||
            (showNotInMeetingUsers && notInMeetingUsers.size > 0) ||
            (showUnsupportedUsers && unsupportedUsers.size > 0))
}

/*
 * Draws a clickable header row for a breakout-session group list, made of an arrow icon, the title
 * and, when a description is given, an info icon that opens a dropdown showing that description.
 * Tapping the row only calls onHeaderClick. The caller owns the expand state and passes it back as
 * expandableList, which picks the arrow and the spoken label. The dropdown's open flag and
 * horizontal offset are local remembered state. The info icon's click records a screen x position
 * and sets the flag, and dismissing the menu clears it.
 */
/**
 * Nothing here changes expandableList, so the arrow and label switch only when the caller
 * recomposes with a new value after onHeaderClick.
 */
@Composable
fun NotAssignedVerticalGroupTitle(
    expandableList: Boolean,
    title: String,
    description: String? = null,
    onHeaderClick: () -> Unit
) {
    // Starts false and survives recomposition. Only the info icon's click sets it true, and only
    // onDismissRequest sets it back to false.
    var notAssignedVerticalGroupTitleExpanded by remember { mutableStateOf(false) }
    // The Android View hosting this composition, read so the click handler can ask for its
    // position on screen.
    val view = LocalView.current
    // Holds location[0], the host view's on-screen x in pixels. It stays 0 until the info icon is
    // first tapped, and is then handed to the dropdown as horizontalOffset.
    var notAssignedVerticalGroupTitleOffset by remember { mutableIntStateOf(0) }

    // When expandableList is true the label is the collapsed string, matching the right-pointing
    // arrow below. False gives the expanded string and the down arrow. The title fills the
    // placeholder in either string.
    val headerDescription =
        if (expandableList) stringResource(
            R.string.accessibility_list_collapsed_with_label,
            title
        )
        else stringResource(R.string.accessibility_list_expanded_with_label, title)
    // mergeDescendants turns the whole row into one button node for screen readers, spoken as
    // headerDescription. The title clears its own semantics so it is not read a second time.
    Row(modifier = Modifier
        .semantics(mergeDescendants = true) {
            role = Role.Button
            contentDescription = headerDescription
        }
        .clickable { onHeaderClick() }
        .padding(top = 6.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start) {
        // item title arrow
        Icon(
            painter = painterResource(id = if (expandableList) com.daltadex.teams.palette.R.drawable.ic_arrow_right_regular else com.daltadex.teams.palette.R.drawable.ic_arrow_down_regular),
            tint = webexColors.themeTextColors.themeTextPrimaryNormal,
            modifier = Modifier
                .padding(end = 8.dp)
                .size(16.dp),
            contentDescription = null
        )
        // item title
        WebexText.PrimaryText(
            modifier = Modifier
                .weight(1f, fill = false)
                .clearAndSetSemantics {

                },
            text = title,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 2,
        )
        // With a null description the row holds only the arrow and title. There is no info icon,
        // spacer or dropdown.
        if (description != null) {
            // Gives a small gap between the title and the info icon. The title's weight with fill
            // false lets it shrink and ellipsize so this icon stays visible.
            Spacer(modifier = Modifier.width(4.dp))
            // get top start alignment to make tip icon left top
            Box(contentAlignment = Alignment.TopStart) {
                // item title tip icon
                Icon(
                    painter = painterResource(id = R.drawable.ic_info_12),
                    tint = webexColors.themeTextColors.themeTextPrimaryNormal,
                    modifier = Modifier
                        .size(14.dp)
                        .clickable(onClick = {
                            // calculate the screen location of the current view for tip dropdown
                            val location = IntArray(2)
                            view.getLocationOnScreen(location)
                            notAssignedVerticalGroupTitleOffset = location[0]
                            notAssignedVerticalGroupTitleExpanded = true
                        }),
                    contentDescription = stringResource(id = R.string.breakout_session_not_assigned_item_header_tip_accessibility),
                )
                // item title tip dropdown
                CustomizeDropdownMenu(
                    offset = DpOffset(
                        20.dp,
                        0.dp
                    ),
                    expanded = notAssignedVerticalGroupTitleExpanded,
                    onDismissRequest = {
                        notAssignedVerticalGroupTitleExpanded = false
                    },
                    horizontalOffset = notAssignedVerticalGroupTitleOffset
                ) {
                    // Caps the menu at 320.dp wide, so a long description wraps inside it instead
                    // of widening it.
                    Column(
                        modifier = Modifier
                            .background(WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSolidPrimaryNormal)
                            .widthIn(max = 320.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // softWrap is true here, so the description can run over several lines,
                        // unlike the header title, which is held to one unwrapped line.
                        WebexText.PrimaryText(
                            modifier = Modifier.padding(
                                start = 16.dp,
                                end = 16.dp
                            ),
                            text = description,
                            fontSize = FontSize.MEDIUM,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = true,
                            
                        )
                    }
                }
            }
        }
    }
}

/*
 * Builds the edit-mode screen for breakout users who are not yet in a session: a header, a drag
 * area with a drop zone, a divider and a movable user list, all inside a modal bottom sheet for
 * choosing a target session. Two view-model LiveData streams are collected into one remembered
 * state holder, which also owns the sheet state. A move is a two-step sequence: the list's move
 * action records the pending move and opens the sheet, then the sheet's move action applies it to
 * the chosen session and closes the sheet. A local drag state, set by the list, drives the drop
 * zone and hides the list while a drag is running.
 */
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
        breakoutAssignmentInfoState = breakoutAssignViewModel.breakoutAssignmentInfoLiveData.observeAsState(BreakoutAssignmentInfo()),
        unassignedInfoState = breakoutAssignViewModel.unassignedInfoLiveData.observeAsState(MainSessionInfo())
    )

    val notAssignedUsers = notAssignedState.breakoutAssignmentInfoState.value.unassignedInfo

    val notAssignedHeader = notAssignedUsers.header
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
                info = moveInfo,
                function = remember(this, breakoutAssignViewModel, scope, notAssignedState) {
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
            list = notAssignedUsers.mainSessionUsers,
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
                isPreviewMode = notAssignedUsers.isPreview,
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

/*
 * Provides the breakout assignment controls: a text button that passes its label, enabled state
 * and click straight to WebexButton.JoinButton, and a "more" icon that logs each tap under TAG
 * before calling the caller's handler.
 */
/**
 * Shared log tag for this file's click logging.
 */
private const val TAG = "CallBreakoutSession"

@Composable
fun NormalButtonControl(text: String, shouldEnable: Boolean, contentDescription: String, onClick: () -> Unit) {
    WebexButton.JoinButton(onClick = onClick, text = text, contentDescription = contentDescription, enabled = shouldEnable)
}

@Composable
private fun MoreImageButtonControl(onClick: () -> Unit) {
    val painter = painterResource(id = R.drawable.ic_more_20)
    val description = stringResource(R.string.breakout_assign_more_accessibility)
    val modifier = Modifier
    // Logs the click before forwarding it to the caller
    val onMoreButtonClick = remember(onClick) {
        {
            TeamsLogger.debug(TAG, "more button in breakout clicked")
            onClick()
        }
    }
    // Clickable makes the icon tappable, and the description labels it for accessibility.
    Image(
        painter = painter,
        contentDescription = description,
        modifier = modifier.clickable(onClick = onMoreButtonClick)
    )
}

/*
 * Composable helpers for a breakout-session assignment screen. One builds and remembers a
 * BreakoutAssignState from a modal bottom sheet state and two State holders for assignment and
 * unassigned info; three thin wrappers map participant or contact models onto
 * NotAssignedDetailItem and AssignedDetailItem rows, setting padding, checkbox visibility and
 * click wiring.
 */
@Composable
fun rememberBreakoutAssignState(
    state: ModalBottomSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        // The sheet never rests half expanded.
        confirmValueChange = remember {
            { state -> state != ModalBottomSheetValue.HalfExpanded }
        }
    ),
    breakoutAssignmentInfoState: State<BreakoutAssignmentInfo>,
    unassignedInfoState: State<MainSessionInfo>
): BreakoutAssignState {
    // Only the sheet state is a remember key, so the BreakoutAssignState is rebuilt only when a
    // different sheet state is passed; passing new info State objects alone keeps the old
    // instance.
    return remember(state) {
        BreakoutAssignState(
            state,
            breakoutAssignmentInfoState,
            unassignedInfoState
        )
    }
}

@Composable
fun NotAssignedLeafItem(item: BreakoutSessionContact, liveAvatar: LiveData<Avatar>, isHeader: Boolean) {
    // Leaf contacts are indented 20 dp from the start so they sit under their parent row, and no
    // checkbox arguments are passed.
    NotAssignedDetailItem(
        contact = item,
        reserveSpace = isHeader,
        modifier = Modifier.padding(start = 20.dp),
        liveAvatar = liveAvatar
    )
}

@Composable
fun NotAssignedNormalItem(
    item: BreakoutSessionParticipant,
    showCheckbox: Boolean = true,
    liveAvatar: LiveData<Avatar>,
    onCheckedChange: ((sessionId: UUID, checked: Boolean) -> Unit)? = null
) {
    // The checkbox shows only when both the item's own flag and the caller's showCheckbox are
    // true; for example, an item flag of true with a caller value of false hides it.
    NotAssignedDetailItem(
        contact = item,
        checked = item.checked,
        selectable = item.showCheckbox && showCheckbox,
        onCheckedClick = onCheckedChange,
        liveAvatar = liveAvatar,
        modifier = Modifier
    )
}

@Composable
fun AssignedNormalItem(
    modifier: Modifier,
    item: BreakoutSessionParticipant,
    liveAvatar: LiveData<Avatar>,
    onClick: ((BreakoutSessionContact) -> Unit)? = null,
    onActionClick: ((BreakoutSessionParticipantActionButtonType, BreakoutSessionContact) -> Unit)? = null
) {
    // enableClick is false whenever no onClick is given, and the action buttons always come from
    // the item itself.
    AssignedDetailItem(
        item,
        liveAvatar = liveAvatar,
        isClickable = onClick != null,
        onDetailItemClick = onClick,
        participantsActionButtons = item.actionButtons,
        onParticipantsActionBtnClick = onActionClick,
        modifier = modifier
    )
}

/*
 * Renders one row for an unassigned breakout-session contact: a leading checkbox slot, an avatar
 * and the display name. When the row is selectable, the whole row is toggleable and reports the
 * contact's id and the new checked value through onCheckedClick. The checked state is supplied by
 * the caller, so the box changes only when the caller passes the new value back in.
 */
// The detail row shown for a contact who is not assigned, with its optional checkbox, avatar and name.
@Composable
private fun NotAssignedDetailItem(
  contact: BreakoutSessionContact,
  checked: Boolean = false,
  selectable: Boolean = false,
  reserveSpace: Boolean = false,
  liveAvatar: LiveData<Avatar>,
  onCheckedClick: ((UUID, Boolean) -> Unit)? = null,
  modifier: Modifier
) {
  // The 40dp avatar sits inside a 44dp box, leaving 2dp on each side.
  val avatarSize = 40
  val startSpace = 10
  // semantics(true) merges the children, so accessibility services read the checkbox state and the
  // name as one item; heightIn lets two-line names grow the row past 58dp.
  Row(
    modifier.then(
      if (selectable) {
        // enabled follows contact.enabled, so a disabled contact stays visible but ignores taps.
        Modifier.toggleable(
          value = checked,
          enabled = contact.enabled,
          role = Role.Checkbox,
          interactionSource = rememberInteractionSource(),
          indication = rememberRipple(),
          onValueChange = { value ->
            onCheckedClick?.invoke(contact.contactId, value)
          }
        )
      } else {
        // Rows that are not selectable add no click handling.
        Modifier
      }
    ).fillMaxWidth()
      .semantics(true) {}
      .heightIn(min = 58.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // onCheckedChange is null, so the checkbox only displays state and the row's toggleable
    // handles every click.
    if (selectable) {
      WebexCheckbox.PrimaryCheckbox(
        checked = checked,
        onCheckedChanged = null,
        enabled = contact.enabled
      )
    } else if (reserveSpace) {
      // Invisible checkbox that keeps the row aligned with selectable rows
      WebexCheckbox.PrimaryCheckbox(
        modifier = Modifier.alpha(0f),
        checked = checked,
        onCheckedChanged = null,
        enabled = false
      )
    }
    BoxWithConstraints(
      modifier = Modifier
        .padding(start = startSpace.dp)
        .size(44.dp)
    ) {
      AvatarImage(
        liveAvatar,
        modifier = Modifier
          .size(avatarSize.dp)
          .align(Alignment.Center),
        false
      )
    }
    // Long names are cut with an ellipsis after two lines.
    WebexText.PrimaryText(
      modifier = Modifier
        .padding(start = startSpace.dp),
      text = contact.displayName,
      overflow = TextOverflow.Ellipsis,
      maxLines = 2
    )
  }
}

/*
 * Renders one assigned breakout contact as a 58dp row with an avatar, a one-line display name and
 * an optional one-line secondary text, and a popup menu of participant actions above it. Taps on
 * the row record their position and, when the row is clickable, open the menu and report the
 * contact through the click callback. Picking a menu entry closes the menu and passes the button
 * type with the same contact to the action callback. The two local states, expanded and
 * pressOffset, are shared by the tap handler and the menu, and a small helper formats string
 * resources through the current Android context.
 */
/**
 * Both callbacks and the button list are optional, so a row with no buttons still lays out, and
 * taps on it only reach onDetailItemClick.
 */
@Composable
fun AssignedDetailItem(
    item: BreakoutSessionContact,
    liveAvatar: LiveData<Avatar>,
    isClickable: Boolean = false,
    onDetailItemClick: ((BreakoutSessionContact) -> Unit)? = null,
    participantsActionButtons: List<BreakoutSessionParticipantActionButton>? = null,
    onParticipantsActionBtnClick: ((BreakoutSessionParticipantActionButtonType, BreakoutSessionContact) -> Unit)? = null,
    modifier: Modifier,
) {
    // Holds mutable state for tracking the expanded state of the popup menu.
    var expanded by remember { mutableStateOf(false) }
    // Holds the current offset for positioning the popup menu.
    var pressOffset by remember { mutableStateOf(DpOffset.Zero) }
    // Provides access to the density information, necessary for converting pixels to DP.
    val density = LocalDensity.current
    // Container for all components within the item.
    Box {
        // Conditionally display the popup menu if action buttons are available.
        participantsActionButtons?.let {
            // The menu is composed only when a button list is given; with a null list, setting
            // expanded has nothing to show.
            WebexPopupMenu.PrimaryPopupMenu(
                expanded = expanded, // Controls visibility of the menu.
                modifier = Modifier.testTag("breakout_assigned_item_click_tag"), // Test tag for automation.
                onDismissRequest = { expanded = false }, // Closes the menu.
                pressOffset = pressOffset, // Adjusts the menu position.
            ) {
                // A button appears only when enable, showMenu and visible are all true, so a list
                // where every button fails one check opens an empty menu.
                it.filter { it.enable && it.showMenu && it.visible }.forEach { button ->
                    WebexPopupMenuItem.PrimaryPopupMenuItem(
                        onClick = {
                            expanded = false
                            onParticipantsActionBtnClick?.invoke(button.type, item)
                        },
                        modifier = Modifier.testTag("breakout_assigned_item_popup_content_tag"),
                        text = { button.participantActionLabel() },
                    )
                }
            }
        }
        // Main layout of the item.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = modifier
                .fillMaxWidth()
                .height(58.dp)
                // Adds gesture detection for tapping to show the popup menu.
                .pointerInput(item, isClickable, onDetailItemClick) {
                    // The tap position is always stored, even on a non-clickable row. It is
                    // converted from pixels to dp with the y value negated before it becomes the
                    // menu offset.
                    detectTapGestures(onTap = { 
                        pressOffset = DpOffset(
                            with(density) { it.x.toDp() },
                            with(density) { -it.y.toDp() },
                        )
                        if (isClickable) {
                            // Opening depends only on isClickable, so the menu and the item
                            // callback fire together on each tap of a clickable row.
                            expanded = true
                            // Runs after the menu is set to open, so the caller is notified
                            // whether or not any action buttons exist.
                            onDetailItemClick?.invoke(item)
                        }
                    }) },
        ) {
            // Display the avatar image with appropriate padding and size.
            BoxWithConstraints(modifier = Modifier
                .padding(end = 16.dp)
                .size(44.dp)
                .fillMaxSize()) {
                // The 40dp avatar is centred inside a 44dp box, and the box's 16dp end padding
                // separates it from the text column.
                AvatarImage(avatar = liveAvatar, modifier = Modifier
                    .size(40.dp)
                    .align(Alignment.Center), false)
            }
            // Column for displaying the display name and optional secondary text.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    // Enhances accessibility by setting a combined content description.
                    .clearAndSetSemantics {
                        // This replaces the semantics of the child texts, so a screen reader reads
                        // one label. For example, display name "X" with secondary text "Y" gives
                        // "X, Y".
                        this.contentDescription = if (item.secondaryText.isNotEmpty()) {
                            "${item.displayName}, ${item.secondaryText}"
                        } else {
                            // An empty secondary text falls back to the display name alone, which
                            // avoids a trailing comma and space in the label.
                            item.displayName
                        }
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // Primary display name with ellipsis overflow handling.
                WebexText.PrimaryText(
                    text = item.displayName,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // Secondary text, if present, with a distinct color.
                if (item.secondaryText.isNotEmpty()) {
                    // Uses the same non-empty check as the content description, so the visible
                    // text and the spoken label stay in step.
                    WebexText.PrimaryText(
                        text = item.secondaryText,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        color = WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal,
                    )
                }
            }
        }
    }


}




/*
 * Builds the header row of the assigned breakout sessions list: a title that fills the spare
 * width, an optional add button and an optional more button with its popup menu. The title gets a
 * plural accessibility description built from the session count. Each tap on the more button pulls
 * fresh items from moreMenuItemsProvider into remembered state and sets a visibility flag.
 * Dismissing the menu or picking an item clears that flag, and picking an item also passes its
 * action type to onMoreMenuItemClick.
 */
// Header of the assigned sessions list: the title, the add and more buttons, and the more-options popup menu.
@Composable
internal fun AssignedHeader(
    title: String,
    assignedSessionCount: Int,
    showAddButton: Boolean,
    addButtonTestTag: String,
    addButtonEnabled: Boolean,
    showMoreButton: Boolean,
    moreButtonTestTag: String,
    moreButtonEnabled: Boolean,
    onAddClick: () -> Unit,
    moreMenuItemsProvider: () -> List<BreakoutAssignmentMoreOptionItem>,
    onMoreMenuItemClick: (BreakoutAssignmentActionType) -> Unit,
) {
    val resources = LocalContext.current.resources
    Row(
        modifier = Modifier
            .height(48.dp)
            .padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The lambda is rebuilt only when resources, count or title change. The count is passed
        // twice, once as the plural quantity and once after title in the format arguments, so a
        // count of 3 picks the plural form for 3 and also fills in 3.
        val titleSemantics = remember<SemanticsPropertyReceiver.() -> Unit>(resources, assignedSessionCount, title) {
            {
                contentDescription = pluralStringResource(
                    resources,
                    R.plurals.breakout_sessions_header_accessibility,
                    assignedSessionCount,
                    title,
                    assignedSessionCount
                )
            }
        }
        // weight(1f) gives the title all the width the buttons leave, which pushes the buttons to
        // the end of the row.
        WebexText.PrimaryText(
            text = title,
            modifier = Modifier
                .weight(1f)
                .semantics(properties = titleSemantics)
        )
        // Both states survive recomposition. Items start empty, so the menu has no entries until
        // the first more click fills them.
        val isPopupMenuShow = remember { mutableStateOf(false) }
        val items = remember {
            mutableStateOf<List<BreakoutAssignmentMoreOptionItem>>(emptyList())
        }
        AssignedHeaderButton(
            isVisible = showAddButton,
            text = addButtonTestTag,
            enabled = addButtonEnabled,
            onClickLabel = stringResource(R.string.accessibility_breakout_add_button),
            onClick = onAddClick
        )

        // The gap appears only when both buttons are visible, so a single button sits without
        // extra space.
        if (showMoreButton && showAddButton) {
            Spacer(Modifier.width(20.dp))
        }

        Box(contentAlignment = Alignment.TopStart) {
            // The provider is called at click time, not at composition. The menu therefore shows
            // the options as they were when it opened, and that snapshot stays until the next
            // click.
            val onMoreClick = remember(moreMenuItemsProvider) {
                {
                    val providedItems = moreMenuItemsProvider()
                    items.value = providedItems
                    isPopupMenuShow.value = true
                }
            }

            AssignedHeaderButton(
                isVisible = showMoreButton,
                text = moreButtonTestTag,
                enabled = moreButtonEnabled,
                onClickLabel = stringResource(R.string.accessibility_breakout_more_button),
                onClick = onMoreClick
            )
            // This needs no remember keys because it touches only remembered state. The trailing
            // Unit makes the lambda's type () -> Unit.
            val onDismiss = remember {
                {
                    isPopupMenuShow.value = false
                    Unit
                }
            }
            WebexPopupMenu.PrimaryPopupMenu(
                isPopupMenuShow.value,
                onDismiss
            ) {
                // This loops over the stored snapshot, so an empty list gives an open menu with no
                // entries.
                for (item in items.value) {
                    val itemEnabled = item.enable
                    // The lambda is keyed on the callback and the item. It hides the menu before
                    // passing the item's type on, so the menu closes even if the callback changes
                    // the screen.
                    val onItemClick = remember(onMoreMenuItemClick, item) {
                        {
                            isPopupMenuShow.value = false
                            onMoreMenuItemClick(item.type)
                            Unit
                        }
                    }
                    WebexPopupMenuItem.PrimaryPopupMenuItem(
                        onClick = onItemClick,
                        enabled = itemEnabled,
                        text = { assignedHeaderItemLabel(item) }
                    )
                }
            }
        }
    }
}

/*
 * Defines a header text button that emits a clickable PrimaryText only when visible, plus an IDE
 * preview that renders AssignedVerticalListView inside the app theme.
 */
// Clickable header text, shown only when isVisible is set.
@Composable
private fun AssignedHeaderButton(
    isVisible: Boolean,
    text: String,
    enabled: Boolean,
    onClickLabel: String,
    onClick: () -> Unit
) {
    // When isVisible is false nothing is emitted, so the header takes no layout space.
    if (isVisible) {
        WebexText.PrimaryText(
            text = text,
            enabled = enabled,
            isClickable = true,
            
            onClick = onClick
        )
    }
}


/*
 * Shows a breakout session timer banner that asks the caller's supplier for a fresh timer bar
 * about once a second. A remembered counter keys a LaunchedEffect: each run stores the supplier's
 * result, waits one second and bumps the counter, which restarts the effect. The banner appears
 * only while the stored timer bar has a type other than None and non-empty text. Its semantics are
 * replaced with one description, and it becomes an accessible button only when the action button
 * is visible and enabled.
 */
// Breakout session status bar: a timer banner refreshed once a second, with its accessibility semantics.
@Composable
fun BreakoutSessionStatusBar(
    modifier: Modifier = Modifier,
    button: BreakoutActionButton? = null,
    horizontal: Arrangement.Horizontal = Arrangement.Center,
    onClickAction: () -> Unit = {},
    showStatusIcon: (BreakoutAssignmentHeaderType) -> Boolean,
    customIndicatorImgRscId: (BreakoutAssignmentHeaderType) -> Int?,
    getBreakoutSessionTimerBar: () -> BreakoutSessionTimerBar
) {
    // Only used as the effect key; its value is never displayed, so the starting value of 1
    // carries no meaning.
    val timeState = remember { mutableIntStateOf(1) }
    // Latest snapshot from the supplier; everything below reads this rather than calling the
    // supplier during composition.
    val timerBar = remember { mutableStateOf(BreakoutSessionTimerBar()) }
    // Each tick bumps the counter, which restarts the effect and pulls a fresh timer bar.
    LaunchedEffect(timeState.intValue) {
        // Fetching before the delay means the first value appears right after the first
        // composition instead of one second later.
        timerBar.value = getBreakoutSessionTimerBar()
        delay(TimeUnit.SECONDS.toMillis(1L))
        timeState.intValue++
    }

    if (timerBar.value.timerType != BreakoutAssignmentHeaderType.None && timerBar.value.timerBarText.isNotEmpty()) {
        val text = timerBar.value.timerBarText
        val editText = stringResource(R.string.breakout_assign_edit_accessibility)

        // Keyed on the button, edit text and callback; the description is read from timerBar
        // inside the block rather than captured.
        val modifierWithAccess = modifier.clearAndSetSemantics(remember<SemanticsPropertyReceiver.() -> Unit>(button, editText, onClickAction) {
            {
                if (button != null && button.visible && button.enable) {
                    // For example, a description "3 minutes left" becomes "3 minutes left,"
                    // followed by the edit text.
                    contentDescription = timerBar.value.timerBarDescription + "," + editText
                    role = Role.Button
                    onClick {
                        onClickAction()
                        // Returning true reports the accessibility click as handled.
                        true
                    }
                } else {
                    contentDescription = timerBar.value.timerBarDescription
                }
            }
        })

        val bannerType = when (timerBar.value.timerType) {
            BreakoutAssignmentHeaderType.SessionDuration -> BannerType.SUCCESS
            BreakoutAssignmentHeaderType.AutoEndDuration -> BannerType.ANNOUNCEMENT
            BreakoutAssignmentHeaderType.ClosingTimeout -> BannerType.WARNING
            BreakoutAssignmentHeaderType.None -> BannerType.ANNOUNCEMENT
        }

        WebexBanner.CustomizeIndicatorIconBanner(
            modifier = modifierWithAccess,
            bannerType = bannerType,
            text = text,
            actionButtonEnable = button?.enable ?: false,
            buttonTitle = button?.title ?: "",
            showCloseButton = button?.visible ?: false,
            customIndicatorImgRscId = customIndicatorImgRscId(timerBar.value.timerType),
            showIcon = showStatusIcon(timerBar.value.timerType),
            horizontalArrangement = horizontal,
            onClick = onClickAction,
        )
    }
}

/*
 * Renders the breakout-assignment list of participants who are in no room, split into unassigned,
 * lobby, not-in-meeting and unsupported sections inside a DragListTarget. All rows come from one
 * MainSessionInfo snapshot, whose show flags decide which sections appear. Four remembered
 * booleans let each section header collapse its rows. Every row, including the one handed to
 * DragListTarget, is drawn by NotAssignedItemVertical with the same avatar view model, check
 * callback and selection flag.
 */
// Lists the users not yet assigned to a breakout room, grouped into collapsible sections.
@Composable
private fun NotAssignedVerticalListContent(
    avatarViewModel: AvatarViewModel,
    onItemCheckChanged: (UUID, Boolean) -> Unit,
    info: MainSessionInfo,
    isInSelectStatus: Boolean = true,
    modifier: Modifier = Modifier,
) {
    // Each section starts expanded. The flags live only while this composable stays in
    // composition, so they reset to false when it leaves and returns.
    var unassignedCollapsed by remember { mutableStateOf(false) }
    var unsupportedCollapsed by remember { mutableStateOf(false) }
    var notInMeetingCollapsed by remember { mutableStateOf(false) }
    var lobbyCollapsed by remember { mutableStateOf(false) }
    DragListTarget<BreakoutSessionParticipant>(
        modifier = modifier,
        shadowContents = { item ->
            NotAssignedItemVertical(
                avatarViewModel,
                onItemCheckChanged,
                isInSelectStatus,
                item
            )
        }
    ) {
        // Only the header is gated by showUnassignedUsersTitle. When it is false, nothing can flip
        // unassignedCollapsed, so the unassigned rows always show.
        if (info.showUnassignedUsersTitle) {
            item {
                UnassignedTitle(info, unassignedCollapsed) {
                    unassignedCollapsed = !unassignedCollapsed
                }
            }
        }

        // An empty unassignedUsers list adds no rows but does not hide the header.
        if (!unassignedCollapsed) {
            // All four sections share one lazy scope, so a contactId must be unique across every
            // section. Compose lazy lists reject duplicate keys at runtime.
            items(
                items = info.unassignedUsers,
                key = { user -> user.contactId },
                contentType = { user -> user }
            ) { user ->
                NotAssignedItemVertical(
                    avatarViewModel,
                    onItemCheckChanged,
                    isInSelectStatus,
                    user
                )
            }
        }

        // Lobby, not-in-meeting and unsupported differ from the unassigned section: their rows sit
        // inside the show check, so a false flag hides both the header and the rows.
        if (info.showLobbyUsers) {
            item {
                LobbyTitle(info, lobbyCollapsed) {
                    // Toggling a flag triggers recomposition, which adds or drops this section's
                    // rows while leaving the header in place.
                    lobbyCollapsed = !lobbyCollapsed
                }
            }

            if (!lobbyCollapsed) {
                items(
                    items = info.lobbyUsers,
                    key = { user -> user.contactId },
                    contentType = { user -> user }
                ) { user ->
                    NotAssignedItemVertical(
                        avatarViewModel,
                        onItemCheckChanged,
                        isInSelectStatus,
                        user
                    )
                }
            }
        }

        // Sections are emitted in the order unassigned, lobby, not-in-meeting, unsupported. That
        // fixed order is the order they appear on screen.
        if (info.showNotInMeetingUsers) {
            item {
                NotInMeetingTitle(info, notInMeetingCollapsed) {
                    notInMeetingCollapsed = !notInMeetingCollapsed
                }
            }

            if (!notInMeetingCollapsed) {
                items(
                    items = info.notInMeetingUsers,
                    key = { user -> user.contactId },
                    contentType = { user -> user }
                ) { user ->
                    NotAssignedItemVertical(
                        avatarViewModel,
                        onItemCheckChanged,
                        isInSelectStatus,
                        user
                    )
                }
            }
        }

        if (info.showUnsupportedUsers) {
            item {
                UnsupportedTitle(info, unsupportedCollapsed) {
                    unsupportedCollapsed = !unsupportedCollapsed
                }
            }
            if (!unsupportedCollapsed) {
                // Unlike the other sections, these rows pass no contentType.
                items(
                    items = info.unsupportedUsers,
                    key = { user -> user.contactId }
                ) { user ->
                    NotAssignedItemVertical(
                        avatarViewModel,
                        onItemCheckChanged,
                        isInSelectStatus,
                        user
                    )
                }
            }
        }
    }
}

/*
 * Builds the Compose rows used to assign meeting participants to breakout sessions. A not-assigned
 * participant is drawn with its paired participants nested beneath it. Each avatar is fetched as
 * LiveData, either through AvatarViewModel or through a supplied lookup. The session list is a
 * drag target whose lazy column emits, for each session, one header row and, when that session is
 * expanded, one row per participant. User actions leave through the callbacks passed in, most of
 * them nullable.
 */
/**
 * Shows a not assigned participant followed by its paired participants.
 * */
@Composable
internal fun NotAssignedItemVertical(
    model: AvatarViewModel,
    onCheckedChange: (UUID, Boolean) -> Unit,
    showCheckbox: Boolean = true,
    participant: BreakoutSessionParticipant
) {
    // Looks up the avatar by contactId at small size; the row observes the returned LiveData.
    val data = model.getContactAvatarByUuid(
        participant.contactId,
        ImageSize.Small
    )
    // Only this top-level row receives onCheckedChange, so a checkbox change reports the
    // participant's UUID and never a paired entry's.
    NotAssignedNormalItem(
        participant,
        showCheckbox,
        data,
        onCheckedChange
    )
    if (participant.pairedParticipants.size > 0) {
        participant.pairedParticipants.forEach { item ->
            val nestedData = model.getContactAvatarByUuid(
                item.contactId,
                ImageSize.Small
            )
            // A paired row shows a checkbox only when both the parent's own showCheckbox flag and
            // the caller's showCheckbox are true; for example, true and false hides it.
            NotAssignedLeafItem(
                item,
                nestedData,
                participant.showCheckbox && showCheckbox
            )
        }
    }
}

/**
 * Lays out breakout sessions inside a DragListTarget: the content lambda draws the participant
 * being dragged, and lazyColumnContent supplies the list rows.
 */
@Composable
fun BreakoutSessionListView(
    breakoutSessionItemList: List<BreakoutSessionItem>,
    isItemCollapsed: (itemKey: String) -> Boolean,
    onHeaderItemClick: (sessionId: String) -> Unit,
    onHeaderButtonControlClick: (sessionId: String, sessionName: String, button: BreakoutSessionActionButtonType) -> Unit,
    getMoreOptions: ((sessionId: UUID) -> List<BreakoutAssignmentMoreOptionItem>)? = null,
    onAssignmentAction: ((action: BreakoutAssignmentActionType, sessionId: UUID) -> Unit)? = null,
    onContactSelected: ((contact: BreakoutSessionContact) -> Unit)? = null,
    onParticipantButtonClick: ((type: BreakoutSessionParticipantActionButtonType, contact: BreakoutSessionContact) -> Unit)? = null,
    showCheckbox: Boolean = true,
    getContactAvatarByUuid: (uuid: UUID, size: ImageSize) -> LiveData<Avatar>,
    onContactDrop: ((src: BreakoutSessionContact, destSessionId: UUID) -> Unit)? = null,
    getActionResult: ((sessionId: UUID, sessionName: String) -> BreakoutAssignmentActionResult)? = null
) {
    DragListTarget(
        modifier = Modifier,
        shadowContents = @Composable { src: BreakoutSessionParticipant ->
            val avatar = getContactAvatarByUuid(src.contactId, ImageSize.Small)
            // The dragged participant is rendered as an assigned row with 16dp padding on both
            // sides.
            AssignedNormalItem(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                item = src,
                liveAvatar = avatar
            )
        },
        content = remember(
            breakoutSessionItemList,
            isItemCollapsed,
            onHeaderItemClick,
            onHeaderButtonControlClick,
            getMoreOptions,
            onAssignmentAction,
            onContactSelected,
            onParticipantButtonClick,
            showCheckbox,
            getContactAvatarByUuid,
            onContactDrop,
            getActionResult
        ) {
            {
                // The row builder is remembered against every parameter, so it is rebuilt only
                // when one of them changes. Each session contributes a header and, if expanded,
                // its participant rows.
                breakoutSessionItemList.forEachIndexed { i, item ->

                    val itemCollapsed = isItemCollapsed(item.sessionId.toString())

                    // The header key joins sessionId, name, locked and the collapse state as
                    // strings. For example, an unlocked, collapsed session named "Room A" gives
                    // sessionId + "Room Afalsetrue". Renaming, locking or toggling therefore
                    // produces a new key, and the header is treated as a new item.
                    item(
                        key = "${item.sessionId}" +
                            item.name +
                            item.locked.toString() + itemCollapsed.toString()
                    ) {
                        // This is null when no getMoreOptions callback was supplied.
                        val moreActions = getMoreOptions?.invoke(item.sessionId)

                        // Receives the index and the whole list along with the item; onContactDrop
                        // is passed as headerContent.
                        BreakoutSessionListViewItem(
                            headerContent = onContactDrop,
                            item = item,
                            i = i,
                            breakoutSessionItemList = breakoutSessionItemList,
                            itemCollapsed = itemCollapsed,
                            moreActions = moreActions,
                            onHeaderItemClick = onHeaderItemClick,
                            onHeaderButtonControlClick = onHeaderButtonControlClick,
                            onAssignmentAction = onAssignmentAction,
                            getActionResult = getActionResult,
                            showCheckbox = showCheckbox
                        )
                    }

                    // Collapsed sessions emit only their header row.
                    if (!itemCollapsed) {
                        val size = item.participants.size
                        // Participant keys concatenate contactId and sessionId, so the same
                        // contact listed under different sessions yields distinct keys. The
                        // contentType is the participant object itself.
                        items(
                            count = size,
                            key = { i ->
                                val participant = item.participants[i]
                                "${participant.contactId}" +
                                    "${participant.sessionId}"
                            },
                            itemContent = { i ->

                                BreakoutSessionParticipantItem(
                                    participants = item.participants,
                                    i = i,
                                    getContactAvatarByUuid = getContactAvatarByUuid,
                                    onContactSelected = onContactSelected,
                                    onParticipantButtonClick = onParticipantButtonClick
                                )
                            },
                            contentType = { i ->
                                item.participants[i]
                            }
                        )
                    }
                }
            }
        }
    )
}

/**
 * Shows a paired contact of an assigned participant through AssignedDetailItem. It adds 20dp of
 * start padding to the caller's modifier and hides the status.
 */
@Composable
fun AssignedLeafItem(
    item: BreakoutSessionContact,
    liveAvatar: LiveData<Avatar>,
    modifier: Modifier
) {
    AssignedDetailItem(
        modifier = modifier.padding(start = 20.dp),
        item = item,
        liveAvatar = liveAvatar,
        
    )
}
