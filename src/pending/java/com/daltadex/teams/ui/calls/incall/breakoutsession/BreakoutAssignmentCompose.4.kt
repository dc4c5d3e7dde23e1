/*
 * Renders the panel of participants not yet placed in a breakout session and hands every user
 * action to BreakoutAssignViewModel. What is shown comes from MainSessionInfo and its header,
 * while remembered local state holds select mode, the select label's resource id, the move-to
 * popup's open flag and the search text. Filtering, item checks, select-all, drop handling and
 * moves are all sent to the view model, so their results appear only once it supplies a new
 * MainSessionInfo.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.BreakoutSessionParticipant
import com.daltadex.scf.commonhead.models.MainSessionInfo
import com.daltadex.teams.R
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.uitoolkit.components.menu.WebexPopupMenu
import com.daltadex.teams.uitoolkit.components.menu.WebexPopupMenuItem
import com.daltadex.teams.uitoolkit.components.text.WebexText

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
                clickable = true,
                highlighted = true,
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
            text = keyword.value,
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
            if (isShowNotAssignedList(unassignedInfo)) {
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
                    viewData = unassignedInfo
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
                    clickable = header.enableSelectAll,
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
                            highlighted = moveTo.enable,
                            clickable = moveTo.enable,
                            enabled = moveTo.enable,
                            onClick = remember {
                                { expanded.value = true }
                            }
                        )
                        WebexPopupMenu.PrimaryPopupMenu(
                            expanded = expanded.value,
                            onDismiss = remember {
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
