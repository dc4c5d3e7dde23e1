/*
 * Pieces the add-invitees and add-room screens share: the free/busy icon, a row's overflow menu,
 * the search field, the searching and no-results notices, and the screens' bodies under their
 * toolbars (the add-room body is AddRoomPaddingContent, the add-invitees body
 * AddInviteesScreenContent). Also the free/busy icon, tint and spoken text of an invitee, the
 * invitee a search hit stands for, the search result and selected invitee rows keyed by contact,
 * and the spoken announcement of a search's result count.
 */
package com.daltadex.teams.ui.meetings.scheduling

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.FreeBusyStatus
import com.daltadex.scf.commonhead.models.MeetingInvitee
import com.daltadex.scf.commonhead.models.QueryResult
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.AccessibilityUtil
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.meetings.AddRoomContextMenuItemType
import com.daltadex.teams.ui.meetings.InviteeContextMenuItemType
import com.daltadex.teams.ui.search.SearchViewModel
import com.daltadex.teams.uitoolkit.components.WebexEditText
import com.daltadex.teams.uitoolkit.components.text.WebexText

object CommonScheduleComposable {

    /** The free/busy icon in the form the room rows call it. */
    @Composable
    fun FreeBusyIcon(modifier: Modifier, iconId: Int, iconColor: Color) =
        FreeBusyIcon(modifier = modifier, freeBusyStatus = iconId, tint = iconColor)

    @Composable
    fun FreeBusyIcon(modifier: Modifier, freeBusyStatus: Int, contentDescription: String? = null, tint: Color) {
        Icon(painterResource(freeBusyStatus), contentDescription, modifier, tint)
    }

    /** The overflow icon; a tap lists [menuOptions], each under its text, and a pick reaches [onItemClick]. */
    @Composable
    fun <T> MoreMenu(menuOptions: List<T>, onItemClick: (T) -> Unit, contentDescription: @Composable (T) -> String) {
        if (menuOptions.isEmpty()) return
        var expanded by remember { mutableStateOf(false) }
        Box {
            IconButton(onClick = { expanded = true }, modifier = Modifier.testTag("meeting_scheduler_more_menu")) { MoreMenuIcon() }
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                menuOptions.forEach { option ->
                    val text = contentDescription(option)
                    DropdownMenuItem(text = { Text(text) }, onClick = {
                        expanded = false
                        onItemClick(option)
                    })
                }
            }
        }
    }

    /** A one-line search field with [inputHint] as its label and a clear icon that empties it. */
    @Composable
    fun SearchInput(text: TextFieldValue, inputHint: String, testTag: String, onTextChanged: (TextFieldValue) -> Unit, onClearText: () -> Unit) {
        WebexEditText.PrimaryEditText(
            value = text,
            onValueChange = onTextChanged,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).testTag(testTag),
            label = inputHint,
            onClear = onClearText,
            trailingIcon = if (text.text.isEmpty()) 0 else R.drawable.cancel_bold,
        )
    }

    @Composable
    fun SearchInProgress() {
        Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(Modifier.size(24.dp).testTag("meeting_scheduler_search_in_progress"))
        }
    }

    /** The no-results notice, by default the people search's. */
    @Composable
    fun EmptySearchResults(resId: Int = com.daltadex.teams.wrapper.R.string.LS_SearchNoResultPeople) {
        WebexText.SecondaryText(text = stringResource(resId), modifier = Modifier.padding(16.dp))
    }
}

/** The add-room screen's body under its toolbar. */
@Composable
fun addRoomScreenContent(
    innerPadding: PaddingValues,
    searchViewModel: SearchViewModel,
    scheduleMeetingViewModel: MeetingScheduleViewModel,
    onRoomSelected: (MeetingInvitee) -> Unit,
    context: Context,
    view: View,
    selectedRooms: List<MeetingInvitee>,
    onRoomDeselected: (MeetingInvitee) -> Unit,
    onRoomClickAction: (AddRoomContextMenuItemType, MeetingInvitee) -> Unit,
    onCheckAvailabilityClick: () -> Unit,
) = AddRoomPaddingContent(
    searchViewModel, scheduleMeetingViewModel, onRoomSelected, context, view, selectedRooms,
    onRoomDeselected, onRoomClickAction, onCheckAvailabilityClick,
)(innerPadding)

/**
 * The add-invitees screen's body under its toolbar; the screen's scaffold hands its padding to no
 * one, so the body keeps clear of the top bar's height (64dp) itself.
 */
@Composable
fun AddInviteesContent(
    searchForInviteesInputViewModel: SearchViewModel,
    avatarViewModel: AvatarViewModel,
    onTextInputChanged: (MeetingInvitee) -> Unit,
    context: Context,
    view: View,
    invitees: List<MeetingInvitee>,
    onInviteeMenuClick: (InviteeContextMenuItemType, MeetingInvitee) -> Unit,
) = AddInviteesScreenContent(
    searchForInviteesInputViewModel, avatarViewModel, onTextInputChanged, context, view, invitees, onInviteeMenuClick,
)(PaddingValues(top = 64.dp))

/** A search hit's row, kept with its contact. */
@Composable
fun LazyItemScope.SearchResultItem(
    invitees: List<MeetingInvitee>,
    avatarViewModel: AvatarViewModel,
    onInviteeSelected: (MeetingInvitee) -> Unit,
    index: Int,
    item: MeetingInvitee,
) = SearchInviteeResultsItemContent(invitees, avatarViewModel, onInviteeSelected)(this, index)

/** A picked invitee's row, kept with its contact; its menu's choice names the invitee. */
@Composable
fun SelectedInviteeItem(
    invitees: List<MeetingInvitee>,
    avatarViewModel: AvatarViewModel,
    onInviteeMenuClickAction: (InviteeContextMenuItemType, MeetingInvitee) -> Unit,
    index: Int,
    item: MeetingInvitee,
) {
    key(item.contactId) {
        SelectedInvitee(
            invitee = item,
            avatar = avatarViewModel.getMeetingInviteeAvatar(item),
            onMenuClickAction = { type -> onInviteeMenuClickAction(type, item) },
        )
    }
}

/** The invitee a search hit names: its contact and name; the user who invites them may remove them again. */
fun QueryResult.toMeetingInvitee(): MeetingInvitee = MeetingInvitee().also {
    it.contactId = primaryResultId
    it.displayName = primaryDisplayInfo
    it.canbeRemove = true
}

@Composable
fun MeetingInvitee.getFreeBusyIconId(): Int = getFreeBusyIconId(showFreebusyStatus, freeBusyStatus ?: FreeBusyStatus.Unknown)

@Composable
fun MeetingInvitee.getFreeBusyIconColor(): Color = getFreeBusyIconColor(freeBusyStatus ?: FreeBusyStatus.Unknown)

/** The spoken free/busy state, empty while it is not shown. */
@Composable
fun MeetingInvitee.getFreeBusyContentDescription(): String =
    if (showFreebusyStatus) (freeBusyStatus ?: FreeBusyStatus.Unknown).toString() else ""

internal fun addRoomAccessibilityAnnouncement(view: View, text: String) = announceSearchResults(view, text)

internal fun announceSearchResults(view: View, text: String) = AccessibilityUtil.announceForAccessibilityCompat(view, text)
