/*
 * The pieces of the breakout assignment screen that its composables call and no other file holds:
 * the screen's state holders (the bottom sheet with the two live values, the toolbar menu's open
 * flag), the move-to sheet and the coroutine that closes it, the toolbar's trailing buttons, the
 * select toggle of the people in no session, the move-to menu's rows, the titles of the groups of
 * people in no session, a person of the horizontal strip (draggable onto a session), a session's
 * header and rows in the sessions list, the bold runs of a confirmation text, and the forms in
 * which the screen calls the toolkit's dialog, banners and search field.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.BreakoutAssignmentActionResult
import com.daltadex.scf.commonhead.models.BreakoutAssignmentActionType
import com.daltadex.scf.commonhead.models.BreakoutAssignmentFooter
import com.daltadex.scf.commonhead.models.BreakoutAssignmentInfo
import com.daltadex.scf.commonhead.models.BreakoutAssignmentMoreOptionItem
import com.daltadex.scf.commonhead.models.BreakoutAssignmentMoveInfo
import com.daltadex.scf.commonhead.models.BreakoutSessionActionButtonType
import com.daltadex.scf.commonhead.models.BreakoutSessionContact
import com.daltadex.scf.commonhead.models.BreakoutSessionItem
import com.daltadex.scf.commonhead.models.BreakoutSessionParticipant
import com.daltadex.scf.commonhead.models.BreakoutSessionParticipantActionButtonType
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.scf.commonhead.models.MainSessionInfo
import com.daltadex.scf.commonhead.models.BreakoutSessionParticipantActionButton
import com.daltadex.teams.R
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.WebexSearch
import com.daltadex.teams.uitoolkit.components.banner.BannerType
import com.daltadex.teams.uitoolkit.components.banner.WebexBanner
import com.daltadex.teams.uitoolkit.components.dialog.WebexAlertDialog
import com.daltadex.teams.uitoolkit.components.menu.WebexPopupMenu
import com.daltadex.teams.uitoolkit.components.menu.WebexPopupMenuItem
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

/** The screen's bottom sheet with the live assignment and the live people in no session. */
@OptIn(ExperimentalMaterialApi::class)
class BreakoutAssignState(
    val modalBottomSheetState: ModalBottomSheetState,
    val breakoutAssignmentInfoState: State<BreakoutAssignmentInfo>,
    val unassignedInfoState: State<MainSessionInfo>
)

/** Whether the toolbar's more menu is open. */
class CommonOpenStatus {
    var isOpen by mutableStateOf(false)
}

/** The move-to sheet of the screen, for the person the host chose to move. */
@Composable
fun ColumnScope.BreakoutAssignmentViewSheet(
    breakoutSessionContactMoveSource: State<BreakoutSessionContact?>,
    moveInfo: State<BreakoutAssignmentMoveInfo>,
    breakoutAssignViewModel: BreakoutAssignViewModel,
    coroutineScope: CoroutineScope,
    breakoutAssignState: BreakoutAssignState
) = BreakoutAssignmentViewSheetContent(
    breakoutSessionContactMoveSource, moveInfo, breakoutAssignViewModel, coroutineScope, breakoutAssignState
).invoke(this)

/** Closes the move-to sheet once a session was picked. */
@OptIn(ExperimentalMaterialApi::class)
class BreakoutAssignmentViewMoveCoroutine(
    private val breakoutAssignState: BreakoutAssignState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        breakoutAssignState.modalBottomSheetState.hide()
    }
}

/** A row of the move-to sheet: the session's name; a tap moves the person there. */
@Composable
fun LazyItemScope.BreakoutSessionItemContent(
    onItemClickListener: (BreakoutSessionContact?, BreakoutSessionItem?) -> Unit,
    contact: BreakoutSessionContact?,
    session: BreakoutSessionItem
) = BreakoutMoveToSessionItem(onItemClickListener, contact, session).invoke(this)

/**
 * The trailing buttons of the screen's top bar: the settings button, and the more button with the
 * menu of what the host may do with the open sessions (reset all sessions first).
 */
