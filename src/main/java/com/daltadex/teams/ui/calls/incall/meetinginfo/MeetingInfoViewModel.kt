/*
 * The meeting information of the in-call screen's meeting, shared by the pages of the meeting info
 * sheet (scoped to the activity): initialize sets the core's meeting info view model on the call and
 * gives its information to the pages.
 */
package com.daltadex.teams.ui.calls.incall.meetinginfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.MeetingInformation
import com.daltadex.scf.commonhead.viewmodels.IMeetingInfoViewModel
import com.daltadex.teams.appshared.utils.toUuid

class MeetingInfoViewModel(private val scfMeetingInfoViewModel: IMeetingInfoViewModel) : ViewModel() {

    private val _meetingInfoLiveData = MutableLiveData<MeetingInformation>()
    val meetingInfoLiveData: LiveData<MeetingInformation> = _meetingInfoLiveData

    fun initialize(callId: String) {
        scfMeetingInfoViewModel.setCallId(callId.toUuid())
        _meetingInfoLiveData.value = scfMeetingInfoViewModel.meetingInformation ?: MeetingInformation()
    }
}
