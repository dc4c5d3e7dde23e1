/*
 * The search screens' view model over the core's search view model. It keeps what kind of search
 * the screen runs (its action, the search-and-join and local-contacts flags) and the query types
 * of the current page; search asks the core for the typed text under those types and posts the
 * results, the typed input the core could not match (a number, an address or a meeting link) and
 * the search state. The people-and-bots and meeting-room searches of the scheduler post to their
 * own results and states.
 */
package com.daltadex.teams.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.QueryResult
import com.daltadex.scf.commonhead.models.QueryType
import com.daltadex.scf.commonhead.viewmodels.ISearchViewModel

class SearchViewModel(private val scfSearchViewModel: ISearchViewModel) : ViewModel() {

    enum class SearchState { INITIAL, STARTED, IN_PROGRESS, COMPLETED, COMPLETED_NO_RESULT }

    enum class SearchActions { BIND_TO_CONTACT, GLOBAL_SEARCH, BIND_TO_SPACE, SHARE_TO_SPACE, CONTACTS_ONLY, CONTACTS_AND_DEVICES }

    var isSearchAndJoin = false
    var isQueryLocalContacts = false
    var isMobileGlobalHeaderDeviceSearchEnabled = false

    var action = SearchActions.GLOBAL_SEARCH
        private set

    private var currentQueryTypes = listOf(QueryType.In)
    private var currentlySearching = false

    private val _lastSearchedValue = MutableLiveData("")
    val lastSearchedValue: LiveData<String> = _lastSearchedValue
    private val _searchResult = MutableLiveData<List<QueryResult>>(emptyList())
    val searchResult: LiveData<List<QueryResult>> = _searchResult
    private val _unknownSearchResult = MutableLiveData<List<QueryResult>>(emptyList())
    val unknownSearchResult: LiveData<List<QueryResult>> = _unknownSearchResult
    private val _searchState = MutableLiveData(SearchState.INITIAL)
    val searchState: LiveData<SearchState> = _searchState

    private val _peopleAndBotsSearchResult = MutableLiveData<List<QueryResult>>(emptyList())
    val peopleAndBotsSearchResult: LiveData<List<QueryResult>> = _peopleAndBotsSearchResult
    private val _peopleAndBotSearchState = MutableLiveData(SearchState.INITIAL)
    val peopleAndBotSearchState: LiveData<SearchState> = _peopleAndBotSearchState
    private val _meetingRoomsSearchResult = MutableLiveData<List<QueryResult>>(emptyList())
    val meetingRoomsSearchResult: LiveData<List<QueryResult>> = _meetingRoomsSearchResult
    private val _meetingRoomsSearchState = MutableLiveData(SearchState.INITIAL)
    val meetingRoomsSearchState: LiveData<SearchState> = _meetingRoomsSearchState

    fun setAction(searchAction: SearchActions) {
        action = searchAction
    }

    fun isContactOnlySearch() = action == SearchActions.CONTACTS_ONLY
    fun isContactsAndDevicesOnlySearch() = action == SearchActions.CONTACTS_AND_DEVICES
    fun isSpaceSearchForDeviceBinding() = action == SearchActions.BIND_TO_SPACE
    fun isSpaceSearchForSharing() = action == SearchActions.SHARE_TO_SPACE

    /** People first: with local contacts the address book joins the people query. */
    fun initSearchWithQueryType(queryLocalContacts: Boolean) {
        currentQueryTypes = if (queryLocalContacts) listOf(QueryType.In, QueryType.AddressBook) else listOf(QueryType.In)
    }

    fun setCurrentQueryType(queryType: QueryType) {
        currentQueryTypes = listOf(queryType)
    }

    fun setCurrentQueryTypes(queryTypes: List<QueryType>) {
        currentQueryTypes = queryTypes
    }

    fun getCurrentQueryTypes(): List<QueryType> = currentQueryTypes

    fun changeCurrentlySearching(searching: Boolean) {
        currentlySearching = searching
    }

    fun isValidEmail(text: String) = android.util.Patterns.EMAIL_ADDRESS.matcher(text).matches()

    /**
     * Searches [query] under the current query types; the same text again is searched only when
     * [force] asks (a page change). Blank text clears the results.
     */
    fun search(query: String, force: Boolean = false) {
        if (!force && currentlySearching && query == _lastSearchedValue.value) return
        _lastSearchedValue.value = query
        if (query.isBlank()) {
            clearSearchResult()
            resetSearchState()
            return
        }
        currentlySearching = true
        _searchState.value = SearchState.IN_PROGRESS
        val results = scfSearchViewModel.search(query, ArrayList(currentQueryTypes)).orEmpty()
        // Input the core matched to no one has neither a contact nor a conversation (a space found has one).
        val (unknown, known) = results.partition { it.contactId.isEmpty() && it.conversationId == null }
        _searchResult.value = known
        _unknownSearchResult.value = unknown
        _meetingRoomsSearchResult.value = known.filter { it.queryType == QueryType.Devices }
        _meetingRoomsSearchState.value = if (_meetingRoomsSearchResult.value!!.isEmpty()) SearchState.COMPLETED_NO_RESULT else SearchState.COMPLETED
        _searchState.value = if (known.isEmpty()) SearchState.COMPLETED_NO_RESULT else SearchState.COMPLETED
        currentlySearching = false
    }

    /** The scheduler's invitee search: people and bots, with the unmatched input unless [skipUnknown]. */
    fun searchPeopleAndBots(query: String, skipUnknown: Boolean = false) {
        _peopleAndBotSearchState.value = SearchState.IN_PROGRESS
        val results = scfSearchViewModel.search(query, arrayListOf(QueryType.PeopleAndBots)).orEmpty()
        val (unknown, known) = results.partition { it.contactId.isEmpty() }
        _peopleAndBotsSearchResult.value = known
        _unknownSearchResult.value = if (skipUnknown) emptyList() else unknown
        _peopleAndBotSearchState.value = if (known.isEmpty()) SearchState.COMPLETED_NO_RESULT else SearchState.COMPLETED
    }

    fun clearSearchResult() {
        _searchResult.value = emptyList()
        _unknownSearchResult.value = emptyList()
        _peopleAndBotsSearchResult.value = emptyList()
        _meetingRoomsSearchResult.value = emptyList()
    }

    fun resetSearchState() {
        _searchState.value = SearchState.INITIAL
        _peopleAndBotSearchState.value = SearchState.INITIAL
        _meetingRoomsSearchState.value = SearchState.INITIAL
    }
}