fun CustomizeToolbarContent(
    footer: BreakoutAssignmentFooter,
    onResetClick: () -> Unit,
    onMoreIconClick: () -> List<BreakoutAssignmentMoreOptionItem>,
    moreOptions: MutableState<List<BreakoutAssignmentMoreOptionItem>>,
    isShowMoreMenu: MutableState<Boolean>,
    onMoreMenuItemClick: (BreakoutAssignmentActionType) -> Unit,
    onSettingClick: () -> Int,
    showCancelIcon: Boolean,
    menuState: CommonOpenStatus,
    isEditable: Boolean,
    menuIndex: MutableState<Int>,
    breakoutSettingsViewModel: BreakoutSettingsViewModel?
): @Composable RowScope.() -> Unit = {
    if (breakoutSettingsViewModel != null) {
        Image(
            painter = painterResource(R.drawable.ic_settings_regular),
            contentDescription = stringResource(R.string.breakout_assign_settings_accessibility),
            modifier = Modifier.padding(end = 16.dp).clickable { menuIndex.value = onSettingClick() }
        )
    }
    Box {
        Image(
            painter = painterResource(R.drawable.ic_more_20),
            contentDescription = stringResource(R.string.breakout_assign_more_accessibility),
            modifier = Modifier.padding(end = 16.dp).clickable {
                moreOptions.value = onMoreIconClick()
                isShowMoreMenu.value = true
                menuState.isOpen = true
            }
        )
        val close = {
            isShowMoreMenu.value = false
            menuState.isOpen = false
        }
        WebexPopupMenu.PrimaryPopupMenu(expanded = isShowMoreMenu.value, onDismissRequest = close) {
            // Reset takes everyone out of the sessions; it is offered while they are not open.
            if (footer.actionButton.type == BreakoutAssignmentActionType.StartSessions) {
                WebexPopupMenuItem.PrimaryPopupMenuItem(onClick = { close(); onResetClick() }) {
                    WebexText.PrimaryText(text = stringResource(R.string.breakout_assign_reset_all))
                }
            }
            moreOptions.value.forEach { item ->
                WebexPopupMenuItem.PrimaryPopupMenuItem(onClick = { close(); onMoreMenuItemClick(item.type) }, enabled = item.enable) {
                    WebexText.PrimaryText(text = item.title, enabled = item.enable)
                }
            }
        }
    }
}

/** The select toggle of the people in no session: in select mode the label says done; leaving it unchecks them all. */
fun onSelectClick(
    breakoutAssignViewModel: BreakoutAssignViewModel,
    selectStatusState: MutableState<Boolean>,
    selectsLabelState: MutableState<Int>
) {
    selectStatusState.value = !selectStatusState.value
    selectsLabelState.value = if (selectStatusState.value) R.string.breakout_assign_done else R.string.breakout_assign_select
    if (!selectStatusState.value) breakoutAssignViewModel.onNotAssignedSelectAll(false)
}

/** A session of the move-to menu. */
@Composable
fun SessionMenuItemContent(session: BreakoutSessionItem) = WebexText.PrimaryText(text = session.name)

/** The move-to menu's row that moves the checked people into a new session. */
@Composable
fun NewBreakoutMenuItemContent(moveInfo: BreakoutAssignmentMoveInfo) =
    WebexText.PrimaryText(text = moveInfo.newBreakoutButton.title, enabled = moveInfo.newBreakoutButton.enable)

@Composable
fun UnassignedTitle(info: MainSessionInfo, collapsed: Boolean, onClick: () -> Unit) =
    NotAssignedVerticalGroupTitle(collapsed, stringResource(R.string.breakout_assign_group_not_assigned, info.unassignedUsers.size), onHeaderClick = onClick)

@Composable
fun LobbyTitle(info: MainSessionInfo, collapsed: Boolean, onClick: () -> Unit) =
    NotAssignedVerticalGroupTitle(collapsed, stringResource(R.string.breakout_assign_group_lobby, info.lobbyUsers.size), onHeaderClick = onClick)

@Composable
fun NotInMeetingTitle(info: MainSessionInfo, collapsed: Boolean, onClick: () -> Unit) =
    NotAssignedVerticalGroupTitle(collapsed, stringResource(R.string.breakout_assign_group_not_in_meeting, info.notInMeetingUsers.size), onHeaderClick = onClick)

@Composable
fun UnsupportedTitle(info: MainSessionInfo, collapsed: Boolean, onClick: () -> Unit) =
    NotAssignedVerticalGroupTitle(
        collapsed,
        stringResource(R.string.breakout_assign_group_unsupported, info.unsupportedUsers.size),
        stringResource(R.string.breakout_assign_group_unsupported_tip),
        onClick
    )

