/*
 * (Waits here: the pieces of BreakoutAssignmentCompose.kt from another version of the screen,
 * which the built screen does not reach: a private panel of the people in no session in two
 * overloads no caller names (it reads notAssignedUserList, mainSession and notAssignUserDelete,
 * which the view model has not, and draws BreakoutUserInfoContent and BreakoutEmpty, in no file);
 * the session header AssignedHeaderItem, which calls its controls with parameters they do not
 * declare (extraText, isActionable, breakoutId against joinSession, sessionId, sessionName), and
 * whose controls use the action types RenameBreakoutSession, StartSession, SetDuration and
 * EndSession, which the built enum cannot take without breaking Footer (its
 * when lists exactly the enum's 26 entries); a stringResource repeat of StringResource.kt; and a
 * preview that calls AssignedVerticalListView without the modifier it takes.)
 */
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


/*
 * Renders the breakout-session panel listing participants who are not yet in a room, together with
 * a search field and an empty-state view. The outer overload only fixes the width and hands off to
 * the inner one. The inner one observes the view model's notAssignedUserList and mainSession
 * LiveData and keeps local edit, label and busy state. When there are no users it shows
 * NotAssignedEmpty, built from the main session info. Otherwise a header toggles edit mode, and
 * each user row shows a checkbox and action control only while editing, with both routed to
 * notAssignUserDelete. SearchBox passes text changes to its caller and drops focus on Done.
 */
@Composable
private fun MainNotAssignedVerticalView(
    viewModel: BreakoutAssignViewModel,
) {
    // Supplies a full-width modifier so callers only need to pass the view model.
    MainNotAssignedVerticalView(
        modifier = Modifier.fillMaxWidth(),
        model = viewModel,
    )
}

