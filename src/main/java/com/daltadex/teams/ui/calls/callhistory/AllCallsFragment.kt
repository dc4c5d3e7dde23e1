/*
 * Supplies the All tab of the call history with the view model's all-items list (of the line
 * picked, if one is) and no recordings.
 */
package com.daltadex.teams.ui.calls.callhistory

import com.daltadex.scf.commonhead.models.CallHistoryItem
import com.daltadex.scf.commonhead.models.CallRecordingItem
import com.daltadex.scf.commonhead.models.CallingHubTabType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AllCallsFragment(selectedLine: Int = 0) : CallHistoryFragmentV2(CallingHubTabType.All,selectedLine) {

    /** The calls of the line picked, or all calls with no line picked. */
    override val callHistoryList: StateFlow<List<CallHistoryItem>> by lazy {
        callingHubCallHistoryViewModel.onLine(callingHubCallHistoryViewModel.callHistoryAllItems, selectedLine)
    }
    /**
     * A new empty flow is built on each read, so this tab never lists recordings.
     */
    override val callRecordingsList: StateFlow<List<CallRecordingItem>>
        get() = MutableStateFlow(listOf())
}