/** The tip under a group title, offset from its icon. */
@Composable
fun CustomizeDropdownMenu(
    offset: DpOffset,
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    horizontalOffset: Int,
    content: @Composable ColumnScope.() -> Unit
) = DropdownMenu(expanded = expanded, onDismissRequest = onDismissRequest, offset = offset, content = content)

/** A person of the horizontal strip of people in no session; a long press drags them onto a session. */
@Composable
fun LazyItemScope.unassignedParticipantContent(
    list: List<BreakoutSessionParticipant>,
    getContactAvatarByUuid: (UUID, ImageSize) -> LiveData<Avatar>,
    index: Int
) {
    val participant = list[index]
    DragTarget(dragData = participant, shadowContents = { NotAssignedItem(participant, getContactAvatarByUuid(participant.contactId, ImageSize.Small)) }) {
        NotAssignedItem(participant, getContactAvatarByUuid(participant.contactId, ImageSize.Small))
    }
}

/** A person of the strip who can't join breakout sessions: shown, not draggable. */
@Composable
fun LazyItemScope.unsupportedParticipantContent(
    list: List<BreakoutSessionParticipant>,
    getContactAvatarByUuid: (UUID, ImageSize) -> LiveData<Avatar>,
    index: Int
) = NotAssignedItem(list[index], getContactAvatarByUuid(list[index].contactId, ImageSize.Small))

/**
 * A session's header in the sessions list: the arrow (a tap collapses or expands the session), the
 * name and the number of people, and the more button with the session's menu. People dropped on
 * the header are moved into the session.
 */
@Composable
fun BreakoutSessionListViewItem(
    headerContent: ((BreakoutSessionContact, UUID) -> Unit)?,
    item: BreakoutSessionItem,
    i: Int,
    breakoutSessionItemList: List<BreakoutSessionItem>,
    itemCollapsed: Boolean,
    moreActions: List<BreakoutAssignmentMoreOptionItem>?,
    onHeaderItemClick: (String) -> Unit,
    onHeaderButtonControlClick: (String, String, BreakoutSessionActionButtonType) -> Unit,
    onAssignmentAction: ((BreakoutAssignmentActionType, UUID) -> Unit)?,
    getActionResult: ((UUID, String) -> BreakoutAssignmentActionResult)?,
    showCheckbox: Boolean
) {
    DropTarget<BreakoutSessionParticipant>(modifier = Modifier.fillMaxWidth()) { inBound, dropped ->
        if (dropped != null && inBound) headerContent?.invoke(dropped, item.sessionId)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 44.dp)
                .run { if (inBound) background(WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundPrimaryActive) else this }
                .padding(start = 16.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            NotAssignedVerticalGroupTitle(
                expandableList = itemCollapsed,
                title = stringResource(R.string.breakout_assign_session_title, item.name, item.participants.size),
                onHeaderClick = { onHeaderItemClick(item.sessionId.toString()) }
            )
            Box(modifier = Modifier.weight(1f))
            if (!moreActions.isNullOrEmpty()) {
                var expanded by androidx.compose.runtime.remember { mutableStateOf(false) }
                Box {
                    Image(
                        painter = painterResource(R.drawable.ic_more_20),
                        contentDescription = stringResource(R.string.breakout_assign_session_more_accessibility, item.name),
                        modifier = Modifier.clickable { expanded = true }
                    )
                    WebexPopupMenu.PrimaryPopupMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                        moreActions.forEach { action ->
                            WebexPopupMenuItem.PrimaryPopupMenuItem(
                                onClick = { expanded = false; onAssignmentAction?.invoke(action.type, item.sessionId) },
                                enabled = action.enable
                            ) { WebexText.PrimaryText(text = action.title, enabled = action.enable) }
                        }
                    }
                }
            }
        }
    }
}

/** A person in a session, then the people paired with them. */
@Composable
fun BreakoutSessionParticipantItem(
    participants: List<BreakoutSessionParticipant>,
    i: Int,
    getContactAvatarByUuid: (UUID, ImageSize) -> LiveData<Avatar>,
    onContactSelected: ((BreakoutSessionContact) -> Unit)?,
    onParticipantButtonClick: ((BreakoutSessionParticipantActionButtonType, BreakoutSessionContact) -> Unit)?
) {
    val participant = participants[i]
    AssignedNormalItem(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp).testTag(participant.displayName),
        item = participant,
        liveAvatar = getContactAvatarByUuid(participant.contactId, ImageSize.Small),
        onClick = onContactSelected,
        onActionClick = onParticipantButtonClick
    )
    participant.pairedParticipants.forEach {
        AssignedLeafItem(it, getContactAvatarByUuid(it.contactId, ImageSize.Small), Modifier.padding(start = 16.dp, end = 16.dp))
    }
}

