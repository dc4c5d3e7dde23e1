/*
 * Passes each emitted recording item's details to the fragment's adapter. Items with an empty
 * detail list are skipped, and nothing happens while the adapter is null.
 */
package com.daltadex.teams.ui.calls.callhistory

import com.daltadex.scf.commonhead.models.CallRecordingItem
import kotlinx.coroutines.flow.FlowCollector

class CallRecordingDetailsCollector<T>(private val fragment : CallRecordingDetailsFragment) : FlowCollector<CallRecordingItem> {
    override suspend fun emit(callRecordingItem: CallRecordingItem) {
        if (callRecordingItem.callRecordingDetails.size > 0) {
            fragment.callRecordingDetailsAdapter?.updateCallRecordingDetails(callRecordingItem.callRecordingDetails)
        }
    }
}
