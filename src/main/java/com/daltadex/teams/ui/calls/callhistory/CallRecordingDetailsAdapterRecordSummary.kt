/*
 * Composable wrapper that passes a recording's call notes to the adapter's CallRecordSummaryView,
 * so callers need not reach into the adapter themselves.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.compose.runtime.Composable

import com.daltadex.scf.commonhead.models.CallRecordingItemDetails

internal class CallRecordingDetailsAdapterRecordSummary(
    private val adapter: CallRecordingDetailsFragment.CallRecordingDetailsAdapter,
    private val callRecording: CallRecordingItemDetails,
) {
    @Composable
    operator fun invoke() {
        adapter.CallRecordSummaryView(callRecording.callNotes)
    }
}
