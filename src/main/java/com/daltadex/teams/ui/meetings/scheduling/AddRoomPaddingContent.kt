/*
 * Renders the add-room search pane from the scaffold's inner padding. Each text change clears and
 * resets SearchViewModel and, if the text is not blank, starts a new search. Composition then
 * follows the observed search state. Once a search completes, matching rooms are listed and their
 * free/busy status is requested from MeetingScheduleViewModel. While the query is blank, the rooms
 * already chosen are shown instead, using the same free/busy result stream. Picking a search
 * result hands the room to onRoomSelected and then empties both the results and the query, which
 * brings the selected-rooms list back.
 */
package com.daltadex.teams.ui.meetings.scheduling

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import com.daltadex.scf.commonhead.models.MeetingInvitee
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.AccessibilityUtil
import com.daltadex.teams.appshared.utils.isEmptyOrBlank
import com.daltadex.teams.appshared.utils.isNotEmptyOrBlank
import com.daltadex.teams.ui.meetings.AddRoomContextMenuItemType
import com.daltadex.teams.ui.search.SearchViewModel

class AddRoomPaddingContent(
    private val searchViewModel: SearchViewModel,
    private val scheduleMeetingViewModel: MeetingScheduleViewModel,
    private val onRoomSelected: (room: MeetingInvitee) -> Unit,
    private val context: Context,
    private val localView: View,
    private val currentRooms: List<MeetingInvitee>,
    private val onRoomClickAction: (MeetingInvitee) -> Unit,
    private val onRoomMenuClickAction: (AddRoomContextMenuItemType, MeetingInvitee) -> Unit,
    private val onCheckAvailabilityClick: () -> Unit,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // TextFieldValue.Saver lets the query text and its cursor selection survive
            // recreation, not just recomposition.
            var queryState by rememberSaveable(stateSaver = TextFieldValue.Saver) {
                mutableStateOf(TextFieldValue(""))
            }

            val inputHint = stringResource(id = R.string.meeting_scheduler_add_room_input_hint)

            CommonScheduleComposable.SearchInput(
                text = queryState,
                inputHint = inputHint,
                testTag = "meeting_scheduler_add_room_input",
                onTextChanged = { newText ->
                    // Only start a new search when the text itself changed, not just the selection
                    if (newText.text != queryState.text) {
                        // Results and state are cleared before any new search starts, so stale
                        // rooms never show for new text; blank text stops here with nothing
                        // searched.
                        searchViewModel.clearSearchResult()
                        searchViewModel.resetSearchState()
                        if (newText.text.isNotEmptyOrBlank()) {
                            searchViewModel.search(newText.text)
                        }
                    }
                    queryState = newText
                },
                onClearText = {
                    queryState = TextFieldValue("")
                    searchViewModel.clearSearchResult()
                    searchViewModel.resetSearchState()
                }
            )

            // Each LiveData starts from a neutral default (empty lists, INITIAL) until it first
            // emits, so the first frame shows no results.
            val rooms by searchViewModel.meetingRoomsSearchResult.observeAsState(emptyList())
            val freeBusyState by scheduleMeetingViewModel.meetingRoomsFreeBusyStatusSearchResult.observeAsState(
                emptyList()
            )
            val searchState by searchViewModel.meetingRoomsSearchState.observeAsState(SearchViewModel.SearchState.INITIAL)

            // The label is built on every pass so it always matches the current list, for example
            // "3 results" style text when rooms holds three entries.
            val searchPeopleAccessibilityLabel = when {
                rooms.isEmpty() -> stringResource(R.string.add_people_no_results_accessibility)
                else -> stringResource(
                    R.string.add_people_results_accessibility,
                    rooms.size
                )
            }

            // INITIAL and STARTED deliberately render nothing below the input.
            when (searchState) {
                SearchViewModel.SearchState.INITIAL, SearchViewModel.SearchState.STARTED -> {
                }
                SearchViewModel.SearchState.IN_PROGRESS -> {
                    CommonScheduleComposable.SearchInProgress()
                }
                // Both completed states share one branch, which decides between the list and the
                // empty message by whether rooms is empty, not by which state arrived.
                SearchViewModel.SearchState.COMPLETED_NO_RESULT, SearchViewModel.SearchState.COMPLETED -> {
                    if (rooms.isNotEmpty()) {
                        // Free/busy lookup for search results is keyed by primaryResultId; the
                        // answers come back through freeBusyState.
                        LaunchedEffect(rooms) {
                            scheduleMeetingViewModel.checkRoomFreeBusyStatus(rooms = rooms.map { it.primaryResultId })
                        }
                        SearchRoomResults(
                            scheduleMeetingViewModel = scheduleMeetingViewModel,
                            searchResult = rooms,
                            freeBusyResult = freeBusyState,
                            onRoomSelected = { room ->
                                onRoomSelected.invoke(room)
                                searchViewModel.clearSearchResult()
                                searchViewModel.resetSearchState()
                                queryState = TextFieldValue("")
                            }
                        )
                    } else {
                        CommonScheduleComposable.EmptySearchResults(resId = com.daltadex.teams.wrapper.R.string.LS_SearchNoResultMeetingRooms)
                    }

                    // The announcement is made only when a system accessibility service is on.
                    if (AccessibilityUtil.isAccessibilityEnabled(context)) {
                        // Keyed on the result count, the announcement repeats only when the count
                        // changes, so a new search that yields the same number of rooms is not
                        // announced again.
                        LaunchedEffect(key1 = rooms.size) {
                            addRoomAccessibilityAnnouncement(localView, searchPeopleAccessibilityLabel)
                        }
                    }
                }
            }

            // Typing any non-blank text hides the selected rooms, so they never show alongside
            // search results.
            if (currentRooms.isNotEmpty() && queryState.text.isEmptyOrBlank()) {
                // Selected rooms are looked up by contactId rather than primaryResultId, and they
                // share freeBusyState with the search results.
                LaunchedEffect(currentRooms) {
                    scheduleMeetingViewModel.checkRoomFreeBusyStatus(currentRooms.map { it.contactId })
                }
                SelectedRooms(
                    scheduleMeetingViewModel = scheduleMeetingViewModel,
                    selectedRooms = currentRooms,
                    freeBusyResult = freeBusyState,
                    onRoomClickAction = onRoomClickAction,
                    onAddRoomMenuClickAction = onRoomMenuClickAction,
                    onCheckAvailabilityClick = onCheckAvailabilityClick
                )
            }
        }
    }
}
