/*
 * Posts the calling notifications a push can raise while the core is down: a missed call (only
 * incoming missed calls are shown) and an invitation to an instant meeting.
 */
package com.daltadex.teams.notifications

import android.content.Context
import androidx.core.app.NotificationCompat
import com.daltadex.scf.commonhead.models.MissCallBadgeNotification
import com.daltadex.teams.appshared.R
import com.daltadex.teams.appshared.notifications.PushNotificationDynamicChannelManager
import com.daltadex.teams.appshared.notifications.notificationManagerNotify
import com.daltadex.teams.logging.TeamsLogger

object CallPushNotificationManager {
    fun sendMissCallNotification(context: Context, missed: MissCallBadgeNotification) {
        if (missed.direction != "INCOMING" || missed.disposition != "MISSED") {
            TeamsLogger.debug("PushNotification", "Not a missed incoming call: ${missed.direction}/${missed.disposition}")
            return
        }
        MissedCallNotificationManager.post(context, missed)
    }

    fun sendMeetingInvitationNotification(context: Context, notification: WebexMeetingNotification) {
        val id = notification.locusUrl.ifEmpty { notification.meetingId }.hashCode()
        val built = NotificationCompat.Builder(context, PushNotificationDynamicChannelManager.currentMeetingsGroupSpaceChannelId(context))
            .setSmallIcon(R.drawable.app_notification_icon)
            .setContentTitle(notification.callerName())
            .setContentText(context.getString(R.string.meeting_invitation_notification_text))
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .build()
        notificationManagerNotify(context, id, built)
    }
}
