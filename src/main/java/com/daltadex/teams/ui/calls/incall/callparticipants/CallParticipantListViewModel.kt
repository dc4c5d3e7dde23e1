/*
 * The participant list of one call: initialize sets the core's participant list view model on the
 * call and gives the list it holds (its groups, each with a header and the participants in it) as
 * live data, whole for the participant list screen and as its groups for the participant search.
 * The list's bottom bar acts on the whole meeting through it (mute or unmute all, the more menu's
 * options, asking for help), after which the list is read again; opening the breakout assignment
 * is an event for the screen.
 */
package com.daltadex.teams.ui.calls.incall.callparticipants

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.daltadex.scf.commonhead.models.ParticipantListGroup
import com.daltadex.scf.commonhead.models.ParticipantListMainActionType
import com.daltadex.scf.commonhead.models.ParticipantListMoreActionType
import com.daltadex.scf.commonhead.models.ParticipantListMoreMenuItem
import com.daltadex.scf.commonhead.models.ParticipantListViewInfo
import com.daltadex.scf.commonhead.viewmodels.ICallParticipantListViewModel
import com.daltadex.teams.appshared.utils.toUuid

class CallParticipantListViewModel(private val scfParticipantListViewModel: ICallParticipantListViewModel) : ViewModel() {
    private val _participantListViewInfo = MutableLiveData<ParticipantListViewInfo>()
    val participantListViewInfo: LiveData<ParticipantListViewInfo> = _participantListViewInfo

    val openBreakoutAssignmentEvent = MutableLiveData<Boolean>()

    /** The items of the list's more menu, as the core gives them now. */
    val moreMenuList: List<ParticipantListMoreMenuItem>
        get() = scfParticipantListViewModel.moreMenuList ?: emptyList()

    fun initialize(callId: String) {
        scfParticipantListViewModel.setCallId(callId.toUuid())
        refresh()
    }

    fun setParticipantListMainAction(type: ParticipantListMainActionType) {
        scfParticipantListViewModel.setParticipantListMainAction(type)
        refresh()
    }

    fun setParticipantListMoreAction(type: ParticipantListMoreActionType, on: Boolean) {
        scfParticipantListViewModel.setParticipantListMoreAction(type, on)
        refresh()
    }

    fun askForHelp() {
        scfParticipantListViewModel.askForHelp()
    }

    private fun refresh() {
        _participantListViewInfo.value = scfParticipantListViewModel.participantListViewInfo ?: ParticipantListViewInfo()
    }

    fun getParticipantListGroups(): LiveData<List<ParticipantListGroup>> =
        participantListViewInfo.map { it.participantGroups.orEmpty() }
}
