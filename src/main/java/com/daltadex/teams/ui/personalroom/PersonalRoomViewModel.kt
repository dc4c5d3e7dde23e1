/*
 * The personal room's view model over the core's personal room view model. initialize asks the
 * core for the room of a contact (the user's own, for the info screen) and posts its details as a
 * Result, with the host PIN on its own; getStartMeeting gives the call the core starts in the room.
 */
package com.daltadex.teams.ui.personalroom

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.PersonalRoomMeetingDetails
import com.daltadex.scf.commonhead.viewmodels.IPersonalRoomViewModel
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
}
