/*
 * The bodies of the add-room and add-invitees screens' previews, drawn from sample rooms and
 * invitees, and the view models the previews hand them: fronts of the core's view models with no
 * core behind them, so nothing is looked up or scheduled.
 */
package com.daltadex.teams.ui.meetings.scheduling

import androidx.compose.runtime.Composable
import androidx.lifecycle.MutableLiveData
import androidx.compose.ui.text.input.TextFieldValue
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.FreeBusyStatus
import com.daltadex.scf.commonhead.models.MeetingInvitee
import com.daltadex.scf.commonhead.models.MeetingRoomInfo
import com.daltadex.scf.commonhead.viewmodels.IAvatarViewModel
import com.daltadex.scf.commonhead.viewmodels.IMeetingScheduleViewModel
import com.daltadex.scf.commonhead.viewmodels.ISearchViewModel
import com.daltadex.teams.appshared.repos.AvatarRepository
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.presence.PresenceManager
import com.daltadex.teams.ui.search.SearchViewModel
import java.util.UUID

/**
 * Wraps a freshly constructed IMeetingScheduleViewModel; it is meant only for the previews in this
 * file.
 */
internal fun FakeScheduleMeetingViewModel(): MeetingScheduleViewModel = MeetingScheduleViewModel(IMeetingScheduleViewModel())

/**
 * One IAvatarViewModel instance is handed to both the repository and the avatar view model, so
 * both read the same object.
 */
internal fun FakeAvatarViewModel(): AvatarViewModel =
    IAvatarViewModel().let { AvatarViewModel(AvatarRepository(it), it, PresenceManager()) }

/**
 * With the defaults, the sample is a person who is free; rooms pass true, and a busy sample passes
 * the status as well.
 */
private fun sampleInvitee(name: String, room: Boolean = false, status: FreeBusyStatus = FreeBusyStatus.Free) =
    MeetingInvitee().apply {
        // nameUUIDFromBytes gives a name-based UUID, so the same name always yields the same id;
        // two samples named "Room 1" share one contactId.
        contactId = UUID.nameUUIDFromBytes(name.toByteArray())
        displayName = name
        isMeetingRoom = room
        showFreebusyStatus = true
        freeBusyStatus = status
        meetingRoomInfo = MeetingRoomInfo().apply {
            // A room gets a capacity of 8 and a city, while a person gets 0 and an empty city, so
            // room rows have values to show.
            capacity = if (room) 8L else 0L
            cityName = if (room) "Kyiv" else ""
        }
    }

@Composable
internal fun previewAddRoomContent() {
    // One free room and one busy room are selected, so the preview shows both statuses.
    AddRoomScreen(
        searchViewModel = SearchViewModel(ISearchViewModel()),
        scheduleMeetingViewModel = FakeScheduleMeetingViewModel(),
        selectedRooms = listOf(sampleInvitee("Room 1", true), sampleInvitee("Room 2", true, FreeBusyStatus.Busy)),
        onCheckAvailabilityClick = {},
    )
}

@Composable
internal fun previewSelectedRoomContent() {
    SelectedRoom(room = sampleInvitee("Room 1", true), onRoomClickAction = {}, onMenuClickAction = {})
}

@Composable
internal fun previewSearchResultsRoomContent() {
    SearchResultsRoom(0, sampleInvitee("Room 1", true)) {}
}

@Composable
internal fun PreviewAddInviteesScreenContent() {
    // Two people, the second one busy, so the preview shows both statuses.
    AddInviteesScreen(
        avatarViewModel = FakeAvatarViewModel(),
        searchPeopleViewModel = SearchViewModel(ISearchViewModel()),
        invitees = listOf(sampleInvitee("Test User 1"), sampleInvitee("Test User 2", status = FreeBusyStatus.Busy)),
    )
}

@Composable
internal fun PreviewSelectedInviteeContent() {
    SelectedInvitee(invitee = sampleInvitee("Test User"), avatar = MutableLiveData(Avatar()), onMenuClickAction = {})
}

@Composable
internal fun PreviewSearchForInviteesInputContent() {
    CommonScheduleComposable.SearchInput(TextFieldValue("Test"), "Add people", "preview_search", {}, {})
}

@Composable
internal fun PreviewSearchResultsInviteeContent() {
    SearchResultsInvitee(0, sampleInvitee("Test User"), MutableLiveData(Avatar())) {}
}

@Composable
internal fun PreviewSearchResultsInviteeByEmailContent() {
    // Same as the invitee preview above except that the display name is an email address, which
    // also seeds the sample's id.
    SearchResultsInvitee(0, sampleInvitee("user@example.com"), MutableLiveData(Avatar())) {}
}

@Composable
internal fun PreviewEmptySearchResultsContent() {
    CommonScheduleComposable.EmptySearchResults()
}

@Composable
internal fun PreviewSearchInProgressContent() {
    CommonScheduleComposable.SearchInProgress()
}
