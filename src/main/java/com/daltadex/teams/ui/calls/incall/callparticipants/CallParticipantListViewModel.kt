/*
 * The participant list of one call: initialize sets the core's participant list view model on the
 * call and gives the list it holds (its groups, each with a header and the participants in it) as
 * live data, whole for the participant list screen and as its groups for the participant search.
 * The list's bottom bar acts on the whole meeting through it (mute or unmute all, the more menu's
 * options, asking for help), after which the list is read again; opening the breakout assignment
 * is an event for the screen. In a meeting with breakout sessions it gives the user's breakout
 * status (the panel over the list) and the sessions the user may join (through the core's breakout
 * joinable view model), and joins the assigned or a picked session, after which both are read again.
 */
package com.daltadex.teams.ui.calls.incall.callparticipants

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.daltadex.scf.commonhead.models.BreakoutSessionIdentity
import com.daltadex.scf.commonhead.models.ParticipantListEntryStatus
import com.daltadex.scf.commonhead.models.ParticipantListGroup
import com.daltadex.scf.commonhead.models.ParticipantListMainActionType
import com.daltadex.scf.commonhead.models.ParticipantListMoreActionType
import com.daltadex.scf.commonhead.models.ParticipantListMoreMenuItem
import com.daltadex.scf.commonhead.models.ParticipantListViewInfo
import com.daltadex.scf.commonhead.viewmodels.IBreakoutJoinableViewModel
import com.daltadex.scf.commonhead.viewmodels.ICallParticipantListViewModel
import com.daltadex.teams.appshared.utils.toUuid

class CallParticipantListViewModel(
    private val scfParticipantListViewModel: ICallParticipantListViewModel,
    private val scfBreakoutJoinableViewModel: IBreakoutJoinableViewModel
) : ViewModel() {
    private val _participantListViewInfo = MutableLiveData<ParticipantListViewInfo>()
    val participantListViewInfo: LiveData<ParticipantListViewInfo> = _participantListViewInfo

    private val _participantListEntryStatusLiveData = MutableLiveData<ParticipantListEntryStatus>()
    val participantListEntryStatusLiveData: LiveData<ParticipantListEntryStatus> = _participantListEntryStatusLiveData

    /** The user's breakout status as the core gives it now (the panel reads it again each second). */
    val breakoutSessionStatus: ParticipantListEntryStatus
        get() = scfParticipantListViewModel.participantListEntryStatus ?: ParticipantListEntryStatus()

    /** The breakout sessions the user may join now. */
    val joinableSessions: List<BreakoutSessionIdentity>
        get() = scfBreakoutJoinableViewModel.joinableSessions ?: emptyList()

    val openBreakoutAssignmentEvent = MutableLiveData<Boolean>()

    /** The items of the list's more menu, as the core gives them now. */
    val moreMenuList: List<ParticipantListMoreMenuItem>
        get() = scfParticipantListViewModel.moreMenuList ?: emptyList()

    fun initialize(callId: String) {
        scfParticipantListViewModel.setCallId(callId.toUuid())
        scfBreakoutJoinableViewModel.setCallId(callId.toUuid())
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
        refresh()
    }

    /** Joins the breakout session the host assigned the user to. */
    fun joinBreakoutSession() {
        scfParticipantListViewModel.joinBreakoutSession()
        refresh()
    }

    /** Joins the breakout session picked from the list of joinable sessions. */
    fun joinBreakoutSession(session: BreakoutSessionIdentity) {
        scfBreakoutJoinableViewModel.joinBreakoutSession(session)
        refresh()
    }

    private fun refresh() {
        _participantListViewInfo.value = scfParticipantListViewModel.participantListViewInfo ?: ParticipantListViewInfo()
        _participantListEntryStatusLiveData.value = breakoutSessionStatus
    }

    fun getParticipantListGroups(): LiveData<List<ParticipantListGroup>> =
        participantListViewInfo.map { it.participantGroups.orEmpty() }
}
