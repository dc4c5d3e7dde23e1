/*
 * Each emission logs under the Meetings tag and, unless the user is a guest, triggers the
 * fragment's activity back press.
 */
package com.daltadex.teams.ui.calls.interstitial

import com.daltadex.teams.TeamsApplication
import com.daltadex.teams.logging.TeamsLogger
import kotlinx.coroutines.flow.FlowCollector

/** Closes the interstitial page on a close event, except for guests. */
internal class CloseInterstitialCollector(
    private val fragment: MeetingInterstitialFragment,
) : FlowCollector<String> {
    /**
     * The emitted value is ignored, so any filtering by call id must happen before this collector.
     */
    override suspend fun emit(value: String) {
        if (TeamsApplication.get().isGuest) {
            TeamsLogger.info("Meetings", "don't close IS page when it's guest")
        } else {
            TeamsLogger.info("Meetings", "handle close IS page event")
            fragment.callActivityOnBackPressed()
        }
    }
}
