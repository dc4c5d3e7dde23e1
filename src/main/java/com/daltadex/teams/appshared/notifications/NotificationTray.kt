/*
 * The app's own record of the notifications it has in the tray, kept as it posts and cancels
 * them, so the tray limits can count them without asking the system each time
 * (reduceActiveNotificationCalls). determineCategory files a notification under a limiting
 * category by what the notification says it is: an incoming call, a missed call, a message, a
 * meeting event, or anything else.
 */
package com.daltadex.teams.appshared.notifications

import android.app.Notification
import android.content.Context

object NotificationTray {
    @Volatile
    var reduceActiveNotificationCalls: Boolean = false

    private val tray = LinkedHashMap<Int, TrayNotification>()

    @Synchronized
    fun get(): List<TrayNotification> = tray.values.toList()

    /** Records a posted notification; posting again under an id replaces the earlier one. */
    @Synchronized
    fun add(notification: TrayNotification) {
        tray.remove(notification.id)
        tray[notification.id] = notification
    }

    @Synchronized
    fun cancel(id: Int) {
        tray.remove(id)
    }

    fun determineCategory(context: Context, notification: Notification): String =
        when (notification.category) {
            Notification.CATEGORY_CALL -> PushNotificationLimiting.CATEGORY_CALLING
            Notification.CATEGORY_MISSED_CALL -> PushNotificationLimiting.CATEGORY_CALL_MISSED
            Notification.CATEGORY_MESSAGE -> PushNotificationLimiting.CATEGORY_CONVERSATION_MESSAGES
            Notification.CATEGORY_EVENT -> PushNotificationLimiting.CATEGORY_MEETING_GROUP
            else -> PushNotificationLimiting.CATEGORY_DEFAULT
        }
}
