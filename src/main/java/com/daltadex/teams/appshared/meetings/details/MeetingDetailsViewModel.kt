/*
 * The app side of the core's meeting details view model: it loads one meeting's details from the
 * core into a UI state, keeps the user's answer to a meeting invitation (accept, tentative,
 * decline) for this occurrence or the whole series, the join information (phone numbers to dial,
 * the running time of the meeting's call), lists the people and rooms invited, deletes a meeting the user organizes (after the
 * delete confirmation, whose flags it holds), and makes the text the share action sends.
 */
package com.daltadex.teams.appshared.meetings.details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltadex.scf.commonhead.models.JoinCallInfo
import com.daltadex.scf.commonhead.models.JoinCallType
import com.daltadex.scf.commonhead.models.Meeting
import com.daltadex.scf.commonhead.models.MeetingDetails
import com.daltadex.scf.commonhead.models.MeetingDetailsContact
import com.daltadex.scf.commonhead.models.MeetingRSVPStatus
import com.daltadex.scf.commonhead.viewmodels.IMeetingDetailsViewModel
import com.daltadex.scf.commonhead.viewmodels.IMeetingsViewModel
import java.text.DateFormat
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MeetingDetailsViewModel(
    private val scfMeetingDetailsViewModel: IMeetingDetailsViewModel,
    private val scfMeetingsViewModel: IMeetingsViewModel,
) : ViewModel() {

    private val _meetingDetailsUiState = MutableStateFlow(MeetingDetailsScreenState())
    val meetingDetailsUiState: StateFlow<MeetingDetailsScreenState> = _meetingDetailsUiState

    val showDeleteMeetingDialog: MutableState<Boolean> = mutableStateOf(false)

    private val _deleteMeetingSeriesLiveData = MutableLiveData(false)
    val deleteMeetingSeriesLiveData: LiveData<Boolean> = _deleteMeetingSeriesLiveData

    private val _showMeetingRoomStatusBanner = MutableLiveData(false)
    val showMeetingRoomStatusBanner: LiveData<Boolean> = _showMeetingRoomStatusBanner

    fun handleRSVPStatus(meeting: Meeting, meetingRSVPStatus: MeetingRSVPStatus, isSeries: Boolean) {
        scfMeetingDetailsViewModel.setRSVPStatus(meeting.meetingId, meeting.eventId, meetingRSVPStatus, isSeries)
    }

    /** Points the core at the meeting (or the call) and loads its details. */
    fun initialize(meetingId: UUID, callId: UUID, eventId: String) {
        scfMeetingDetailsViewModel.initialize(meetingId.toString(), listOf(eventId), "", "", callId.toString())
        loadMeetingDetails()
    }

    private var fetchJob: Job? = null

    /** Reloads the details while the screen shows, so answers and changes made elsewhere appear. */
    fun setFetchTimerEnabled(enabled: Boolean) {
        fetchJob?.cancel()
        fetchJob = null
        if (enabled) {
            fetchJob = viewModelScope.launch {
                while (true) {
                    loadMeetingDetails()
                    delay(1000)
                }
            }
        }
    }

    private fun loadMeetingDetails() {
        val details = scfMeetingDetailsViewModel.meetingDetails
        _meetingDetailsUiState.value = if (details == null) {
            MeetingDetailsScreenState(MeetingDetailsUIState.Empty, isMeetingValid = false)
        } else {
            MeetingDetailsScreenState(MeetingDetailsUIState.Success, details)
        }
    }

    private val meetingDetails: MeetingDetails
        get() = _meetingDetailsUiState.value.meetingDetails

    fun setRSVPStatus(status: MeetingRSVPStatus, operateOnSeries: Boolean) {
        scfMeetingDetailsViewModel.setRSVPStatus(meetingDetails.meetingId, meetingDetails.eventId, status, operateOnSeries)
        loadMeetingDetails()
    }

    fun onShowDeleteMeetingConfirmation(show: Boolean) {
        showDeleteMeetingDialog.value = show
    }

    /** The series option of the delete dialog: true for the whole series, false for this meeting. */
    fun onDeleteOptionConfirmed(deleteSeries: Boolean) {
        _deleteMeetingSeriesLiveData.value = deleteSeries
    }

    fun deleteMeeting(deleteSeries: Boolean = false) {
        scfMeetingDetailsViewModel.deleteMeeting(meetingDetails.meetingId, meetingDetails.eventId, deleteSeries)
        loadMeetingDetails()
    }

    fun showMeetingRoomForwardedStatus(show: Boolean) {
        _showMeetingRoomStatusBanner.value = show
    }

    fun isJoinButtonVisible(details: MeetingDetails): Boolean = details.canJoinMeeting

    /** The people invited, one row each; rooms are left to [getMeetingRooms]. */
    fun transformMeetingDetails(details: MeetingDetails): List<MeetingDetailsListItem> =
        details.participants.filter { !it.isMeetingRoom }.map(::MeetingDetailsPeopleItem)

    fun getMeetingRooms(details: MeetingDetails): List<MeetingDetailsContact> = details.participants.filter { it.isMeetingRoom }

    fun isOrganiser(item: MeetingDetailsPeopleItem): Boolean = item.meetingDetailsParticipant.isOrganizer

    /** The meeting's subject, times and link, one a line, as the share action sends them. */
    fun getShareMeetingContent(): String {
        val details = meetingDetails
        val format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
        return listOf(
            details.subject,
            "${format.format(Date(details.startTime))} - ${format.format(Date(details.endTime))}",
            details.meetingLink,
        ).filter { it.isNotEmpty() }.joinToString("\n")
    }

    /** The meeting's phone numbers, toll first, each with what a one-tap join dials. */
    fun getOneTapDialInJoinInfo(details: MeetingDetails): List<DialInJoinSequence> {
        val audio = details.webexMeetingDetail.audio
        val codes = listOf(audio.accessCode, audio.audioPassword).filter { it.isNotEmpty() }
            .joinToString("") { ",,$it#" }
        return listOf(audio.tollNumber to false, audio.tollFreeNumber to true)
            .filter { it.first.isNotEmpty() }
            .map { (number, tollFree) -> DialInJoinSequence(number, tollFree, number + codes) }
    }

    /** Whether the join information tab has anything to show: a link, a number, a video address or a way to dial in. */
    fun anyJoinInfoExists(details: MeetingDetails): Boolean {
        val join = details.webexMeetingDetail
        return listOf(
            details.meetingLink, details.meetingNumber, join.meetingNumber, join.video.videoAddress,
            join.audio.accessCode, join.audio.audioPassword, join.audio.tollNumber, join.audio.tollFreeNumber,
        ).any { it.isNotEmpty() }
    }

    /** The collaboration space line shows for a meeting held in a space. */
    fun isCollabSpaceButtonVisible(details: MeetingDetails): Boolean = details.conversationId.isNotEmpty()

    /** How long the call [callId] has run, once a second, as the core counts it ("" while no call runs). */
    fun fetchCallTimer(callId: String): Flow<String> = flow {
        while (true) {
            emit(scfMeetingsViewModel.getCallTimer(callId).orEmpty())
            delay(1000)
        }
    }

    /** The call to join for this meeting: its own call, held on the service, once the meeting can be joined. */
    fun startCall(): JoinCallInfo = JoinCallInfo().apply {
        callId = meetingDetails.callId
        type = if (meetingDetails.canJoinMeeting) JoinCallType.WebexTeams else JoinCallType.Unknown
    }
}
