/*
 * Telemetry events of the settings drawer: the calendar settings and the apps-and-shortcuts pages
 * were opened. They are recorded in the log (the telemetry service is the core's).
 */
package com.daltadex.teams.appshared.telemetry

import com.daltadex.teams.logging.TeamsLogger

object MeetingsTelemetry {
    fun sendCalendarSettingsClickedEvent() {
        TeamsLogger.info("Telemetry", "calendar settings clicked")
    }
}

object SettingsTelemetryUtils {
    fun sendAppsAndShortcutsEvent(value: String) {
        TeamsLogger.info("Telemetry", "apps and shortcuts: $value")
    }
}
