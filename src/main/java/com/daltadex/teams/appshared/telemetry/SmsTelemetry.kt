/*
 * Telemetry of the SMS flows: it logs the events under the SMS tag.
 */
package com.daltadex.teams.appshared.telemetry

import com.daltadex.teams.logging.TeamsLogger

object SmsTelemetry {
    fun sendEmergencyCrossLaunchFailedEvent(phoneNumber: String) {
        TeamsLogger.warn("SMS", "emergency number cross launch failed: ${phoneNumber.length} digits")
    }
}
