/*
 * Telemetry events of the settings: the apps-and-shortcuts page was opened, a settings screen was visited. They are recorded in the log (the telemetry service is the core's).
 */
package com.daltadex.teams.appshared.telemetry

import com.daltadex.teams.logging.TeamsLogger

object SettingsTelemetryUtils {
    fun sendAppsAndShortcutsEvent(value: String) {
        TeamsLogger.info("Telemetry", "apps and shortcuts: $value")
    }

    fun sendVisitEvent(screen: String) {
        TeamsLogger.info("Telemetry", "settings visit: $screen")
    }
}
