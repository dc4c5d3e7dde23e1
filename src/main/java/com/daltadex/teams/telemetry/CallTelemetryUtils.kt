/*
 * Call telemetry: when and from where the user accepted a call, for the call's join-time event.
 */
package com.daltadex.teams.telemetry

import com.daltadex.teams.logging.TeamsLogger

object CallTelemetryUtils {
    var acceptedIncomingCallTime: Long = 0L
        private set

    fun setAcceptedIncomingCallTime(origin: String) {
        acceptedIncomingCallTime = System.currentTimeMillis()
        TeamsLogger.info("CallTelemetry", "call accepted from $origin")
    }
}
