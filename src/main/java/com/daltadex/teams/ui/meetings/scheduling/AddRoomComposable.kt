/*
 * Renders the screen and rows for choosing meeting rooms. AddRoomScreen builds a Scaffold with a
 * toolbar and hands the body to addRoomScreenContent. Search hits and already-selected rooms are
 * both turned into MeetingInvitee objects through the view model, then
 * updateRoomsWithFreeBusyStatus overlays availability from a separate free/busy list before rows
 * are drawn. Both row kinds share the same layout: MeetingRoomIcon, a free/busy icon, the name,
 * and a subtitle from getSelectedRoomSubtitle. Selected rows also get a context menu whose only
 * option is DeleteRoom, and every user action is passed up through callbacks.
 */
package com.daltadex.teams.ui.meetings.scheduling

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.FreeBusyStatus
import com.daltadex.scf.commonhead.models.MeetingInvitee
import com.daltadex.scf.commonhead.models.QueryResult
import com.daltadex.teams.R
import com.daltadex.teams.appshared.ui.avatarColors
import com.daltadex.teams.appshared.utils.isNotEmptyOrBlank
import com.daltadex.teams.ui.meetings.AddRoomContextMenuItemType
import com.daltadex.teams.ui.meetings.scheduling.CommonScheduleComposable.FreeBusyIcon
import com.daltadex.teams.ui.meetings.scheduling.CommonScheduleComposable.MoreMenu
import com.daltadex.teams.ui.search.SearchViewModel
import com.daltadex.teams.ui.widget.AppBarButton
import com.daltadex.teams.ui.widget.CloseableToolbar
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import java.util.UUID

/**
 * Top-level entry for the add-room screen. It holds no state of its own. Selection, deselection,
 * menu actions and toolbar clicks are all forwarded to the caller-supplied lambdas.
 */
@Composable
fun AddRoomScreen(
    useSolidBackground: Boolean = false,
    useSecondaryBackground: Boolean = false,
    searchViewModel: SearchViewModel,
    scheduleMeetingViewModel: MeetingScheduleViewModel,
    selectedRooms: List<MeetingInvitee> = emptyList(),
    onRoomSelected: (MeetingInvitee) -> Unit = {},
    onRoomClickAction: (AddRoomContextMenuItemType, MeetingInvitee) -> Unit = { _, _ -> },
    onRoomDeselected: (MeetingInvitee) -> Unit = {},
    onNavigationClick: () -> Unit = {},
    onCheckIconClicked: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onCheckAvailabilityClick: () -> Unit,
) {
    // The first matching flag wins, so the solid background takes precedence when both flags are
    // true. With neither flag set, the primary grouped background is used. The same color is used
    // for the toolbar and the Scaffold container so that they match.
    val composableBackgroundColor = when {
        useSolidBackground -> WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSolidTertiaryNormal

        useSecondaryBackground -> WebexTeamsTheme.colors.themeGroupedBackgroundColors.themeGroupedBackgroundSecondaryNormal

        else -> WebexTeamsTheme.colors.themeGroupedBackgroundColors.themeGroupedBackgroundPrimaryNormal
    }

    // View and context are not used here; they are captured in composition and passed unchanged to
    // addRoomScreenContent.
    val view = LocalView.current
    val context = LocalContext.current

    BackHandler(enabled = true) { onBackClick() }
    // The Scaffold's contentPadding is forwarded so that the body is laid out below the toolbar
    // instead of under it.
    Scaffold(
        topBar = {
            AddRoomToolbar(
                composableBackgroundColor,
                onNavigationClick,
                onCheckIconClicked
            )
        },
        containerColor = composableBackgroundColor
    ) { contentPadding ->
        addRoomScreenContent(
            contentPadding,
            searchViewModel,
            scheduleMeetingViewModel,
            onRoomSelected,
            context,
            view,
            selectedRooms,
            onRoomDeselected,
            onRoomClickAction,
            onCheckAvailabilityClick
        )
    }
}

