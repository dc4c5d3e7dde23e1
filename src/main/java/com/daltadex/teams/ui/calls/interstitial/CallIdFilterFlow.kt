/*
 * Narrows an upstream string flow to the fragment's call id by wrapping each collector in
 * CallIdFilterCollector.
 */
package com.daltadex.teams.ui.calls.interstitial

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CallIdFilterFlow(
    private val upstream: Flow<String>,
    private val fragment: MeetingInterstitialFragment,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collection gets its own wrapper, so separate collectors share no filter state.
        return upstream.collect(CallIdFilterCollector(collector, fragment))
    }
}
