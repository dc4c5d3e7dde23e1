/*
 * The pieces of the edit view of the people in no breakout session (NotAssignedVerticalListView,
 * which a phone in portrait opens with Assign) that no other file holds: its top bar (the title,
 * Select all, and Done), the drag area above its list with the drop zone shown while a person is
 * dragged, the list of the people with their checkboxes and Move to, the list's state (the people,
 * whether the host is checking people and how many), and the layout state the view keeps with the
 * header: the header's measured height, where the drop zone begins. A person held and dragged up
 * out of the list, over the drag area, and let go there is taken out of their session.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.BreakoutSessionContact
import com.daltadex.scf.commonhead.models.BreakoutSessionParticipant
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.scf.commonhead.models.MainSessionInfoHeader
import com.daltadex.teams.R
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.widget.getWebexColors
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.components.text.WebexText
import java.util.UUID
import java.util.WeakHashMap

/** Whether a person of the edit view is being dragged. */
enum class DRAG_STATE { IDLE, DRAGGING }

/** A touch on a person of the edit view's list: held and moving is a drag; let go, none. */
fun dispatchTouchEvent(dragging: Boolean): DRAG_STATE = if (dragging) DRAG_STATE.DRAGGING else DRAG_STATE.IDLE

/** The edit view's people, whether the host is checking people and how many are checked. */
class SelectableBreakoutUserList(
    val list: List<BreakoutSessionParticipant>,
    val selectedMode: Boolean,
    val selectedCount: Int,
    val draggable: Boolean,
    val onDispatchTouchEvent: (dragging: Boolean) -> DRAG_STATE
)

/** The contact's id, as the edit view names it. */
val BreakoutSessionContact.uuid: UUID get() = contactId

/** The layout state the edit view keeps with a header (headers of equal content share it). */
private class UnassignedHeaderLayout {
    val height = mutableStateOf(0.dp)
    val fixedHeight = derivedStateOf { height.value > 0.dp }
    val avatarSpaceTop = derivedStateOf { height.value }
}

private val headerLayouts = WeakHashMap<MainSessionInfoHeader, UnassignedHeaderLayout>()

private fun MainSessionInfoHeader.layout() = headerLayouts.getOrPut(this) { UnassignedHeaderLayout() }

/** Once measured, the drag area's header keeps its height, so the area does not shift during a drag. */
val MainSessionInfoHeader.isUnassignedHeaderShowFixedHeight: State<Boolean> get() = layout().fixedHeight

/** The drag area's header height, as it measured itself. */
val MainSessionInfoHeader.unassignedHeaderHeight: MutableState<Dp> get() = layout().height

/** Where the space for the people (and the drop zone) begins in the drag area: under its header. */
val MainSessionInfoHeader.remainingAvatarSpace: State<Dp> get() = layout().avatarSpaceTop

/** The edit view's background. */
@Composable
fun Modifier.breakoutBackgroundModifier(): Modifier =
    background(webexColors.themeBackgroundColors.themeBackgroundSolidPrimaryNormal)

/** The edit view's top bar: its title (a tablet reports a tap on it), Select all, and Done. */
@Composable
fun BreakoutNotAssignedListHeader(
    isTablet: Boolean,
    notAssignedHeader: MainSessionInfoHeader,
    onCommitChangeButtonClick: () -> Unit,
    onContactItemIsSelected: (() -> Unit)?,
    onSelectAllClick: (isSelected: Boolean) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = if (isTablet) 24.dp else 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        WebexText.PrimaryText(
            modifier = Modifier.weight(1f).clickable(enabled = onContactItemIsSelected != null) { onContactItemIsSelected?.invoke() },
            text = notAssignedHeader.title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        WebexText.PrimaryText(
            text = notAssignedHeader.selectAllLabel,
            enabled = notAssignedHeader.enableSelectAll,
            isClickable = notAssignedHeader.enableSelectAll,
            onClick = { onSelectAllClick(!notAssignedHeader.checkedSelectAll) }
        )
        WebexText.PrimaryText(
            text = stringResource(R.string.breakout_assign_done),
            color = webexColors.themeTextColors.themeTextAccentNormal,
            isClickable = true,
            onClick = onCommitChangeButtonClick
        )
    }
}

/**
 * The drag area above the edit view's list: its header (the hint to drag people here), whose height
 * goes to [onHeaderSizeChange], and the area's bounds, which [content] gets to draw the drop zone.
 */