/**
 * Lists search hits as tappable rooms. Each hit is resolved to an invitee by its primaryResultId,
 * then marked with any matching free/busy entry.
 */
@Composable
fun SearchRoomResults(
    scheduleMeetingViewModel: MeetingScheduleViewModel,
    searchResult: List<QueryResult>,
    freeBusyResult: List<MeetingInvitee>,
    onRoomSelected: (MeetingInvitee) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .testTag("meeting_scheduler_add_room_search_result"),
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 18.dp,
            end = 16.dp,
            bottom = 12.dp
        ),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // This runs inside the LazyColumn builder, so the lookup and the free/busy overlay are
        // redone each time the list content is rebuilt. The overlay writes into the invitee
        // objects that the view model returns.
        val rooms = searchResult.map {
            scheduleMeetingViewModel.getMeetingInviteeFromContact(it.primaryResultId)
        }.updateRoomsWithFreeBusyStatus(freeBusyResult)

        // The index is used only for the row's test tag.
        itemsIndexed(rooms) { index, room ->
            SearchResultsRoom(index, room, onRoomSelected)
        }
    }
}

/**
 * A single search-result row, and the whole row selects the room when tapped.
 */
@Composable
fun SearchResultsRoom(index: Int, room: MeetingInvitee, onRoomSelected: (MeetingInvitee) -> Unit) {

    // Builds one spoken description from the name, capacity, city and free/busy text. The same
    // resource is used by SelectedRoom so that both row kinds read alike.
    val contentDescription = stringResource(
        id = R.string.meeting_scheduler_add_room_searched_room_accessibility,
        room.displayName,
        room.meetingRoomInfo.capacity,
        room.meetingRoomInfo.cityName,
        room.getFreeBusyContentDescription()
    )

    // mergeDescendants together with clearAndSetSemantics on the child texts makes a screen reader
    // announce only the combined description, once, for the whole row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("webex_list_$index")
            .semantics(mergeDescendants = true) { this.contentDescription = contentDescription }
            .clickable { onRoomSelected(room) },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        MeetingRoomIcon(room)

        // The icon id and tint both come from the room's free/busy state, so the icon changes when
        // updateRoomsWithFreeBusyStatus has copied a status in.
        FreeBusyIcon(
            Modifier
                .padding(start = 12.dp)
                .align(Alignment.CenterVertically)
                .requiredSize(16.dp),
            room.getFreeBusyIconId(),
            iconColor = room.getFreeBusyIconColor()
        )
        // weight(1f) gives the text column whatever width is left after the icons, so long names
        // are ellipsized instead of pushing the row wider.
        Column(
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            WebexText.PrimaryText(
                text = room.displayName,
                modifier = Modifier.clearAndSetSemantics {},
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )

            // The second line is skipped entirely when there is nothing to show. For example,
            // capacity 0 with a blank city gives a one-line row.
            if (room.meetingRoomInfo.capacity > 0 || room.meetingRoomInfo.cityName.isNotEmptyOrBlank()) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The participant icon appears only with a positive capacity. A room with only
                    // a city shows its city text without the icon.
                    if (room.meetingRoomInfo.capacity > 0) {
                        Icon(
                            painterResource(com.daltadex.teams.palette.R.drawable.ic_participant_bold),
                            null,
                            Modifier
                                .padding(end = 6.dp)
                                .align(Alignment.CenterVertically)
                                .requiredSize(14.dp),
                            WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal
                        )
                    }

                    WebexText.SecondaryText(
                        text = getSelectedRoomSubtitle(room),
                        modifier = Modifier.clearAndSetSemantics {},
                        size = FontSize.MEDIUM,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

/**
 * Toolbar with a cancel action on the navigation side and a check button that confirms the
 * selection. The default color is used only when the caller passes none.
 */
@Composable
fun AddRoomToolbar(
    backgroundColor: Color = webexColors.themeGroupedBackgroundColors.themeGroupedBackgroundPrimaryNormal,
    onNavigationClick: () -> Unit,
    onCheckIconClicked: () -> Unit
) {
    CloseableToolbar(
        titleId = R.string.meeting_scheduler_add_room_label,
        cancelId = R.string.cancel,
        containerColor = backgroundColor,
        onNavigationClick = onNavigationClick
    ) {
        AppBarButton(
            iconId = R.drawable.ic_check_24,
            onClick = onCheckIconClicked,
            contentDesc = stringResource(R.string.ok)
        )
    }
}

/**
 * Shows the rooms already chosen, each with a delete menu, followed by the availability button.
 */
@Composable
fun SelectedRooms(
    scheduleMeetingViewModel: MeetingScheduleViewModel,
    selectedRooms: List<MeetingInvitee>,
    freeBusyResult: List<MeetingInvitee>,
    onRoomClickAction: (MeetingInvitee) -> Unit,
    onAddRoomMenuClickAction: (AddRoomContextMenuItemType, MeetingInvitee) -> Unit,
    onCheckAvailabilityClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(start = 16.dp, top = 13.dp, end = 0.dp, bottom = 7.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        WebexText.PrimaryText(
            text = stringResource(id = R.string.meeting_scheduler_selected_rooms),
            Modifier
                .padding(bottom = 14.dp)
                .fillMaxWidth()
                .height(24.dp)
                .testTag("meeting_scheduler_selected_rooms_header")
                .semantics { heading() })

        LazyColumn(modifier = Modifier
            .fillMaxSize()
            .testTag("webex_list_meeting_scheduler_selected_room")) {
            // Each selected room is looked up again by contactId, so the rows show the view
            // model's copy rather than the passed-in objects. Free/busy data is then matched on
            // that same contactId.
            val rooms = selectedRooms.map {
                scheduleMeetingViewModel.getMeetingInviteeFromContact(it.contactId)
            }.updateRoomsWithFreeBusyStatus(freeBusyResult)

            // The menu lambda captures the current room, so the caller receives both the chosen
            // menu type and the room it applies to.
            itemsIndexed(rooms) { _, room ->
                SelectedRoom(
                    room = room,
                    onRoomClickAction = onRoomClickAction,
                    onMenuClickAction = { type -> onAddRoomMenuClickAction(type, room) }
                )
            }

            // The button is placed as the last list item so that it scrolls with the rooms. It is
            // still shown when no rooms are selected.
            item {
                CheckAvailabilityButton(onClick = onCheckAvailabilityClick)
            }
        }
    }
}

@Composable
internal fun CheckAvailabilityButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The vertical padding is appended to the caller's modifier, so any modifier the caller passes
    // is applied before it.
    WebexButton.SecondaryOutlinedButton(
        onClick = onClick,
        modifier = modifier.padding(top = 18.dp, bottom = 16.dp),
        text = stringResource(R.string.meeting_scheduler_check_availability)
    )
}

/**
 * A selected-room row with a fixed 48dp height. Tapping the row and choosing from its menu go to
 * separate callbacks.
 */
@Composable
fun SelectedRoom(
    modifier: Modifier = Modifier,
    room: MeetingInvitee,
    onRoomClickAction: (MeetingInvitee) -> Unit,
    onMenuClickAction: (AddRoomContextMenuItemType) -> Unit
) {
    val contentDescription = stringResource(
        id = R.string.meeting_scheduler_add_room_searched_room_accessibility,
        room.displayName,
        room.meetingRoomInfo.capacity,
        room.meetingRoomInfo.cityName,
        room.getFreeBusyContentDescription()
    )

    Row(modifier = modifier
        .height(48.dp)
        .fillMaxWidth()
        .semantics(mergeDescendants = true) { this.contentDescription = contentDescription }
        .clickable {
            onRoomClickAction(room)
        },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start) {
        MeetingRoomIcon(room)

        FreeBusyIcon(
            Modifier
                .padding(start = 12.dp)
                .align(Alignment.CenterVertically)
                .requiredSize(16.dp),
            room.getFreeBusyIconId(),
            iconColor = room.getFreeBusyIconColor()
        )

        Column(modifier = Modifier
            .padding(start = 8.dp)
            .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start) {
            WebexText.PrimaryText(text = room.displayName,
                modifier = Modifier.clearAndSetSemantics {},
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1)
            // Unlike the search row, this inner Row is always composed. When the capacity is 0 and
            // the city is blank, it is simply empty.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                if (room.meetingRoomInfo.capacity > 0) {
                    Icon(
                        painterResource(com.daltadex.teams.palette.R.drawable.ic_participant_bold),
                        null,
                        Modifier
                            .padding(end = 6.dp)
                            .align(Alignment.CenterVertically)
                            .requiredSize(14.dp),
                        WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal
                    )
                }

                // A positive capacity always produces a non-empty subtitle, so this check only
                // hides the text in the case where capacity is not positive and the city is blank.
                val roomSubtitle = getSelectedRoomSubtitle(room)
                if (roomSubtitle.isNotEmptyOrBlank()) {
                    WebexText.SecondaryText(
                        text = roomSubtitle,
                        modifier = Modifier.clearAndSetSemantics {},
                        size = FontSize.MEDIUM,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }

        // Opening the menu calls getRoomContextMenuOptions, and each option's label comes from
        // getTextForAddRoomMenuOption.
        MoreMenu(
            menuOptions = getRoomContextMenuOptions(), // for now this is a single item
            onItemClick = onMenuClickAction, contentDescription = { type: AddRoomContextMenuItemType ->
                getTextForAddRoomMenuOption(type)
            }
        )
    }
}

/**
 * Chooses the subtitle from whichever of capacity and city are usable. A capacity counts only when
 * it is above 0, and a city counts only when it is not blank. For example, capacity 8 with a blank
 * city returns "8", while capacity 0 with city "Kyiv" returns "Kyiv".
 */
@Composable
private fun getSelectedRoomSubtitle(invitee: MeetingInvitee): String {
    return when {
        // 1. Both capacity & city name are present.
        invitee.meetingRoomInfo.capacity > 0 &&
            invitee.meetingRoomInfo.cityName.isNotEmptyOrBlank() -> {
            stringResource(
                id = R.string.meeting_scheduler_selected_room_capacity_format,
                invitee.meetingRoomInfo.capacity,
                invitee.meetingRoomInfo.cityName
            )
        }

        // 2. City name is not present hence name will be formatted with just the capacity.
        invitee.meetingRoomInfo.capacity > 0 -> {
            invitee.meetingRoomInfo.capacity.toString() // Example -> 8
        }

        // 3. City name is present hence just the city name will be formatted.
        invitee.meetingRoomInfo.cityName.isNotEmptyOrBlank() -> {
            invitee.meetingRoomInfo.cityName // Example -> Kyiv
        }

        // 4. Both values are not present.
        else -> ""
    }
}

/**
 * Because this when is used as a value, it must cover every AddRoomContextMenuItemType, so adding
 * a menu type means adding a label branch here.
 */
@Composable
internal fun getTextForAddRoomMenuOption(type: AddRoomContextMenuItemType): String {
    return when (type) {
        AddRoomContextMenuItemType.DeleteRoom -> stringResource(id = R.string.meeting_scheduler_room_delete_menu_option)
    }
}

/**
 * Draws a 32dp circular avatar containing an icon at half that size. The icon shows a video device
 * when the room has a device and a no-device glyph otherwise.
 */
@Composable
fun MeetingRoomIcon(room: MeetingInvitee) {
    Box(
        modifier = Modifier
            .size(32.dp)
            .background(
                color = avatarColors.avatarColorAvatarBackgroundDefault,
                shape = CircleShape
            ), contentAlignment = Alignment.TopStart
    ) {
        // align(Alignment.Center) overrides the Box's TopStart alignment for this icon, which
        // keeps it centered inside the circle.
        Icon(
            painterResource(
                if (room.meetingRoomInfo.hasDevice) com.daltadex.teams.palette.R.drawable.ic_generic_device_video_bold
                else com.daltadex.teams.palette.R.drawable.ic_no_devices_bold
            ),
            null,
            Modifier
                .fillMaxSize(0.5f)
                .align(Alignment.Center),
            tint = avatarColors.avatarColorAvatarText
        )
    }
}

@Composable
private fun PreviewAddRoomScreen() {
    WebexTeamsTheme(themeType = ThemeType.DARK) {
        previewAddRoomContent()
    }
}

/**
 * Preview of the selected-rooms list, built from five fake rooms and a fake view model. The
 * free/busy list is empty, so the overlay step copies no status.
 */
@Composable
fun PreviewSelectedRooms() {
    val rooms = createFakeRooms(5)

    WebexTeamsTheme(themeType = ThemeType.DARK) {
        SelectedRooms(
            scheduleMeetingViewModel = FakeScheduleMeetingViewModel(),
            selectedRooms = rooms,
            freeBusyResult = emptyList(),
            onRoomClickAction = { },
            onAddRoomMenuClickAction = { _, _ -> },
            onCheckAvailabilityClick = {}
        )
    }
}

@Composable
fun PreviewSelectedRoom() {
    WebexTeamsTheme(themeType = ThemeType.DARK) {
        previewSelectedRoomContent()
    }
}

@Composable
private fun PreviewSearchResultsRoom() {
    WebexTeamsTheme() {
        previewSearchResultsRoomContent()
    }
}

/**
 * A new list is built on each call, and it currently holds only DeleteRoom.
 */
private fun getRoomContextMenuOptions(): List<AddRoomContextMenuItemType> {
    val menuOptions = mutableListOf<AddRoomContextMenuItemType>()
    menuOptions.add(AddRoomContextMenuItemType.DeleteRoom)
    return menuOptions
}

/**
 * Produces inviteesCount rooms named like "Room _1", "Room _2" and so on. A count of 0 or less
 * gives an empty list, because the range 1..0 is empty.
 */
private fun createFakeRooms(inviteesCount: Int, baseName: String = "Room"): List<MeetingInvitee> {
    val attendees = mutableListOf<MeetingInvitee>()
    for (i in 1..inviteesCount) {
        attendees.add(
            createFakeRoom(
                displayName = "$baseName _$i"
            )
        )
    }
    return attendees
}

/**
 * Each fake room gets a fresh random contactId and a random FreeBusyStatus, so previews can vary
 * between renders and no two fake rooms share an id.
 */
private fun createFakeRoom(
    displayName: String = "Room 01",
    showFreeBusyStatus: Boolean = true,
    freeBusyStatus: FreeBusyStatus = FreeBusyStatus.values().random()
): MeetingInvitee {
    val invitee = MeetingInvitee()
    invitee.isMeetingRoom = true
    invitee.contactId = UUID.randomUUID()
    invitee.displayName = displayName
    invitee.showFreebusyStatus = showFreeBusyStatus
    invitee.freeBusyStatus = freeBusyStatus
    return invitee
}

/**
 * Marks each invitee whose contactId appears in freeBusyResult, setting showFreebusyStatus and
 * copying that entry's status. When several entries share an id, the first one wins. Invitees with
 * no match are returned as they are, keeping whatever status they had. The invitees are changed in
 * place, and the same objects are returned in the same order.
 */
fun List<MeetingInvitee>.updateRoomsWithFreeBusyStatus(freeBusyResult: List<MeetingInvitee>): List<MeetingInvitee> {
    return map { invitee ->
        freeBusyResult.find { freeBusy ->
            freeBusy.contactId == invitee.contactId
        }?.let { freeBusy ->
            invitee.showFreebusyStatus = true
            invitee.freeBusyStatus = freeBusy.freeBusyStatus
        }
        // The value of let is discarded, and map always yields the invitee itself, whether or not
        // a match was found.
        invitee
    }
}
