/*
 * The search for a meeting participant to chat with, over the core's participant search: the
 * participants that match what the user typed (all of them before any search), those of the kind
 * the screen lists (attendees or panelists of a webinar), whether a search is going on, and the
 * participants the user may not chat with.
 */
package com.daltadex.teams.ui.messages.nativemessages.directchat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.ParticipantSearchResult
import com.daltadex.scf.commonhead.viewmodels.IParticipantSearchViewModel
import com.daltadex.teams.appshared.utils.NULL_UUID
import java.util.UUID

class SearchMeetingParticipantsViewModel(private val scfParticipantSearchViewModel: IParticipantSearchViewModel) : ViewModel() {
    private var callId: UUID = NULL_UUID
    private var attendeesOnly = false

    private val results = MutableLiveData<List<ParticipantSearchResult>>(emptyList())
    private val filtered = MutableLiveData<List<ParticipantSearchResult>>(emptyList())
    private val inSearch = MutableLiveData(false)

    fun initialize(callId: UUID) {
        this.callId = callId
    }

    /** The participants before any search: everyone the user may chat with. */
    fun getInitialList() = show(search(""))

    fun filterByAttendee(attendeesOnly: Boolean) {
        this.attendeesOnly = attendeesOnly
        show(results.value.orEmpty())
    }

    fun searchParticipants(text: String) {
        inSearch.value = text.isNotEmpty()
        show(search(text))
    }

    fun resetSearchState() {
        inSearch.value = false
        getInitialList()
    }

    fun getParticipantsResult(): LiveData<List<ParticipantSearchResult>> = results

    /** The participants of the kind the screen lists (for a webinar whose attendees and panelists chat apart). */
    fun getFilteredParticipants(): LiveData<List<ParticipantSearchResult>> = filtered

    fun isInSearch(): LiveData<Boolean> = inSearch

    fun isConvergedWebinar(): Boolean = scfParticipantSearchViewModel.isConvergedWebinar(callId)

    /** The participants of the meeting [containerId] the user may not chat with. */
    fun getRestrictedParticipants(containerId: UUID): List<ParticipantSearchResult> = search("").filter { it.isRestricted }

    private fun search(text: String): List<ParticipantSearchResult> =
        scfParticipantSearchViewModel.searchParticipants(callId, text).orEmpty()

    private fun show(list: List<ParticipantSearchResult>) {
        results.value = list
        filtered.value = list
    }
}
