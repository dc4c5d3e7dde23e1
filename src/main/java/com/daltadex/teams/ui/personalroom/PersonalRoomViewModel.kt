/*
 * The personal room's view model over the core's personal room view model. initialize asks the
 * core for the room of a contact (the user's own, for the info screen) and posts its details as a
 * Result, with the host PIN on its own; getStartMeeting gives the call the core starts in the room.
 * startInstantMeeting asks the core for a meeting in the room now and hands on its link, or an
 * alert when the core could not start one. An AI note starts the same way (startAINote, with the
 * title the user gave it, or empty for the core's default), from the sheet whose texts
 * aiNoteDialogInfo gives.
 */
package com.daltadex.teams.ui.personalroom

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.MessageAlert
import com.daltadex.scf.commonhead.models.AINoteJoinDialogInfo
import com.daltadex.scf.commonhead.models.PersonalRoomMeetingDetails
import com.daltadex.scf.commonhead.viewmodels.IPersonalRoomViewModel
import com.daltadex.teams.R
import com.daltadex.teams.TeamsApplication
import com.daltadex.teams.model.Result
import java.util.UUID

class PersonalRoomViewModel(private val scfPersonalRoomViewModel: IPersonalRoomViewModel) : ViewModel() {

    private val _pin = MutableLiveData<String>()
    val pin: LiveData<String> = _pin

    private val _personalMeetingDetails = MutableLiveData<Result<PersonalRoomMeetingDetails>>(Result.Loading())
    val personalMeetingDetailsLiveData: LiveData<Result<PersonalRoomMeetingDetails>> = _personalMeetingDetails

    fun initialize(contactId: UUID) {
        val details = scfPersonalRoomViewModel.initialize(contactId)
        _personalMeetingDetails.value = if (details == null) Result.Empty() else Result.Success(details)
        scfPersonalRoomViewModel.pin?.takeIf { it.isNotEmpty() }?.let { _pin.value = it }
    }

    fun getStartMeeting(): String = scfPersonalRoomViewModel.startMeeting ?: ""

    private val _instantMeetingUrl = MutableLiveData<String>()
    val instantMeetingUrl: LiveData<String> = _instantMeetingUrl

    private val _errorAlertEvent = MutableLiveData<MessageAlert>()
    val errorAlertEvent: LiveData<MessageAlert> = _errorAlertEvent

    fun startInstantMeeting(origin: String) {
        val url = scfPersonalRoomViewModel.startInstantMeeting(origin).orEmpty()
        if (url.isNotEmpty()) {
            _instantMeetingUrl.value = url
        } else {
            val context = TeamsApplication.get()
            _errorAlertEvent.value = MessageAlert().apply {
                title = context.getString(R.string.instant_meeting_error_title)
                message = context.getString(R.string.instant_meeting_error_message)
                okButtonLabel = context.getString(R.string.ok)
            }
        }
    }

    val aiNoteDialogInfo: AINoteJoinDialogInfo
        get() = scfPersonalRoomViewModel.aiNoteDialogInfo ?: AINoteJoinDialogInfo()

    private val _aiNoteMeetingUrl = MutableLiveData<String>()
    val aiNoteMeetingUrl: LiveData<String> = _aiNoteMeetingUrl

    fun startAINote(origin: String, aiNoteTitle: String) {
        val url = scfPersonalRoomViewModel.startAINote(origin, aiNoteTitle).orEmpty()
        if (url.isNotEmpty()) {
            _aiNoteMeetingUrl.value = url
        } else {
            val context = TeamsApplication.get()
            _errorAlertEvent.value = MessageAlert().apply {
                title = context.getString(R.string.instant_meeting_error_title)
                message = context.getString(R.string.instant_meeting_error_message)
                okButtonLabel = context.getString(R.string.ok)
            }
        }
    }
}
