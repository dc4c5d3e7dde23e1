/*
 * Builds the Compose rows used to assign meeting participants to breakout sessions. A not-assigned
 * participant is drawn with its paired participants nested beneath it. Each avatar is fetched as
 * LiveData, either through AvatarViewModel or through a supplied lookup. The session list is a
 * drag target whose lazy column emits, for each session, one header row and, when that session is
 * expanded, one row per participant. User actions leave through the callbacks passed in, most of
 * them nullable.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.BreakoutAssignmentActionResult
import com.daltadex.scf.commonhead.models.BreakoutAssignmentActionType
import com.daltadex.scf.commonhead.models.BreakoutAssignmentMoreOptionItem
import com.daltadex.scf.commonhead.models.BreakoutSessionActionButtonType
import com.daltadex.scf.commonhead.models.BreakoutSessionContact
import com.daltadex.scf.commonhead.models.BreakoutSessionItem
import com.daltadex.scf.commonhead.models.BreakoutSessionParticipant
import com.daltadex.scf.commonhead.models.BreakoutSessionParticipantActionButtonType
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.teams.ui.avatars.AvatarViewModel
import java.util.UUID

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
        content = @Composable { src: BreakoutSessionParticipant ->
            val avatar = getContactAvatarByUuid(src.contactId, ImageSize.Small)
            // The dragged participant is rendered as an assigned row with 16dp padding on both
            // sides.
            AssignedNormalItem(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                participant = src,
                data = avatar
            )
        },
        lazyColumnContent = remember(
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
        data = item,
        avatar = liveAvatar,
        showStatus = false
    )
}
