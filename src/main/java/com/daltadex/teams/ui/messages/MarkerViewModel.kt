/*
 * The people a message can mention (@name): initialize names the conversation and the shortest
 * capitalised and lower-case prefixes that start a search; search asks the core's marker view
 * model for the members whose names match the typed text, and mentions carries the results to the
 * mentions popup. A first name is unique when no other member of the results has it.
 */
package com.daltadex.teams.ui.messages

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.MarkerSearchListItem
import com.daltadex.scf.commonhead.viewmodels.IMarkerViewModel
import com.daltadex.teams.appshared.utils.NULL_UUID
import java.util.UUID

class MarkerViewModel(private val scfMarkerViewModel: IMarkerViewModel) : ViewModel() {
    val mentions = MutableLiveData<MutableList<MarkerSearchListItem>>()

    var conversationId: UUID = NULL_UUID
        private set

    fun initialize(conversationId: UUID, minCapitalizedPrefixLength: Int = 1, minLowercasedPrefixLength: Int = 1) {
        this.conversationId = conversationId
    }

    fun search(text: String) {
        // The results come as the core's search answers: after the caller has set up for them.
        mentions.postValue(scfMarkerViewModel.search(conversationId, text) ?: mutableListOf())
    }

    fun isUniqueFirstName(firstName: String, participantId: UUID): Boolean =
        scfMarkerViewModel.isUniqueFirstName(conversationId, firstName, participantId)
}
