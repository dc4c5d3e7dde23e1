/*
 * Posts and cancels the app's notifications. Every post goes to the system, into NotificationTray,
 * and then through the tray limits, which may cancel older notifications to keep the tray within
 * PushNotificationLimiting.LIMIT_ALL. Every cancel leaves both the system and NotificationTray.
 * createAndPostNotification posts a plain one from a title and a text.
 */
package com.daltadex.teams.appshared.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationCompat
import com.daltadex.teams.appshared.R
import com.daltadex.teams.logging.TeamsLogger

fun Context.getNotificationManager(): NotificationManager =
    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

/** The app's notifications in the system tray, or null when the system does not give them. */
fun Context.getActiveStatusBarNotifications(): Array<StatusBarNotification>? =
    try {
        getNotificationManager().activeNotifications
    } catch (e: RuntimeException) {
        TeamsLogger.error(PushNotificationLimiting.loggingTag, e, "Unable to read the active notifications")
        null
    }

fun notificationManagerNotify(context: Context, id: Int, notification: Notification) {
    context.getNotificationManager().notify(id, notification)
    NotificationTray.add(
        TrayNotification(
            id, NotificationTray.determineCategory(context, notification), null,
            notification.channelId, notification.`when`, notification
        )
    )
    PushNotificationLimiting.getPruned(context)
}

fun cancelNotification(context: Context, id: Int) {
    context.getNotificationManager().cancel(id)
    NotificationTray.cancel(id)
}

/** Posts a plain notification: a title and a text on the given channel, under the given id. */
fun createAndPostNotification(context: Context, id: Int, title: String, text: String, channelId: String) {
    notificationManagerNotify(
        context, id,
        NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.app_notification_icon)
            .setContentTitle(title)
            .setContentText(text)
            .build()
    )
}
