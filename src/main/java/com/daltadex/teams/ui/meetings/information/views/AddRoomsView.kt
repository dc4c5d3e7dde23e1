/*
 * Renders a meeting's rooms area with Jetpack Compose in two forms: a compact summary block and a
 * full screen that lists each added room. AddRoomsView stacks AddRoomsHeader, an optional
 * AddRoomsStatus banner and AddRoomsSection. The section builds its title and its colored subtitle
 * from the rooms' RSVP states through getAddRoomTitle and getAddRoomSubtitle. AddedRoomsScreen
 * pairs each detail contact with the scheduler invitee at the same index, so callers must pass
 * both collections in matching order. No state is kept here: clicks leave through lambdas or
 * RoomsListFragment.OnItemClickCallback, and the previews feed mock data through the same
 * composables.
 */
package com.daltadex.teams.ui.meetings.information.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.FreeBusyStatus
import com.daltadex.scf.commonhead.models.MeetingDetailsContact
import com.daltadex.scf.commonhead.models.MeetingInvitee
import com.daltadex.scf.commonhead.models.MeetingRSVPStatus
import com.daltadex.scf.commonhead.models.MeetingRoomInfo
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.isNotEmptyOrBlank
import com.daltadex.teams.ui.meetings.information.AddRoomAcceptedItem
import com.daltadex.teams.ui.meetings.information.RoomsListFragment
import com.daltadex.teams.ui.meetings.information.headers.HyperLinkText
import com.daltadex.teams.ui.meetings.scheduling.MeetingRoomIcon
import com.daltadex.teams.ui.meetings.scheduling.getAddRoomSubtitleForSingleSelectedRoom
import com.daltadex.teams.ui.widget.CloseableToolbar
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.WebexDivider
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.palette.R as PaletteR
import com.daltadex.teams.wrapper.R as WrapperR

/**
 * Summary block whose three flags act independently: showAddRoom toggles the header's add link,
 * showRequestStatus inserts the banner between the header and the section, and isSectionEnabled
 * only decides whether the summary row reacts to taps.
 */
@Composable
internal fun AddRoomsView(
    showAddRoom: Boolean,
    isSectionEnabled: Boolean,
    showRequestStatus: Boolean,
    meetingDetailsRooms: List<MeetingDetailsContact>,
    addRoomAction: () -> Unit,
    roomClickAction: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        AddRoomsHeader(showAddRoom = showAddRoom, addRoomAction = addRoomAction)
        if (showRequestStatus) {
            AddRoomsStatus(
                Modifier
                    .padding(top = 6.dp)
                    .fillMaxWidth(),
            )
        }
        // roomClickAction is wrapped in a fresh lambda, which behaves the same as passing it
        // directly.
        AddRoomsSection(meetingDetailsRooms, isSectionEnabled, { roomClickAction() })
    }
}

/**
 * Resolves both banner texts through the current Context, so RoomStatusBanner receives plain
 * Strings; the in-progress text is passed first and the sent text second.
 */
@Composable
internal fun AddRoomsStatus(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val sendingRequestText = context.getString(R.string.meeting_info_sending_room_request)
    val requestSentText =  context.getString(R.string.meeting_info_room_request_sent)
    RoomStatusBanner(modifier, sendingRequestText, requestSentText)

}

@Composable
internal fun AddRoomsHeader(showAddRoom: Boolean, addRoomAction: () -> Unit) {
    // SpaceBetween keeps the label at the start and the add link at the far end of the row.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        WebexText.SecondaryText(
            text = stringResource(id = R.string.meeting_scheduler_add_room_label),
            fontSize = FontSize.MEDIUM,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
        )
        // Resolved before the branch because the semantics block below is not a composable scope
        // and cannot call stringResource itself.
        val ariaLabelForAddRoomButton = stringResource(id = R.string.accessibility_meeting_add_a_room)
        if (showAddRoom) {
            HyperLinkText(
                text = stringResource(id = R.string.add),
                modifier = Modifier
                    .semantics {
                        contentDescription = ariaLabelForAddRoomButton
                        role = Role.Button
                    }
                    .testTag("meeting_information_add_room_header")
                    .clickable(onClick = addRoomAction)
            )
        }
    }
}

