/*
 * Posts one notification per missed call, keyed by the call's session id (or the caller's name
 * when the session id is empty), and clears them all when the user has seen the call history.
 * Tapping one opens the calls tab's Missed page (through the launcher).
 */
package com.daltadex.teams.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.daltadex.scf.commonhead.models.MissCallBadgeNotification
import com.daltadex.teams.WebexLauncherActivity
import com.daltadex.teams.appshared.R
import com.daltadex.teams.appshared.notifications.PushNotificationConstants
import com.daltadex.teams.appshared.notifications.PushNotificationDynamicChannelManager
import com.daltadex.teams.appshared.notifications.cancelNotification
import com.daltadex.teams.appshared.notifications.getActiveStatusBarNotifications
import com.daltadex.teams.appshared.notifications.notificationManagerNotify
import com.daltadex.teams.util.IntentUtils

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
            .setContentIntent(PendingIntent.getActivity(context, notificationId(missed), Intent(context, WebexLauncherActivity::class.java)
                .putExtra(PushNotificationConstants.NOTIFICATION_EXTRA_DESTINATION_FRAGMENT, PushNotificationUtils.NotificationDestination.MISSED_CALLS_FRAGMENT)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP), IntentUtils.updateCurrentPendingIntentForOS12))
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
