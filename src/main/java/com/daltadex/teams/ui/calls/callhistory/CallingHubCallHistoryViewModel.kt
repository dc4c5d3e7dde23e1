/*
 * The calling hub's call history for the call screens: one call history item at a time, looked up
 * in the core by the session id of its call or by its own id; the hub's lists for the call history
 * pages (all calls, missed calls) read from the core when a page asks (or those of one line), and the call recordings,
 * which the core's recordings view model fetches and sends again whenever they change. A
 * recording's play and message buttons go to the core as actions on that recording.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltadex.scf.commonhead.models.CallHistoryItem
import com.daltadex.scf.commonhead.models.CallRecordingActionType
import com.daltadex.scf.commonhead.models.CallRecordingItem
import com.daltadex.scf.commonhead.models.CallingHubTabType
import com.daltadex.scf.commonhead.viewmodels.ICallingHubCallHistoryViewModel
import com.daltadex.scf.commonhead.viewmodels.ICallingHubCallRecordingsViewModel
import com.daltadex.scf.commonhead.viewmodels.ICallingHubCallRecordingsViewModelCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import java.util.UUID

open class CallingHubCallHistoryViewModel(
    private val scfCallingHubCallHistoryViewModel: ICallingHubCallHistoryViewModel,
    private val scfCallRecordingsViewModel: ICallingHubCallRecordingsViewModel
) : ViewModel(), ICallingHubCallRecordingsViewModelCallback {

    private val _callHistoryAllItems = MutableStateFlow<List<CallHistoryItem>>(emptyList())
    val callHistoryAllItems: StateFlow<List<CallHistoryItem>> = _callHistoryAllItems.asStateFlow()

    private val _callHistoryMissedItems = MutableStateFlow<List<CallHistoryItem>>(emptyList())
    val callHistoryMissedItems: StateFlow<List<CallHistoryItem>> = _callHistoryMissedItems.asStateFlow()

    private val _callRecordingItems = MutableStateFlow<List<CallRecordingItem>>(emptyList())
    val callRecordingItems: StateFlow<List<CallRecordingItem>> = _callRecordingItems.asStateFlow()

    init {
        scfCallRecordingsViewModel.register(this)
        scfCallRecordingsViewModel.fetchCallRecordings()
    }

    /** Reads the hub's call lists again, as a call history page is shown. */
    fun refreshCallHistory() {
        _callHistoryAllItems.value = scfCallingHubCallHistoryViewModel.getItems(CallingHubTabType.All)
        _callHistoryMissedItems.value = scfCallingHubCallHistoryViewModel.getItems(CallingHubTabType.Missed)
    }

    override fun onCallRecordingsChanged(recordings: List<CallRecordingItem>) {
        _callRecordingItems.value = recordings
    }

    /** The calls of [items] on the line [line] (1 for the first), or all of them for no line picked (0 or less). */
    fun onLine(items: StateFlow<List<CallHistoryItem>>, line: Int): StateFlow<List<CallHistoryItem>> {
        if (line <= 0) return items
        fun List<CallHistoryItem>.ofLine() = filter { it.lineLabel.badgeColor == line }
        return items.map { it.ofLine() }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), items.value.ofLine())
    }

    fun getCallRecording(recordingId: UUID): CallRecordingItem = scfCallRecordingsViewModel.getCallRecording(recordingId)

    fun callRecordingAction(recordingId: UUID, actionType: CallRecordingActionType) =
        scfCallRecordingsViewModel.callRecordingAction(recordingId, actionType)

    fun getItemBySessionId(sessionId: String): CallHistoryItem =
        scfCallingHubCallHistoryViewModel.getItemBySessionId(sessionId)

    fun getItemByUUID(id: String): CallHistoryItem = scfCallingHubCallHistoryViewModel.getItemByUUID(id)

    override fun onCleared() {
        scfCallRecordingsViewModel.unregister()
    }
}
