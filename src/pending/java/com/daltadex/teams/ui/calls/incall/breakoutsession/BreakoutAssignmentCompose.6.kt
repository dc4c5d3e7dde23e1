/*
 * Renders the main-session section of breakout assignment: a 48dp header row with the assign
 * action, then a 112dp drop area for participants who are not in any breakout session. Its data
 * comes from the view model's unassigned-info LiveData, which is observed as Compose state so the
 * section recomposes whenever that data changes. A single isShowNotAssignedList result controls
 * two things: whether the assign action is enabled, and whether the drop area shows participant
 * avatars or an empty message. When the drop target reports a participant during a drag, that
 * participant goes to the removal callback.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.BreakoutSessionContact
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.scf.commonhead.models.MainSessionInfo
import com.daltadex.teams.R
import com.daltadex.teams.ui.widget.getWebexColors
import com.daltadex.teams.uitoolkit.components.text.WebexText
import java.util.UUID

// Header row with the assign action, followed by a drop target that lists the participants
// not assigned to any breakout session.
@Composable
private fun MainNotAssignedHorizontalView(
    modifier: Modifier,
    viewModelProvider: () -> BreakoutAssignViewModel,
    onAssignClick: () -> Unit,
    onUserDropRemovedFromSession: (BreakoutSessionContact) -> Unit,
    getContactAvatarByUuid: (UUID, ImageSize) -> LiveData<Avatar?>,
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
    val showNotAssignedList = isShowNotAssignedList(unassignedInfo!!)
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
                isClickable = true, isUnderlined = true,
                isSemanticClickable = true, contentDescription = stringResource(R.string.breakout_assign_assign_unassigned_user_accessibility),
                onClick = onAssignClick
            )
        }
    }
    // The lambda receives the drag state and the participant currently reported by the drop
    // target.
    DropTarget { isDragInProgress, participant ->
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
                            (unassignedUsers + (lobbyUsers.takeIf { showLobbyUsers } ?: (notInMeetingUsers.takeIf { showNotInMeetingUsers } ?: emptyList())))
                        val list = unassignedUsersList
                        // Items are keyed by contactId, so a contact must not appear twice across
                        // this group and the unsupported group. Lazy list keys have to be unique.
                        items(
                            count = list.size,
                            key = {
                                list[it].contactId
                            }
                        ) { index ->
                            unassignedParticipantContent(list, getContactAvatarByUuid, index)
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
                    textAlignment = TextAlign.Center
                )
            }
        }
    }
}
