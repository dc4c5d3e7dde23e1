/*
 * Posts the calling notifications a push can raise while the core is down: a missed call (only
 * incoming missed calls are shown) and an invitation to an instant meeting, whose body and Join
 * open the meeting's join dialog (through the launcher), where Join joins it.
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
import com.daltadex.teams.appshared.notifications.notificationManagerNotify
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.util.IntentUtils

object CallPushNotificationManager {
    fun sendMissCallNotification(context: Context, missed: MissCallBadgeNotification) {
        // Both fields must equal these exact uppercase strings. Any other pair, for example
        // OUTGOING/MISSED, is only logged and no notification is posted.
        if (missed.direction != "INCOMING" || missed.disposition != "MISSED") {
            TeamsLogger.debug("PushNotification", "Not a missed incoming call: ${missed.direction}/${missed.disposition}")
            return
        }
        MissedCallNotificationManager.post(context, missed)
    }

    fun sendMeetingInvitationNotification(context: Context, notification: WebexMeetingNotification) {
        // Hashes the locus URL, or the meeting id when the URL is empty, so repeated pushes for
        // the same meeting reuse one id. That id is the notification id, the PendingIntent request
        // code and an extra, and it may be negative.
        val id = notification.locusUrl.ifEmpty { notification.meetingId }.hashCode()
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-activity context.
        // CLEAR_TOP removes the activities above an existing launcher instance in the task so that
        // one is brought forward.
        val join = Intent(context, WebexLauncherActivity::class.java)
            .putExtra(PushNotificationConstants.NOTIFICATION_EXTRA_SCF_MEETING_ID, notification.meetingId)
            .putExtra(PushNotificationConstants.NOTIFICATION_CALL_LOCUS_URL_KEY, notification.locusUrl)
            .putExtra("callerName", notification.callerName())
            .putExtra(PushNotificationConstants.NOTIFICATION_ID, id)
            .putExtra(PushNotificationConstants.NOTIFICATION_EXTRA_DESTINATION_FRAGMENT, PushNotificationUtils.NotificationDestination.INCOMING_MEETING_DIALOG_FRAGMENT)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Using the notification id as the request code gives each meeting its own PendingIntent.
        // The body and the Join action share this one intent.
        val joinIntent = PendingIntent.getActivity(context, id, join, IntentUtils.updateCurrentPendingIntentForOS12)
        val built = NotificationCompat.Builder(context, PushNotificationDynamicChannelManager.currentMeetingsGroupSpaceChannelId(context))
            .setSmallIcon(R.drawable.app_notification_icon)
            .setContentTitle(notification.callerName())
            .setContentText(context.getString(R.string.meeting_invitation_notification_text))
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setContentIntent(joinIntent)
            .addAction(0, context.getString(R.string.notification_action_join), joinIntent)
            .build()
        // Posting with the same id replaces an earlier invitation for the same meeting instead of
        // adding a second one.
        notificationManagerNotify(context, id, built)
    }
}
