/*
 * Receives the actions of the app's notifications that need no screen. The quick call
 * notification's early Decline records the user's pre-choice (handled when the real call arrives, or
 * at once when the core already rings it) and takes the quick notification out of the tray.
 */
package com.daltadex.teams.appshared.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.notifications.QuickCallNotificationManager

class NotificationActionBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        TeamsLogger.debug("Notifications", "Notification action received: ${intent.action}")
        if (intent.action == QuickCallNotificationManager.QUICK_CALL_NOTIFICATION_EARLY_DECLINE) {
            intent.extras?.let { QuickCallNotificationManager.handleAppLaunchByQuickCallNotification(context, it) }
            QuickCallNotificationManager.onChoiceMade(context)
        }
    }
}
