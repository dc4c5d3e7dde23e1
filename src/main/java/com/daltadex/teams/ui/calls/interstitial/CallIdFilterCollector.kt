/*
 * Wraps a downstream collector and drops every value that does not equal the fragment's call id.
 */
package com.daltadex.teams.ui.calls.interstitial

import kotlinx.coroutines.flow.FlowCollector

/** Forwards only values equal to the fragment's call id. */
class CallIdFilterCollector<T>(
    private val collector: FlowCollector<T>,
    private val fragment: MeetingInterstitialFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The call id is read again on every emission, so a changed id applies to later values.
        if (value == fragment.callId) {
            collector.emit(value)
        }
    }
}
