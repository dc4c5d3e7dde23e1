/*
 * The participants of a call, in the groups the participant list shows, from the core's call
 * participant list view model.
 */
package com.daltadex.teams.ui.calls.incall.callparticipants

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.ParticipantListGroup
import com.daltadex.scf.commonhead.viewmodels.ICallParticipantListViewModel

class CallParticipantListViewModel(private val scfCallParticipantListViewModel: ICallParticipantListViewModel) : ViewModel() {
    private val groups = MutableLiveData<List<ParticipantListGroup>>(emptyList())

    fun initialize(callId: String) {
        groups.value = scfCallParticipantListViewModel.getParticipantListGroups(callId).orEmpty()
    }

    fun getParticipantListGroups(): LiveData<List<ParticipantListGroup>> = groups
}
