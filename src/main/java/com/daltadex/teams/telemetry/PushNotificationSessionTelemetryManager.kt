/*
 * Per-session push telemetry: counts the pushes that arrive by type, and the quick call
 * notification's display, the user's choice on it and the time until the real call showed up.
 * Collection is on only while per-user settings are known.
 */
package com.daltadex.teams.telemetry

import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.notifications.WebexNotification
import com.daltadex.teams.ui.settings.PerUserSettings

object PushNotificationSessionTelemetryManager {
    private var perUserSettings: PerUserSettings? = null
    private val counts = HashMap<String, Int>()

    fun setPerUserSettingsInstance(settings: PerUserSettings) { perUserSettings = settings }

    fun isEnabled(): Boolean = perUserSettings != null

    @Synchronized
    fun captureNotification(notification: WebexNotification) {
        val key = notification.javaClass.simpleName
        counts[key] = (counts[key] ?: 0) + 1
    }

    @Synchronized
    fun count(type: String): Int = counts[type] ?: 0

    fun captureQuickCallNotificationDisplay(type: String) {
        TeamsLogger.debug("PushSessionTelemetry", "Quick call notification shown for $type")
    }

    fun captureQuickCallToRealDuration(millis: Long) {
        TeamsLogger.debug("PushSessionTelemetry", "Quick call to real call took $millis ms")
    }

    fun captureQuickCallNotificationUsage(choice: String) {
        TeamsLogger.debug("PushSessionTelemetry", "Quick call notification choice: $choice")
    }
}
