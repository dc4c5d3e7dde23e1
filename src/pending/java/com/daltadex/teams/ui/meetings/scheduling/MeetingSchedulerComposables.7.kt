/*
 * Renders the meeting scheduler's room picker row and builds its text from the selected rooms.
 * AddRoom asks getAddRoomTitle and getAddRoomSubtitle for a title and a styled subtitle. It then
 * hands both, with a location icon, to a shared title-and-subtitle text component. The subtitle
 * wording and its success or error theme color depend on how many rooms are selected and on their
 * free/busy status; for one room, getAddRoomSubtitleForSingleSelectedRoom adds capacity and city.
 * A small private holder carries the color span until the annotated string is built.
 */
package com.daltadex.teams.ui.meetings.scheduling

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.daltadex.scf.commonhead.models.FreeBusyStatus
import com.daltadex.scf.commonhead.models.MeetingInvitee
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.isNotEmptyOrBlank
import com.daltadex.teams.palette.R as PaletteR
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

/**
 * Padding around the clickable area of the room row; at zero the touch target is exactly the row's
 * bounds.
 */
private val clickableAreaPadding = 0.dp

@Composable
fun AddRoom(
    rooms: List<MeetingInvitee>,
    contentDescription: String = stringResource(R.string.meeting_scheduler_add_room),
    onClick: () -> Unit = {}
) {
    val addRoomTitle = getAddRoomTitle(rooms)
    val addRoomSubtitle = getAddRoomSubtitle(rooms)
    // With rooms selected, the row is announced as its title followed by the availability subtitle.
    val addRoomContentDescription =
        if (rooms.isEmpty()) {
            contentDescription
        } else {
            "$addRoomTitle $addRoomSubtitle"
        }
    WebexText.PrimaryTitleWithSubTitleAndLeadingIcon(
        modifier = Modifier
            .clearAndSetSemantics {
                this.contentDescription = addRoomContentDescription
                role = Role.Button
            }
            .fillMaxWidth()
            .padding(clickableAreaPadding)
            .clickable(enabled = true) {
                onClick()
            }
            .testTag("meeting_scheduler_add_room"),
        horizontalArrangement = Arrangement.Start,
        leadingIcon = PaletteR.drawable.ic_location_regular,
        iconSize = 24,
        title = addRoomTitle,
        subTitle = addRoomSubtitle,
        showLeadingIcon = true,
        fontSize = FontSize.MEDIUM,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        titleMaxLines = 1,
        subTitleMaxLines = 1,
        enabled = false,
        onClick = onClick
    )
}

/**
 * Picks the row title: the add-room prompt for no rooms, a shared multiple-rooms label for two or
 * more, otherwise the single room's display name.
 */
@Composable
private fun getAddRoomTitle(rooms: List<MeetingInvitee>): String =
    if (rooms.isEmpty()) {
        stringResource(R.string.meeting_scheduler_add_room)
    } else if (rooms.size > 1) {
        stringResource(R.string.meeting_scheduler_multiple_rooms)
    } else {
        rooms.first().displayName
    }

/**
 * Appends room details after availabilityText; capacity counts only when above zero, and the city
 * only when it is not empty or blank. For example, capacity 8 with a blank city uses the
 * capacity-only format, while capacity 0 with a blank city returns availabilityText alone.
 */
@Composable
fun getAddRoomSubtitleForSingleSelectedRoom(availabilityText: String, room: MeetingInvitee): String =
    when {
        room.meetingRoomInfo.capacity > 0L && room.meetingRoomInfo.cityName.isNotEmptyOrBlank() ->
            stringResource(
                R.string.meeting_scheduler_room_capacity_location_format,
                availabilityText,
                room.meetingRoomInfo.capacity,
                room.meetingRoomInfo.cityName
            )
        room.meetingRoomInfo.capacity > 0L ->
            stringResource(
                R.string.meeting_scheduler_room_capacity_format,
                availabilityText,
                room.meetingRoomInfo.capacity
            )
        room.meetingRoomInfo.cityName.isNotEmptyOrBlank() ->
            stringResource(
                R.string.meeting_scheduler_room_availability_city_format,
                availabilityText,
                room.meetingRoomInfo.cityName
            )
        else -> availabilityText
    }

/**
 * Returns an empty annotated string when no room is selected. The success color is used for
 * several rooms only when every one of them is Free.
 */
@Composable
private fun getAddRoomSubtitle(rooms: List<MeetingInvitee>): AnnotatedString {
    val available = stringResource(R.string.meeting_scheduler_room_available)
    val unavailable = stringResource(R.string.meeting_scheduler_room_unavailable)
    val allAvailable = stringResource(R.string.meeting_scheduler_all_rooms_available)
    val item = if (rooms.size == 1) {
        val room = rooms.first()
        // Only the availability word at the start of the subtitle is colored.
        if (room.freeBusyStatus == FreeBusyStatus.Free) {
            AddRoomAvailabilityItem(
                getAddRoomSubtitleForSingleSelectedRoom(available, room),
                WebexTeamsTheme.colors.themeTextColors.themeTextSuccessNormal,
                available.length
            )
        } else {
            AddRoomAvailabilityItem(
                getAddRoomSubtitleForSingleSelectedRoom(unavailable, room),
                WebexTeamsTheme.colors.themeTextColors.themeTextErrorNormal,
                unavailable.length
            )
        }
    } else if (rooms.size > 1) {
        // With several rooms, any room whose status is not Free turns the whole line into an error
        // message. The count of such rooms fills the format, so three rooms with one busy pass 1.
        if (rooms.all { it.freeBusyStatus == FreeBusyStatus.Free }) {
            AddRoomAvailabilityItem(
                allAvailable,
                WebexTeamsTheme.colors.themeTextColors.themeTextSuccessNormal,
                allAvailable.length
            )
        } else {
            val unavailableText = stringResource(
                R.string.meeting_scheduler_room_unavailable_format,
                rooms.count { it.freeBusyStatus != FreeBusyStatus.Free }
            )
            // Here the colored span covers the entire formatted text, unlike the single-room case.
            AddRoomAvailabilityItem(
                unavailableText,
                WebexTeamsTheme.colors.themeTextColors.themeTextErrorNormal,
                unavailableText.length
            )
        }
    } else {
        null
    }
    return buildAnnotatedString {
        if (item != null) {
            append(item.subtitle)
            // The span runs from index 0 to endSpanIndex, exclusive. For one room this relies on
            // the format string starting with the availability word, so a 9-character word colors
            // indices 0 through 8.
            addStyle(SpanStyle(color = item.color), 0, item.endSpanIndex)
        }
    }
}

/**
 * Builds prefix followed by boldText in bold; the separating space sits inside the bold span.
 */
@Composable
private fun getScheduleMeetingSubtitle(prefix: String, boldText: String): AnnotatedString =
    buildAnnotatedString {
        append(prefix)
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append(" ")
            append(boldText)
        }
    }

/**
 * Holds a finished subtitle, its color and the exclusive end of the colored range, which always
 * starts at index 0.
 */
private data class AddRoomAvailabilityItem(val subtitle: String, val color: Color, val endSpanIndex: Int)

/**
 * Shows placeholder text inside the dark theme.
 */
@Composable
private fun PreviewToolBarContent() = WebexTeamsTheme(ThemeType.DARK) {
    Text(text = "foo")
}

@Composable
private fun PreviewSubject() = WebexTeamsTheme(ThemeType.DARK) {
    Text(text = "foo")
}
