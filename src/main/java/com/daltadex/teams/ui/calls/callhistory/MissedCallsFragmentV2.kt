/*
 * Sets up the V2 call history screen for the missed tab with the selected line, which defaults to
 * zero. It lists missed items (of that line, once one is picked) and no recordings.
 */
package com.daltadex.teams.ui.calls.callhistory

import com.daltadex.scf.commonhead.models.CallHistoryItem
import com.daltadex.scf.commonhead.models.CallRecordingItem
import com.daltadex.scf.commonhead.models.CallingHubTabType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MissedCallsFragmentV2(selectedLine: Int = 0): CallHistoryFragmentV2(CallingHubTabType.Missed, selectedLine) {
    // Missed entries come from callingHubCallHistoryViewModel rather than from a local list, those
    // of the line picked when one is.
    override val callHistoryList: StateFlow<List<CallHistoryItem>> by lazy {
        callingHubCallHistoryViewModel.onLine(callingHubCallHistoryViewModel.callHistoryMissedItems, selectedLine)
    }

    override val callRecordingsList: StateFlow<List<CallRecordingItem>> get() {
        // Each call returns a fresh flow fixed at an empty list, so this tab never shows
        // recordings.
        return MutableStateFlow(emptyList<CallRecordingItem>())
    }
}
