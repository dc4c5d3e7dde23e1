/*
 * The encryption of the in-call screen's meeting, shared by the encryption and services pages of
 * the meeting info sheet (scoped to the activity): initialize sets the core's meeting encryption
 * info view model on the call and gives what it reports to the pages.
 */
package com.daltadex.teams.ui.calls.incall.meetinginfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.MeetingEncryptionInfo
import com.daltadex.scf.commonhead.viewmodels.IMeetingEncryptionInfoViewModel
import com.daltadex.teams.appshared.utils.toUuid

class MeetingEncryptionInfoViewModel(private val scfMeetingEncryptionInfoViewModel: IMeetingEncryptionInfoViewModel) : ViewModel() {

    private val _meetingEncryptionInfoLiveData = MutableLiveData<MeetingEncryptionInfo>()
    val meetingEncryptionInfoLiveData: LiveData<MeetingEncryptionInfo> = _meetingEncryptionInfoLiveData

    fun initialize(callId: String) {
        scfMeetingEncryptionInfoViewModel.setCallId(callId.toUuid())
        _meetingEncryptionInfoLiveData.value = scfMeetingEncryptionInfoViewModel.meetingEncryptionInfo ?: MeetingEncryptionInfo()
    }
}
