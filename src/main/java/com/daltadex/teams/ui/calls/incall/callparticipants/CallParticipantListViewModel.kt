/*
 * The participant list of one call: initialize sets the core's participant list view model on the
 * call and gives the list it holds (its groups, each with a header and the participants in it) as
 * live data for the participant list screen.
 */
package com.daltadex.teams.ui.calls.incall.callparticipants

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.ParticipantListViewInfo
import com.daltadex.scf.commonhead.viewmodels.ICallParticipantListViewModel
import com.daltadex.teams.appshared.utils.toUuid

class CallParticipantListViewModel(private val scfParticipantListViewModel: ICallParticipantListViewModel) : ViewModel() {
    private val _participantListViewInfo = MutableLiveData<ParticipantListViewInfo>()
    val participantListViewInfo: LiveData<ParticipantListViewInfo> = _participantListViewInfo

    fun initialize(callId: String) {
        scfParticipantListViewModel.setCallId(callId.toUuid())
        _participantListViewInfo.value = scfParticipantListViewModel.participantListViewInfo ?: ParticipantListViewInfo()
    }
}
