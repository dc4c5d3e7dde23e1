/*
 * Telemetry events of the notification channel settings pages (what the user viewed or chose, as
 * "ACTION|SCREEN|details"). They are recorded in the log (the telemetry service is the core's).
 */
package com.daltadex.teams.appshared.telemetry

import com.daltadex.teams.logging.TeamsLogger

object DynamicNotificationTelemetry {
    fun sendUsage(usage: String) {
        TeamsLogger.info("Telemetry", "notification channels: $usage")
    }
}
