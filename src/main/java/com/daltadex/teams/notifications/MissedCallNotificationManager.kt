/*
 * Posts one notification per missed call, keyed by the call's session id (or the caller's name
 * when the session id is empty), and clears them all when the user has seen the call history.
 */
package com.daltadex.teams.notifications

import android.content.Context
import androidx.core.app.NotificationCompat
import com.daltadex.scf.commonhead.models.MissCallBadgeNotification
import com.daltadex.teams.appshared.R
import com.daltadex.teams.appshared.notifications.PushNotificationConstants
import com.daltadex.teams.appshared.notifications.PushNotificationDynamicChannelManager
import com.daltadex.teams.appshared.notifications.cancelNotification
import com.daltadex.teams.appshared.notifications.getActiveStatusBarNotifications
import com.daltadex.teams.appshared.notifications.notificationManagerNotify

object MissedCallNotificationManager {
    /** The id of a missed call's notification. */
    fun notificationId(missed: MissCallBadgeNotification): Int =
        (PushNotificationConstants.MISSED_CALL_NOTIFICATION_PREFIX + missed.sessionId.ifEmpty { missed.name }).hashCode()

    fun post(context: Context, missed: MissCallBadgeNotification) {
        val channelId = PushNotificationDynamicChannelManager.currentCallsOneOnOneSpaceChannelId(context, 1)
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.app_notification_icon)
            .setContentTitle(context.getString(R.string.missed_call_notification_title))
            .setContentText(missed.name)
            .setCategory(NotificationCompat.CATEGORY_MISSED_CALL)
            .setGroup(PushNotificationConstants.MISSED_CALL_NOTIFICATION_PREFIX)
            .setAutoCancel(true)
            .build()
        notificationManagerNotify(context, notificationId(missed), notification)
    }

    /** Removes every missed-call notification in the tray. */
    fun clear(context: Context) {
        context.getActiveStatusBarNotifications().orEmpty()
            .filter { it.notification.group == PushNotificationConstants.MISSED_CALL_NOTIFICATION_PREFIX }
            .forEach { cancelNotification(context, it.id) }
    }
}
