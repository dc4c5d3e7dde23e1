/*
 * The participant list of one call: initialize sets the core's participant list view model on the
 * call and gives the list it holds (its groups, each with a header and the participants in it) as
 * live data, whole for the participant list screen and as its groups for the participant search.
 */
package com.daltadex.teams.ui.calls.incall.callparticipants

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.ParticipantListGroup
import com.daltadex.scf.commonhead.models.ParticipantListViewInfo
import com.daltadex.scf.commonhead.viewmodels.ICallParticipantListViewModel
import com.daltadex.teams.appshared.utils.toUuid

class CallParticipantListViewModel(private val scfParticipantListViewModel: ICallParticipantListViewModel) : ViewModel() {
    private val _participantListViewInfo = MutableLiveData<ParticipantListViewInfo>()
    val participantListViewInfo: LiveData<ParticipantListViewInfo> = _participantListViewInfo
    private val groups = MutableLiveData<List<ParticipantListGroup>>(emptyList())

    fun initialize(callId: String) {
        scfParticipantListViewModel.setCallId(callId.toUuid())
        val info = scfParticipantListViewModel.participantListViewInfo ?: ParticipantListViewInfo()
        _participantListViewInfo.value = info
        groups.value = info.participantGroups.orEmpty()
    }

    fun getParticipantListGroups(): LiveData<List<ParticipantListGroup>> = groups
}