/**
 * The whole row is one tap target; when isSectionEnabled is false the clickable is disabled and
 * taps are ignored, and the default onRoomClick does nothing.
 */
@Composable
internal fun AddRoomsSection(
    meetingDetailsRooms: List<MeetingDetailsContact>,
    isSectionEnabled: Boolean,
    onRoomClick: () -> Unit = {},
) {
    // clickable comes before padding, so the 16dp top gap lies inside the tappable area.
    Row(
        modifier = Modifier
            .testTag("meeting_information_added_room")
            .fillMaxWidth()
            .clickable(onClick = onRoomClick, enabled = isSectionEnabled)
            .padding(top = 16.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            WebexText.PrimaryText(
                text = getAddRoomTitle(meetingDetailsRooms),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            WebexText.SecondarySubTitleText(
                text = getAddRoomSubtitle(meetingDetailsRooms),
                fontSize = FontSize.MEDIUM,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // The arrow appears only for two or more rooms; its content description announces that
        // several rooms are present.
        if (meetingDetailsRooms.size > 1) {
            Box(
                modifier = Modifier.align(Alignment.CenterVertically),
                contentAlignment = Alignment.TopStart
            ) {
                Icon(
                    painter = painterResource(id = PaletteR.drawable.ic_arrow_right_regular),
                    contentDescription = stringResource(id = R.string.meeting_scheduler_multiple_rooms),
                    modifier = Modifier
                        .size(width = 18.dp, height = 24.dp),
                    tint = WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal,
                )
            }
        }
    }

}

/**
 * The title is the rooms-list header string formatted with count, so a count of 3 puts 3 into that
 * string.
 */
@Composable
internal fun RoomsScreenToolbar(
    count: Int,
    useSecondaryBackground: Boolean = false,
    onNavigationClick: () -> Unit,
) {
    val context = LocalContext.current
    val title = context.resources.getString(R.string.meeting_info_rooms_list_header_label, count)
    // The icon text color is the same grouped background color as the toolbar variant chosen by
    // useSecondaryBackground.
    val navigationIconTextColor =
        if (useSecondaryBackground) {
            webexColors.themeGroupedBackgroundColors.themeGroupedBackgroundSecondaryNormal
        } else {
            webexColors.themeGroupedBackgroundColors.themeGroupedBackgroundPrimaryNormal
        }
    CloseableToolbar(
        title = title,
        closeAccessibilityLabel = R.string.meeting_info_rooms_list_back_btn_accessibility,
        useSecondaryBackground = useSecondaryBackground,
        navigationIconTextColor = navigationIconTextColor,
        onCloseButtonClick = onNavigationClick,
        navigationIconResId = R.drawable.ic_back_regular,
    )
}


/**
 * Lays out top to bottom: room rows, a spacer, a divider, the optional status banner, another
 * spacer and the optional add link. A null onItemClickCallback leaves the rows tappable but
 * without any effect.
 */
@Composable
internal fun AddedRoomsScreen(
    showAddRoom: Boolean,
    showRequestStatus: Boolean,
    meetingSchedulerRooms: List<MeetingInvitee>,
    meetingDetailsRooms: Array<MeetingDetailsContact>,
    onItemClickCallback: RoomsListFragment.OnItemClickCallback?,
    onAddRoomClick: () -> Unit
) {
    // Hoisted out of the semantics lambda below, which cannot call composable functions.
    val ariaLabelForAddRoomButton = stringResource(id = R.string.meeting_scheduler_add_room)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                PaddingValues(
                    start = 0.dp,
                    top = 12.dp,
                    end = 4.dp,
                    bottom = 8.dp
                )
            ),
        horizontalAlignment = Alignment.Start,
    ) {
        LazyColumn(
            modifier = Modifier.testTag("meeting_information_rooms_list"),
        ) {
            // Rows follow the contacts array, and each row takes its invitee by the same index
            // from meetingSchedulerRooms, so that list must hold at least as many entries, in the
            // same order.
            itemsIndexed(meetingDetailsRooms) { index, item ->
                AddedRoom(
                    room = meetingSchedulerRooms[index],
                    meetingDetailRoom = item,
                    callback = onItemClickCallback
                )
            }
        }
        Spacer(modifier = Modifier
            .padding(4.dp)
            .fillMaxWidth())
        WebexDivider.SecondaryDivider()
        if (showRequestStatus) {
            AddRoomsStatus(
                modifier = Modifier
                    .padding(start = 14.dp, top = 12.dp, end = 12.dp)
                    .fillMaxWidth()
            )
        }
        Spacer(modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth())
        if (showAddRoom) {
            HyperLinkText(
                stringResource(id = R.string.meeting_scheduler_add_room),
                Modifier
                    .padding(start = 16.dp)
                    .semantics {
                        // Only a description is set here; unlike the header link, no button role
                        // is declared.
                        contentDescription = ariaLabelForAddRoomButton
                    }
                    .clickable(onClick = onAddRoomClick)
            )
        }
    }
}

/**
 * Picks the section title from the room count: an empty list gives the no-room text, one room
 * gives its display name, and more gives the multiple-rooms string with the count, so 3 rooms
 * yields that header formatted with 3.
 */
@Composable
private fun getAddRoomTitle(meetingDetailsRooms: List<MeetingDetailsContact>): String {
    val roomTitle = when {
        meetingDetailsRooms.isEmpty() -> stringResource(id = R.string.meeting_info_no_room_added)
        // The empty case is matched first, so this branch only ever sees exactly one room and
        // first() cannot throw.
        meetingDetailsRooms.size <= 1 -> meetingDetailsRooms.first().displayName
        else -> {
            LocalContext.current.resources.getString(
                R.string.meeting_info_multiple_rooms_header,
                meetingDetailsRooms.size
            )
        }
    }
    return roomTitle
}

/**
 * Builds a one-line, single-colored subtitle. Example: rooms in Decline, None and Accept leave two
 * non-accepted rooms, the first of which is Decline, so the not-accepted format gets 2 and the
 * declined text and is drawn in the error color.
 */
@Composable
private fun getAddRoomSubtitle(meetingDetailsRooms: List<MeetingDetailsContact>): AnnotatedString {
    val highlightedText: AddRoomAcceptedItem? = when {
        meetingDetailsRooms.size == 1 -> {
            val meetingRoom = meetingDetailsRooms.first()
            val meetingRoomRSVPStatus = meetingRoom.getRSVPStatusDescription()
            // The text is that room's own status in every case; only Accept is shown in the
            // secondary color, while None, Decline and Tentative use the error color.
            if (meetingRoom.meetingRSVPStatus == MeetingRSVPStatus.Accept) {
                AddRoomAcceptedItem(
                    subtitle = meetingRoomRSVPStatus,
                    color = WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal,
                    endSpanIndex = meetingRoomRSVPStatus.length
                )
            } else {
                AddRoomAcceptedItem(
                    subtitle = meetingRoomRSVPStatus,
                    color = WebexTeamsTheme.colors.themeTextColors.themeTextErrorNormal,
                    endSpanIndex = meetingRoomRSVPStatus.length
                )
            }
        }

        meetingDetailsRooms.size > 1 -> {
            // filter keeps list order, so the status that gets described belongs to the earliest
            // room that has not accepted.
            val filteredList =
                meetingDetailsRooms.filter { it.meetingRSVPStatus != MeetingRSVPStatus.Accept }
            if (filteredList.isNotEmpty()) {
                val meetingRoom = filteredList.first()
                val meetingRoomRSVPStatus = meetingRoom.getRSVPStatusDescription()
                val accessibilityText = stringResource(
                    R.string.meeting_info_room_not_accepted_format,
                    filteredList.size,
                    meetingRoomRSVPStatus
                )
                AddRoomAcceptedItem(
                    subtitle = accessibilityText,
                    color = WebexTeamsTheme.colors.themeTextColors.themeTextErrorNormal,
                    endSpanIndex = accessibilityText.length
                )
            } else {
                // Reached only when every room is Accept, so the neutral all-accepted text
                // replaces any per-room status.
                val allMeetingsAccepted =
                    stringResource(id = R.string.meeting_info_all_rooms_accepted)
                AddRoomAcceptedItem(
                    subtitle = allMeetingsAccepted,
                    color = WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal,
                    endSpanIndex = allMeetingsAccepted.length
                )
            }
        }

        else -> null
    }

    // An empty list matched the null branch and yields an empty AnnotatedString. Otherwise
    // endSpanIndex equals the subtitle length in every branch, so the span from 0 colors the whole
    // text.
    val result = buildAnnotatedString {
        highlightedText?.let {
            val startSpanIndex = 0
            append(highlightedText.subtitle)
            addStyle(
                style = SpanStyle(color = highlightedText.color),
                start = startSpanIndex,
                end = highlightedText.endSpanIndex
            )
        }

    }

    return result
}


/**
 * Maps each RSVP state to its localized label. Because this when is an expression with no else
 * branch, it must be exhaustive, so any new status value needs its own branch here.
 */
@Composable
fun MeetingDetailsContact.getRSVPStatusDescription() = when (this.meetingRSVPStatus) {
    MeetingRSVPStatus.None -> stringResource(id = WrapperR.string.LS_WaitingForResponse)
    MeetingRSVPStatus.Decline -> stringResource(id = WrapperR.string.LS_Declined)
    MeetingRSVPStatus.Tentative -> stringResource(id = WrapperR.string.LS_Tentative)
    MeetingRSVPStatus.Accept -> stringResource(id = WrapperR.string.LS_Accepted)
}


/**
 * One 56dp list row showing the room icon, its name and a status subtitle. The row merges its
 * semantics into a single description made of name and status.
 */
@Composable
fun AddedRoom(
    modifier: Modifier = Modifier,
    room: MeetingInvitee,
    meetingDetailRoom: MeetingDetailsContact,
    callback: RoomsListFragment.OnItemClickCallback?
) {
    // Built once so screen readers hear the name and status together instead of the separate child
    // texts.
    val description = stringResource(
        id = R.string.meeting_info_added_room_accessibility,
        meetingDetailRoom.displayName,
        meetingDetailRoom.getRSVPStatusDescription()
    )
    Row(
        modifier = modifier
            .height(56.dp)
            .padding(start = 16.dp)
            .fillMaxWidth()
            .clickable { callback?.onItemClick(meetingDetailRoom) }
            .semantics(mergeDescendants = true) {
                contentDescription = description
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        MeetingRoomIcon(room)
        Column(
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            WebexText.PrimaryText(
                text = meetingDetailRoom.displayName,
                modifier = Modifier.clearAndSetSemantics { },
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1)
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The subtitle comes from getAddRoomSubtitleForSingleSelectedRoom, which is given
                // the status label and the scheduler invitee.
                val meetingStatusSubTitle =
                    getAddRoomSubtitleForSingleSelectedRoom(
                        availabilityText = meetingDetailRoom.getRSVPStatusDescription(),
                        room = room
                    )
                // Empty or blank results are skipped, so no empty secondary line is left in the
                // row.
                if (meetingStatusSubTitle.isNotEmptyOrBlank()) {
                    WebexText.SecondaryText(
                        text = meetingStatusSubTitle,
                        fontSize = FontSize.MEDIUM,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier.clearAndSetSemantics { })
                }
            }
        }
    }
}

/**
 * For testing
 */
internal fun getMockDetailRoom(): MeetingDetailsContact {
    // Gives previews an accepted meeting-room contact, which takes the secondary-color branch of
    // the subtitle.
    val detailRoom = MeetingDetailsContact()
    detailRoom.isMeetingRoom = true
    detailRoom.meetingRSVPStatus = MeetingRSVPStatus.Accept
    detailRoom.displayName = "HQ01-2-CEDAR"
    return detailRoom
}

internal fun getMockSchedulerRoom(): MeetingInvitee {
    // Builds a free meeting-room invitee whose room info, with capacity 6, is filled in before
    // being attached.
    val roomContact = MeetingInvitee()
    roomContact.isMeetingRoom = true
    roomContact.freeBusyStatus = FreeBusyStatus.Free
    val roomInfo = MeetingRoomInfo()
    roomContact.displayName = "HQ01-2-CEDAR"
    roomInfo.capacity = 6
    roomInfo.cityName = "San Jose"
    roomContact.meetingRoomInfo = roomInfo

    return roomContact
}

/**
 * With an empty list the section shows the no-room title and an empty subtitle with no arrow, and
 * taps are disabled.
 */
@Composable
internal fun NoRoomAddRoomsPreview(type: ThemeType = com.daltadex.teams.uitoolkit.theme.ThemeType.DARK) {
    Column {
        WebexTheme(type) {
            AddRoomsView(
                showAddRoom = true,
                isSectionEnabled = false,
                showRequestStatus = false,
                meetingDetailsRooms = emptyList(),
                addRoomAction = {},
                roomClickAction = {},
            )
        }
    }
}

/**
 * A single accepted room shows its display name, the accepted status in the secondary color, and
 * no arrow.
 */
@Composable
internal fun SingleRoomAddRoomsPreview(type: ThemeType = com.daltadex.teams.uitoolkit.theme.ThemeType.DARK) {
    Column {
        WebexTheme(
            type
        ) {
            AddRoomsView(
                showAddRoom = true,
                isSectionEnabled = false,
                showRequestStatus = false,
                meetingDetailsRooms = listOf(getMockDetailRoom()),
                addRoomAction = {},
                roomClickAction = {},
            )
        }
    }
}

/**
 * Two accepted rooms give the count title formatted with 2, the all-accepted subtitle and the
 * arrow, and the section is tappable.
 */
@Composable
internal fun MultipleRoomsAddRoomsPreview(type: ThemeType = com.daltadex.teams.uitoolkit.theme.ThemeType.DARK) {
    Column {
        WebexTheme(
            type,
        ) {
            AddRoomsView(
                showAddRoom = true,
                isSectionEnabled = true,
                showRequestStatus = false,
                meetingDetailsRooms = listOf(getMockDetailRoom(), getMockDetailRoom()),
                addRoomAction = {},
                roomClickAction = {},
            )
        }
    }
}

/**
 * The scheduler list and the detail array have equal length, which satisfies the index pairing;
 * the null callback leaves row taps without effect.
 */
@Composable
internal fun AddedRoomsScreenPreview(type: ThemeType = com.daltadex.teams.uitoolkit.theme.ThemeType.DARK) {
    Column {
        WebexTheme(
            type
        ) {
            AddedRoomsScreen(
                showAddRoom = true,
                showRequestStatus = false,
                meetingSchedulerRooms = listOf(getMockSchedulerRoom(), getMockSchedulerRoom()),
                meetingDetailsRooms = arrayOf(getMockDetailRoom(), getMockDetailRoom()),
                onItemClickCallback = null,
                onAddRoomClick = {},
            )
        }
    }
}
