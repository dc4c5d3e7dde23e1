/*
 * Renders the screen for adding meeting invitees. A search field drives the people-and-bots search
 * in SearchViewModel, and the screen observes that search's results and state LiveData to show a
 * spinner, a result list or an empty notice. When the field is blank, it lists the invitees
 * already chosen instead. The query lives in saveable state shared by the text-change, clear and
 * result-selection callbacks. Each of those callbacks clears results and resets the search state,
 * so stale results never linger under a new query.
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
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import com.daltadex.scf.commonhead.models.MeetingInvitee
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.AccessibilityUtil
import com.daltadex.teams.appshared.utils.isEmptyOrBlank
import com.daltadex.teams.appshared.utils.isNotEmptyOrBlank
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.meetings.InviteeContextMenuItemType
import com.daltadex.teams.ui.search.SearchViewModel
import com.daltadex.teams.util.combineWithNotNull

/**
 * Invoking an instance with the scaffold padding draws the whole screen; selection and menu
 * actions are only reported through the two callbacks.
 */
internal class AddInviteesScreenContent(
    private val searchPeopleViewModel: SearchViewModel,
    private val avatarViewModel: AvatarViewModel,
    private val onInviteeSelected: (MeetingInvitee) -> Unit,
    private val context: Context,
    private val localView: View,
    private val currentInvitees: List<MeetingInvitee>,
    private val onInviteeMenuClickAction: (InviteeContextMenuItemType, MeetingInvitee) -> Unit
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The saver keeps both text and cursor selection across configuration changes, so a
            // rotation does not wipe the typed query.
            val searchTextState = rememberSaveable(stateSaver = TextFieldValue.Saver) {
                mutableStateOf(TextFieldValue(""))
            }
            // The callbacks below are remembered with searchTextState as a key, so they write
            // through this same state object rather than a captured copy.
            var searchText by searchTextState
            CommonScheduleComposable.SearchInput(
                text = searchText,
                inputHint = stringResource(R.string.meeting_scheduler_add_invitees_input_hint),
                testTag = "meeting_scheduler_add_invitees_input",
                onTextChanged = remember(searchTextState, searchPeopleViewModel) {
                    { newText: TextFieldValue ->
                        if (newText.text != searchText.text) {
                            // Only a real text change starts a new search; cursor or selection
                            // moves give a new TextFieldValue with equal text and skip straight to
                            // the assignment below.
                            searchPeopleViewModel.clearSearchResult()
                            searchPeopleViewModel.resetSearchState()

                            // A blank query such as "   " still clears the old results but starts
                            // no search.
                            if (newText.text.isNotEmptyOrBlank()) {
                                searchPeopleViewModel.searchPeopleAndBots(query = newText.text, skipUnknown = true)
                            }
                        }

                        // Runs for every change, cursor-only ones included, so the field always
                        // shows what the user did.
                        searchText = newText
                    }
                },
                onClearText = remember(searchTextState, searchPeopleViewModel) {
                    {
                        searchText = TextFieldValue("")
                        searchPeopleViewModel.clearSearchResult()
                        searchPeopleViewModel.resetSearchState()
                    }
                }
            )

            val searchResultsLiveData = searchPeopleViewModel.peopleAndBotsSearchResult
            val additionalList = searchPeopleViewModel.unknownSearchResult
            // People and bots come first, then the other results, as one list; it stays empty
            // until the combined LiveData emits.
            val searchResults = searchResultsLiveData
                .combineWithNotNull(additionalList) { list1, list2 -> list1 + list2 }
                .observeAsState(emptyList()).value

            val searchState =
                searchPeopleViewModel.peopleAndBotSearchState.observeAsState(SearchViewModel.SearchState.INITIAL).value
            // Worked out on every composition: three results give the results string filled with
            // 3, and none gives the no-results string.
            val announceText = if (searchResults.isEmpty()) {
                stringResource(id = R.string.add_people_no_results_accessibility)
            } else {
                stringResource(id = R.string.add_people_results_accessibility, searchResults.size)
            }

            // INITIAL and STARTED draw nothing here, so only the field and possibly the selected
            // invitees show.
            when (searchState) {
                SearchViewModel.SearchState.INITIAL,
                SearchViewModel.SearchState.STARTED -> {
                    // Do nothing
                }

                SearchViewModel.SearchState.IN_PROGRESS -> CommonScheduleComposable.SearchInProgress()

                SearchViewModel.SearchState.COMPLETED,
                SearchViewModel.SearchState.COMPLETED_NO_RESULT -> {
                    // Both completed states are handled alike, and the list's size decides between
                    // showing results and the empty notice.
                    if (searchResults.isNotEmpty()) {
                        // Clearing results and text after a pick makes the field blank, which
                        // brings the selected-invitees list back through the check at the bottom.
                        val selectSearchResultAction = remember(onInviteeSelected,searchPeopleViewModel, searchTextState) {
                            { item: MeetingInvitee ->
                                onInviteeSelected(item)
                                searchPeopleViewModel.clearSearchResult()
                                searchPeopleViewModel.resetSearchState()
                                searchText = TextFieldValue("")
                            }
                        }
                        SearchResults(
                            avatarViewModel = avatarViewModel,
                            searchResult = searchResults,
                            onInviteeSelected = selectSearchResultAction
                        )
                    } else {
                        CommonScheduleComposable.EmptySearchResults()
                    }

                    if (AccessibilityUtil.isAccessibilityEnabled(context)) {
                        // The announcement reruns when the result count changes or this branch
                        // re-enters composition; a new query with the same count, reached without
                        // leaving COMPLETED, is not announced again.
                        LaunchedEffect(searchResults.size) {
                            announceSearchResults(localView, announceText)
                        }
                    }
                }
            }

            // Typing any non-blank text hides the chosen invitees, so they never share the screen
            // with search results.
            if (currentInvitees.isNotEmpty() && searchText.text.isEmptyOrBlank()) {
                SelectedInvitees(
                    avatarViewModel = avatarViewModel,
                    selectedInvitees = currentInvitees,
                    onInviteeMenuClickAction = onInviteeMenuClickAction
                )
            }
        }
    }
}