@Composable
private fun MainNotAssignedVerticalView(
    modifier: Modifier,
    model: BreakoutAssignViewModel,
) {
    // The empty initial list means the first composition takes the empty-state branch until the
    // LiveData emits a value.
    val userList by model.notAssignedUserList.observeAsState(listOf())
    // The remembered values survive recomposition but reset whenever this composable leaves the
    // composition; edit mode starts off, with the label set to the select string.
    var editState by remember { mutableStateOf(false) }
    var editTextId by remember { mutableStateOf(R.string.breakout_assign_select) }
    var busy by remember { mutableStateOf(false) }
    // No initial value is given, so info stays null until mainSession holds a value.
    val info by model.mainSession.observeAsState()

    when {
        // isNullOrEmpty treats a null emission the same as an empty list.
        userList.isNullOrEmpty() -> {
            // The empty view takes its wording from the main session info, not from the user list.
            NotAssignedEmpty(modifier = Modifier.fillMaxWidth(), unassignedInfo = info!!)

        }

        else -> {

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            top = 16.dp,
                            start = 16.dp,
                            end = 16.dp,
                        )
                ) {
                    // The title is shown only in edit mode, so outside edit mode the row holds
                    // just the action label.
                    if (editState)
                        WebexText.PrimaryText(
                            text = stringResource(R.string.breakout_assign_not_assign_people),
                            fontType = FontType.REGULAR,
                            scfType = SCFTextAppearance.H2,
                            modifier = Modifier.wrapContentSize(),
                            maxLines = 1,
                        )

                    // The weighted spacer takes all the remaining width, so the action label stays
                    // at the end of the row whether or not the title is present.
                    Spacer(modifier = Modifier.weight(1f))
                    WebexText.PrimaryText(
                        text = stringResource(editTextId),
                        fontType = FontType.REGULAR,
                        scfType = SCFTextAppearance.H6,
                        color = Color.ThemeColor.primary,
                        modifier = Modifier.clickable {
                            // Toggle edit mode and switch the action label to match it.
                            editState = !editState
                            // Example: from the initial state, one tap sets editState to true and
                            // the label to the done string, and a second tap returns both to false
                            // and the select string. The model is notified on every tap, both when
                            // entering and when leaving edit mode.
                            editTextId = if (editState) R.string.breakout_assign_done
                            else R.string.breakout_assign_select
                            model.onEditNotAssignedUserDoneClick()
                        }
                    )
                }

                // While busy, a spinner replaces the whole list area.
                if (busy) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth()
                            .wrapContentHeight()
                    )
                } else {
                    // The no-results view shows only when there is no user to list beneath it.
                    if (userList.isNullOrEmpty()) Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center,
                        modifier = modifier
                            .fillMaxHeight()
                            .fillMaxWidth()
                            .padding(top = 52.dp)
                    ) {
                        BreakoutEmpty(
                            modifier = Modifier.fillMaxWidth(),
                            icon = R.drawable.exclamation_triangle,
                            text = R.string.breakout_assign_unassign_search_empty,
                        )
                    }

                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center,
                        modifier = modifier
                            .wrapContentHeight(),
                    ) {


                        // Rows are indented 12dp on each side, inside the 16dp padding of the
                        // header row.
                        Column(
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = Arrangement.Top,
                            modifier = modifier
                                .wrapContentHeight()
                                .fillMaxWidth()
                                .padding(start = 12.dp, end = 12.dp)
                        ) {
                            // Users are drawn in list order, and the rows are rebuilt each time
                            // the observed list changes.
                            userList?.forEach {
                                // The action click emits the user alone, while a checkbox change
                                // emits the user together with its new selection flag; both
                                // controls are visible only while editState is true.
                                BreakoutUserInfoContent(
                                    user = it,
                                    modifier = Modifier
                                        .background(MaterialTheme.colors.surface)
                                        .wrapContentHeight(),
                                    showDrag = false,
                                    showCheckbox = editState,
                                    showAction = editState,
                                    actionClick = {
                                        model.notAssignUserDelete.emit(it)
                                    },
                                    checkChangeListener = { user, select ->
                                        model.notAssignUserDelete.emit(
                                            user,
                                            select
                                        )
                                    }
                                )
                            }
                            // Adds 8dp of space below the last user row.
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Resolves a string resource with format arguments using the current context.
 */
@Composable
fun stringResource(resId: Int, vararg formatArgs: Any): String {
    // The context is read from the composition, so this can only be called from inside a
    // composable.
    val context = LocalContext.current
    // The spread operator passes the varargs through as separate format arguments. With no
    // arguments, the call still goes through the formatting overload of getString.
    return context.getString(resId, *formatArgs)
}

/*
 * Draws one header row of a breakout assignment list: a clickable title group on the left,
 * weighted to take the free width, and the session's button controls at the end. All the text a
 * screen reader hears is built up front: a lock-state word, a count sentence, and then a collapsed
 * or expanded wrapper around that sentence. That text is set on the title group. The arrow, the
 * lock icon and the visible text expose no semantics of their own, so only that single description
 * is read. Callbacks are not used here but handed on to the button controls, except the title
 * click.
 */
/**
 * Collapsible header row of a breakout session assignment list: the expand arrow, the optional
 * lock icon, the assigned text and the session's button controls. The clickable title area
 * carries a merged accessibility description built from the title, lock state and counts.
 */
@Composable
private fun AssignedHeaderItem(
    modifier: Modifier = Modifier,
    isCollapsed: Boolean,
    title: String,
    isLocked: Boolean,
    breakoutId: String,
    assignmentId: String,
    moreOptions: ((UUID) -> List<BreakoutAssignmentMoreOptionItem>)? = null,
    onTitleClick: (String) -> Unit,
    onButtonClick: (String, String, BreakoutSessionActionButtonType) -> Unit,
    onAction: ((BreakoutAssignmentActionType, UUID) -> Unit)? = null,
    onResult: ((UUID, String) -> BreakoutAssignmentActionResult)? = null,
    extraText: String = "",
    isActionable: Boolean = false,
    isHidden: Boolean = false,
    showLock: Boolean = true,
    assignedCount: Int = 0,
    totalCount: Int = 0,
    count: Int = 0,
    assignedText: String
) {
    // The resources are needed only by the plural lookup below, which takes them as its first
    // argument.
    val context = LocalContext.current
    val resources = context.resources

    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 44.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The lock word always enters the spoken description, even when showLock hides the lock
        // icon.
        val lockState = if (isLocked) {
            stringResource(R.string.accessibility_lock)
        } else {
            stringResource(R.string.accessibility_unlock)
        }
        // With count 0 the empty-title sentence gets four format arguments. Otherwise the plural
        // form is picked by count and count is also passed as a fifth argument. For example, count
        // 3 selects the form for 3 with arguments title, lockState, assignedCount, totalCount and
        // 3.
        val collapsedAccessibility = if (count == 0) {
            stringResource(
                R.string.breakout_session_list_empty_title_accessibility, title, lockState, assignedCount, totalCount
            )
        } else {
            pluralStringResource(
                resources, R.plurals.breakout_session_list_title_accessibility, count, title, lockState, assignedCount, totalCount, count
            )

        }
        // Wraps the count sentence in a collapsed or expanded phrase, so the spoken text follows
        // isCollapsed just as the arrow icon does.
        val headerDescription = if (isCollapsed) {
            stringResource(
                R.string.accessibility_list_collapsed_with_label, collapsedAccessibility
            )
        } else {
            stringResource(
                R.string.accessibility_list_expanded_with_label, collapsedAccessibility
            )
        }
        // weight(1f) makes this group fill the space the trailing controls leave, which keeps the
        // controls pinned to the end. Merged descendants with the Button role make the whole group
        // one focusable item.
        Row(
            modifier = Modifier
                .semantics(
                    mergeDescendants = true
                ) {
                    role = Role.Button
                    contentDescription = headerDescription
                }
                .weight(1f)
                .testTag(title)
                .clickable {
                    // The click reports breakoutId, not assignmentId, so the caller toggles by
                    // breakout.
                    onTitleClick(breakoutId)
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The arrow points right when collapsed and down when expanded. It has no description
            // because headerDescription already states that.
            Icon(
                painter = painterResource(if (isCollapsed) PaletteR.drawable.ic_arrow_right_regular
             else PaletteR.drawable.ic_arrow_down_regular),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(24.dp),
                tint = webexColors.themeTextColors.themeTextPrimaryNormal
            )

            // The lock icon is optional, and its locked or unlocked picture follows isLocked.
            if (showLock) {
                Icon(
                    painter = painterResource(if (isLocked) PaletteR.drawable.ic_secure_lock_regular
             else PaletteR.drawable.ic_secure_unlock_regular),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(24.dp),
                    tint = webexColors.themeTextColors.themeTextPrimaryNormal
                )
            }

            // The empty clearAndSetSemantics block removes this text from the accessibility tree,
            // so assignedText is not read on top of headerDescription. Weight and a single
            // ellipsized line keep long text from pushing the icons or controls aside.
            WebexText.PrimaryText(
                text = assignedText,
                modifier = Modifier
                    .weight(1f)
                    .clearAndSetSemantics {

                    },
                fontSize = FontSize.MEDIUM,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // Buttons grouped at the end (End of Row)
        BreakoutSessionButtonControls(
            extraText = extraText,
            isActionable = isActionable,
            isHidden = isHidden,
            breakoutId = breakoutId,
            assignmentId = assignmentId,
            title = title,
            onButtonClick = onButtonClick,
            moreOptions = moreOptions,
            onResult = onResult,
            onAction = onAction
        )
    }
}

/*
 * Draws the controls for one breakout session: an optional join button, an overflow menu, a rename
 * dialog and an alert for a failed rename. The menu is filled when it is clicked, by asking
 * queryMoreOptionItems for the session's options. Choosing rename stores the session id and opens
 * the input dialog. On confirm, the new name goes to changeSessionName, and a failed result is
 * stored and shown in the alert. Every path turns sessionId into a UUID with UUID.fromString, so
 * it must be a valid UUID string or that call throws.
 */
// Join button, more-options menu, rename dialog and action result alert of a breakout session.
@Suppress("ContentSlotCount", "ModifierMissing")
@Composable
private fun BreakoutSessionButtonControls(
    joinSession: String = "",
    joinSessionEnabled: Boolean = false,
    showMoreOption: Boolean = false,
    sessionId: String,
    sessionKey: String,
    sessionName: String,
    onSessionChangedListener: ((key: String, id: String, type: BreakoutSessionActionButtonType) -> Unit),
    queryMoreOptionItems: ((sessionId: UUID) -> List<BreakoutAssignmentMoreOptionItem>)? = null,
    changeSessionName: ((sessionId: UUID, newName: String) -> BreakoutAssignmentActionResult)? = null,
    performAction: ((action: BreakoutAssignmentActionType, sessionId: UUID) -> Unit)? = null
) {
    // The menu state uses plain remember, so it resets on a configuration change. The dialog flags
    // and the pending id use rememberSaveable, so an open dialog survives one.
    var expanded by remember { mutableStateOf(false) }
    var moreOptionItems by remember { mutableStateOf(listOf<BreakoutAssignmentMoreOptionItem>()) }
    val showEditDialog = rememberSaveable { mutableStateOf(false) }
    val showAlertDialog = rememberSaveable { mutableStateOf(false) }
    // Holds the session id captured when rename is chosen. If it is still null when the dialog
    // confirms, the confirm does nothing.
    val editSessionIdStr = rememberSaveable { mutableStateOf<String?>(null) }
    // Starts as a default result and is replaced only by a failed rename result before the alert
    // opens.
    var breakoutActionResult by remember { mutableStateOf(BreakoutAssignmentActionResult()) }

    // Always composed and shown only while showAlertDialog is true, using whatever result was
    // stored last.
    @Suppress("ControlParameterImpl")
    CommonBreakoutAssignActionAlertDialog(
        shouldShowAlert = showAlertDialog,
        actionResult = breakoutActionResult
    )
    // The validity check and maxLength both cap the name at 64 characters. For example, 64
    // characters passes and 65 fails.
    CommonInputDialog(
        show = showEditDialog,
        title = stringResource(R.string.breakout_setting_edit_session_name_dialog_title),
        initialInputString = sessionName,
        invalidInputString = stringResource(R.string.breakout_setting_edit_session_name_invalid_text),
        keyboardType = KeyboardType.Ascii,
        checkInputValid = { s -> s.length <= 64 },
        maxLength = 64,
        onInputConfirmed = { newName ->
            editSessionIdStr.value?.let {
                // Runs only if a rename callback was supplied. A successful result is ignored. A
                // failed one is stored before the flag is set, so the alert opens with that
                // result.
                changeSessionName?.invoke(UUID.fromString(it), newName)?.let { result ->
                    if (!result.result) {
                        breakoutActionResult = result
                        showAlertDialog.value = true
                    }
                }
            }
        })
    // The join button appears only when the label has visible text. The default empty label hides
    // it.
    if (joinSession.isNotEmptyOrBlank()) {
        NormalButtonControl(
            label = joinSession,
            enabled = joinSessionEnabled,
            accessibilityLabel = stringResource(
                id = R.string.breakout_session_join_session_accessibility,
                sessionName
            ),
            onClick = {
                onSessionChangedListener.invoke(
                    sessionKey,
                    sessionId,
                    BreakoutSessionActionButtonType.Join
                )
            })
        // The gap is added only when the join button and the menu button are both shown.
        if (showMoreOption) {
            Spacer(Modifier.width(20.dp))
        }
    }
    if (showMoreOption) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // The options are queried again on every click, so the menu reflects the state at
            // click time. With no query callback, the click does nothing and the menu never opens.
            MoreImageButtonControl {
                queryMoreOptionItems?.let {
                    moreOptionItems = it.invoke(UUID.fromString(sessionId))
                    expanded = true
                }
            }
            // Visibility follows expanded, and a dismiss sets it back to false. Item types not
            // listed in the when render no row.
            WebexPopupMenu.PrimaryPopupMenu(
                expanded = expanded,
                content = {
                    moreOptionItems.forEachIndexed { index, item ->
                        when (item.type) {
                            BreakoutAssignmentActionType.RenameBreakoutSession -> {
                                // This row does not call performAction. It only records the id and
                                // opens the rename dialog.
                                SettingOptionTextItem(
                                    text = item.uiConfiguration?.title ?: "",
                                    textColor = item.uiConfiguration?.textColor,
                                    contentDescription = item.uiConfiguration?.accessibilityText
                                        ?: "",
                                    clickContextObject = item,
                                    testTag = item.uiConfiguration?.testTag ?: ""
                                ) {
                                    // Perform action.
                                    editSessionIdStr.value = sessionId
                                    showEditDialog.value = true
                                }
                            }
                            // These types are sent straight to performAction with the parsed
                            // session UUID.
                            BreakoutAssignmentActionType.StartSession,
                            BreakoutAssignmentActionType.JoinSession,
                            BreakoutAssignmentActionType.SetDuration,
                            BreakoutAssignmentActionType.EndSession -> {
                                SettingOptionTextItem(
                                    text = item.uiConfiguration?.title ?: "",
                                    textColor = item.uiConfiguration?.textColor,
                                    contentDescription = item.uiConfiguration?.accessibilityText ?: "",
                                    clickContextObject = item,
                                    testTag = item.uiConfiguration?.testTag ?: ""
                                ) {
                                    // Perform action.
                                    UUID.fromString(sessionId).let {
                                        performAction?.invoke(item.type, it)
                                        // The menu closes after the click even when performAction
                                        // is null, because this line is outside the safe call.
                                        expanded = false
                                    }
                                }
                            }
                        }
                    }
                },
                onDismissRequest = {
                    expanded = false
                }
            )
        }
    }
}

@Composable
@Preview
private fun BreakoutAssignmentComposePreview() {
    WebexTeamsTheme {
        // All callbacks are no-ops, so the preview shows layout only and clicks do nothing.
        AssignedVerticalListView({ _, _ -> }, { _, _ -> }, {}) {

        }
    }
}
