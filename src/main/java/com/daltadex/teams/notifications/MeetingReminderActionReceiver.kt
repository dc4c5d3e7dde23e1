/*
 * Receives the Ignore action of a meeting reminder: it takes the reminder out of the tray and
 * records the meeting's event as ignored. It reads the extras under the names the reminder's
 * Ignore intent puts them.
 */
package com.daltadex.teams.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.daltadex.teams.appshared.notifications.MeetingNotificationActionUtility
import com.daltadex.teams.logging.TeamsLogger

class MeetingReminderActionReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ACTION_IGNORE) {
            return
        }
        val meetingId = intent.getStringExtra("meeting_id").orEmpty()
        val eventId = intent.getStringExtra("event_id").orEmpty()
        val notificationId = intent.getIntExtra("notification_id", -1)
        TeamsLogger.debug("Notifications", "Meeting reminder ignored. ID:$notificationId, meetingId:$meetingId, eventId:$eventId")
        if (notificationId != -1) {
            MeetingReminderNotificationManager.dismissNotification(context, notificationId)
        }
        MeetingNotificationActionUtility.persistIgnoredMeetingNotification(meetingId, eventId)
    }

    companion object {
        const val ACTION_IGNORE = "com.daltadex.teams.MEETING_REMINDER_IGNORE"
    }
}
