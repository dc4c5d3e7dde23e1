/*
 * Takes the app's notifications out of the tray: a dismissal cancels the notification with the
 * system and in the app's tray record.
 */
package com.daltadex.teams.notifications

import android.content.Context
import com.daltadex.teams.appshared.notifications.cancelNotification

object PushNotificationManager {
    fun dismissNotificationForNotificationId(context: Context, notificationId: Int) {
        cancelNotification(context, notificationId)
    }
}