/** The text with the runs between each pair of positions (start, end) in the style. */
fun getAnnotatedString(content: String, boldPositions: List<Int>?, style: SpanStyle): AnnotatedString = buildAnnotatedString {
    append(content)
    boldPositions.orEmpty().chunked(2).filter { it.size == 2 && it[0] in 0..it[1] && it[1] <= content.length }
        .forEach { addStyle(style, it[0], it[1]) }
}

/** The two-button alert in the form the assignment screen calls it: the message may carry bold runs. */
@Composable
fun WebexAlertDialog.showWebexAlertDialog(
    openAlertDialog: Boolean,
    title: String,
    message: String,
    messageSpan: AnnotatedString,
    confirmButtonText: String,
    cancelButtonText: String,
    dismissAction: () -> Unit,
    confirmAction: () -> Unit,
    cancelAction: () -> Unit
) = showWebexAlertDialog(
    visible = openAlertDialog,
    title = title,
    message = message,
    annotatedMessage = messageSpan,
    positiveButtonLabel = confirmButtonText,
    negativeButtonLabel = cancelButtonText,
    onDismissRequest = dismissAction,
    onPositiveButtonClick = confirmAction,
    onNegativeButtonClick = cancelAction
)

/** The announcement banner the host may dismiss, in the form the assignment screen calls it. */
@Composable
fun WebexBanner.AnnouncementBanner(
    modifier: Modifier,
    control: String,
    isVisible: Boolean,
    onDismissClick: () -> Unit,
    maxLines: Int,
    isContainCheckBox: Boolean,
    dismissButtonText: String
) {
    if (isVisible) AnnouncementBanner(
        modifier = modifier, label = control, showButton = true, buttonText = dismissButtonText,
        onButtonClick = onDismissClick, maxLines = maxLines, fixedLines = false
    )
}

/** The status banner of open sessions, in the form the assignment screen calls it. */
@Composable
fun WebexBanner.CustomizeIndicatorIconBanner(
    modifier: Modifier,
    bannerType: BannerType,
    text: String,
    actionButtonEnable: Boolean,
    buttonTitle: String,
    showCloseButton: Boolean,
    customIndicatorImgRscId: Int?,
    showIcon: Boolean,
    horizontalArrangement: Arrangement.Horizontal,
    onClick: () -> Unit
) = CustomizeIndicatorIconBanner(
    modifier = modifier, bannerType = bannerType, label = text, buttonEnabled = actionButtonEnable,
    buttonText = buttonTitle, showButton = showCloseButton, iconResId = customIndicatorImgRscId,
    showLeadingIcon = showIcon, horizontalArrangement = horizontalArrangement, onButtonClick = onClick, fixedLines = false
)

/** The search field in the form the assignment screen calls it. */
@Composable
fun WebexSearch.SearchEditText(
    modifier: Modifier,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onMicClear: () -> Unit,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    placeholder: String
) = SearchEditText(
    modifier = modifier, searchText = value, onValueChange = onValueChange, onClickClearButton = onMicClear,
    placeholder = placeholder, keyboardOptions = keyboardOptions, keyboardActions = keyboardActions,
    testTag = "breakout_assign_search"
)

/** The popup menu opened where the row was tapped, in the form the assignment screen calls it. */
@Composable
fun WebexPopupMenu.PrimaryPopupMenu(
    expanded: Boolean,
    modifier: Modifier,
    onDismissRequest: () -> Unit,
    pressOffset: DpOffset,
    content: @Composable ColumnScope.() -> Unit
) = DropdownMenu(expanded = expanded, onDismissRequest = onDismissRequest, modifier = modifier, offset = pressOffset, content = content)

/** The label of an action on a person in a session. */
@Composable
fun BreakoutSessionParticipantActionButton.participantActionLabel() = AssignedDetailItemButtonLabel(this).invoke()

/** The label of an item of the sessions list's more menu. */
@Composable
fun assignedHeaderItemLabel(item: BreakoutAssignmentMoreOptionItem) = AssignedHeaderMenuLabel(item).invoke()

/** A person's avatar, as the assignment screen asks for it. */
fun AvatarViewModel.getAvatar(id: UUID, size: ImageSize): LiveData<Avatar> = getContactAvatarByUuid(id, size)