@Composable
fun NotAssignedDragLayout(
    avatarViewModel: AvatarViewModel,
    isEditMode: Boolean,
    headerShowFixedHeight: Boolean,
    onHeaderSizeChange: (Dp) -> Unit,
    addUserEnable: Boolean,
    isEditCurrentSessionMode: Boolean,
    content: @Composable (bgRect: Rect) -> Unit
) {
    val density = LocalDensity.current
    val bgRect = remember { mutableStateOf(Rect.Zero) }
    val headerHeight = remember { mutableStateOf(0.dp) }
    Box(modifier = Modifier.fillMaxSize().onGloballyPositioned { bgRect.value = it.boundsInParent() }) {
        if (isEditMode) {
            WebexText.SecondaryText(
                text = stringResource(R.string.breakout_assign_drag_hint),
                modifier = Modifier.fillMaxWidth()
                    .then(if (headerShowFixedHeight) Modifier.height(headerHeight.value) else Modifier)
                    .onSizeChanged {
                        val height = with(density) { it.height.toDp() }
                        if (!headerShowFixedHeight) headerHeight.value = height
                        onHeaderSizeChange(height)
                    }
                    .padding(16.dp),
                textAlign = TextAlign.Center
            )
        }
        content(bgRect.value)
    }
}

/** The drop zone: while a person is dragged, it covers the drag area under its header. */
@Composable
fun NotAssignedDropzone(dragState: DRAG_STATE, remainingAvatarSpace: Dp, bgRect: Rect) {
    if (dragState == DRAG_STATE.IDLE) return
    val density = LocalDensity.current
    Box(
        modifier = Modifier
            .offset(y = remainingAvatarSpace)
            .size(with(density) { bgRect.width.toDp() }, with(density) { bgRect.height.toDp() } - remainingAvatarSpace)
            .background(getWebexColors().themeBackgroundColors.themeBackgroundPrimaryActive),
        contentAlignment = Alignment.Center
    ) {
        WebexText.PrimaryText(text = stringResource(R.string.breakout_assign_drop_hint))
    }
}

/**
 * The edit view's list of people: each with its checkbox while the core offers one (a tap goes to
 * [onContactItemClick]), and Move to
 * (unless the list is only a preview). A person held and dragged reports the drag through
 * [onDragChange]; let go above the list's top, over the drag area, they are taken out of their
 * session through [onRemoveItemFromSession].
 */
@Composable
fun BreakoutShowNotAssignedUsersListWithMove(
    isPreviewMode: Boolean,
    avatarViewModel: AvatarViewModel,
    notAssignedUsers: SelectableBreakoutUserList,
    onRemoveItemFromSession: (BreakoutSessionContact, SelectableBreakoutUserList) -> Unit,
    onMove: (BreakoutSessionParticipant, SelectableBreakoutUserList?) -> Unit,
    onContactItemClick: (UUID) -> Unit,
    onDragChange: (state: DRAG_STATE, sessionId: Int, userId: UUID, isTemporaryPrefer: Boolean, isSessionPrefer: Boolean) -> Unit,
    hideRecyclerView: Boolean,
    showDraggingHint: Boolean
) {
    LazyColumn(modifier = Modifier.fillMaxSize().alpha(if (hideRecyclerView) 0f else 1f)) {
        if (showDraggingHint && notAssignedUsers.draggable && !isPreviewMode) {
            item {
                WebexText.SecondaryText(
                    text = stringResource(R.string.breakout_assign_drag_list_hint),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                )
            }
        }
        itemsIndexed(notAssignedUsers.list, key = { _, user -> user.contactId }) { _, user ->
            val top = remember { mutableFloatStateOf(0f) }
            val dragY = remember { mutableFloatStateOf(0f) }
            // The people in no session are in the main session, index 0.
            val report: (Boolean) -> Unit = { dragging ->
                onDragChange(notAssignedUsers.onDispatchTouchEvent(dragging), 0, user.contactId, false, user.assigned)
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { top.floatValue = it.positionInParent().y }
                    .then(
                        if (notAssignedUsers.draggable && !isPreviewMode) Modifier.pointerInput(user.contactId) {
                            detectDragGesturesAfterLongPress(
                                onDragStart = { dragY.floatValue = 0f; report(true) },
                                onDrag = { _, amount -> dragY.floatValue += amount.y },
                                onDragEnd = {
                                    report(false)
                                    if (top.floatValue + dragY.floatValue < 0f) onRemoveItemFromSession(user, notAssignedUsers)
                                },
                                onDragCancel = { report(false) }
                            )
                        } else Modifier
                    )
                    .padding(start = 16.dp, end = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A tap on the person (their checkbox) goes to the caller, which checks or unchecks them.
                Box(modifier = Modifier.weight(1f)) {
                    NotAssignedNormalItem(
                        item = user,
                        showCheckbox = true,
                        liveAvatar = avatarViewModel.getAvatar(user.contactId, ImageSize.Small),
                        onCheckedChange = { id, _ -> onContactItemClick(id) }
                    )
                }
                if (!isPreviewMode) {
                    WebexText.PrimaryText(
                        text = stringResource(R.string.breakout_assign_move_to),
                        color = webexColors.themeTextColors.themeTextAccentNormal,
                        enabled = user.movable,
                        isClickable = user.movable,
                        onClick = { onMove(user, notAssignedUsers) }
                    )
                }
            }
        }
    }
}
