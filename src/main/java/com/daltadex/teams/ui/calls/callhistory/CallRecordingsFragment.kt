/*
 * Sets up the V2 call history screen for the recordings tab and forwards the selected line, which
 * defaults to zero.
 */
package com.daltadex.teams.ui.calls.callhistory

import com.daltadex.scf.commonhead.models.CallHistoryItem
import com.daltadex.scf.commonhead.models.CallRecordingItem
import com.daltadex.scf.commonhead.models.CallingHubTabType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CallRecordingsFragment(selectedLine: Int = 0): CallHistoryFragmentV2(CallingHubTabType.Recordings, selectedLine) {
    /**
     * A new flow holding an empty list is created on each call, so this tab lists no call history
     * items.
     */
    override val callHistoryList: StateFlow<List<CallHistoryItem>> get() {
        return MutableStateFlow(emptyList<CallHistoryItem>())
    }

    override val callRecordingsList: StateFlow<List<CallRecordingItem>> get() {
        // Recording rows come from callingHubCallHistoryViewModel.
        return callingHubCallHistoryViewModel.callRecordingItems
    }
}
