/*
 * The meeting options screen's state: the screen's title and tabs, and the rows of the meeting's
 * options, read from the core's meeting options view model for one call. A toggled row is only
 * cached here (as a new row in a new list); applyMeetingSettings sets the meeting's options to the cached rows.
 */
package com.daltadex.teams.ui.calls.incall.meetingoptions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.MeetingOptionInfo
import com.daltadex.scf.commonhead.models.MeetingOptionItem
import com.daltadex.scf.commonhead.models.MeetingOptionTabType
import com.daltadex.scf.commonhead.viewmodels.IMeetingOptionsViewModel
import com.daltadex.teams.appshared.utils.toUuid

class MeetingOptionsViewModel(private val scfMeetingOptionsViewModel: IMeetingOptionsViewModel) : ViewModel() {

    private var optionInfo = MeetingOptionInfo()
    private val _advancedMeetingOptionInfo = MutableLiveData<MeetingOptionInfo>()
    val advancedMeetingOptionInfo: LiveData<MeetingOptionInfo> = _advancedMeetingOptionInfo

    /** The rows of the meeting's options, with the user's toggles not yet applied. */
    var meetingSettings: List<MeetingOptionItem> = emptyList()
        private set
    private val _meetingOptionsLiveData = MutableLiveData<List<MeetingOptionItem>>()
    val meetingOptionsLiveData: LiveData<List<MeetingOptionItem>> = _meetingOptionsLiveData

    /** Tells the screen to close. */
    private val _closeMeetingSettingEvent = MutableLiveData<Unit>()
    val closeMeetingSettingEvent: LiveData<Unit> = _closeMeetingSettingEvent

    fun initialize(callId: String) {
        scfMeetingOptionsViewModel.setCallId(callId.toUuid())
        optionInfo = scfMeetingOptionsViewModel.meetingOptionInfo ?: MeetingOptionInfo()
        _advancedMeetingOptionInfo.value = optionInfo
        meetingSettings = scfMeetingOptionsViewModel.meetingSettings.orEmpty()
        _meetingOptionsLiveData.value = meetingSettings
    }

    fun getAdvancedMeetingOptionInfo(): MeetingOptionInfo = optionInfo

    /** Marks the tab of [type] as the selected one. */
    fun setSelectMeetingOptionPage(type: MeetingOptionTabType) {
        optionInfo.meetingOptionTabButtons.forEach { it.isSelected = it.type == type }
        _advancedMeetingOptionInfo.value = optionInfo
    }

    /** Keeps the row's new state until the options are applied. */
    fun cacheMeetingSettingItem(item: MeetingOptionItem, isChecked: Boolean) {
        // A new row takes the toggled one's place in a new list, so the screen draws it and its toggle's next value.
        meetingSettings = meetingSettings.map { row ->
            if (row !== item) row else MeetingOptionItem().apply {
                id = row.id; text = row.text; toolTips = row.toolTips; style = row.style; enabled = row.enabled; isOn = isChecked
            }
        }
        _meetingOptionsLiveData.value = meetingSettings
    }

    fun applyMeetingSettings() {
        scfMeetingOptionsViewModel.applyMeetingSettings(ArrayList(meetingSettings))
    }
}
