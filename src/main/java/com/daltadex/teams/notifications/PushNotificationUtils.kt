/*
 * Helpers for the notifications that open the app: the screens a notification can send the user
 * to (carried to the launcher as the "NotificationDestinationFragment" extra), and the intent
 * that opens a meeting's details from its reminder.
 */
package com.daltadex.teams.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.daltadex.teams.WebexLauncherActivity
import com.daltadex.teams.appshared.notifications.PushNotificationConstants
import com.daltadex.teams.util.IntentUtils

object PushNotificationUtils {

    enum class NotificationDestination {
        IN_CALL_FRAGMENT,
        INCOMING_MEETING_DIALOG_FRAGMENT,
        MEETING_DETAILS_FRAGMENT,
        UC_PREFERENCE_FRAGMENT
    }

    /** Opens the launcher on the meeting's details; the request code is the notification's id. */
    fun pendingIntentToMeetingDetails(context: Context, meetingId: String, eventId: String, notificationId: Int): PendingIntent {
        val intent = Intent(context, WebexLauncherActivity::class.java).apply {
            putExtra(PushNotificationConstants.NOTIFICATION_EXTRA_SCF_MEETING_ID, meetingId)
            putExtra(PushNotificationConstants.NOTIFICATION_EXTRA_LOCUS_EVENT_ID, eventId)
            putExtra(PushNotificationConstants.NOTIFICATION_ID, notificationId)
            putExtra(PushNotificationConstants.NOTIFICATION_EXTRA_DESTINATION_FRAGMENT, NotificationDestination.MEETING_DETAILS_FRAGMENT)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        return PendingIntent.getActivity(context, notificationId, intent, IntentUtils.updateCurrentPendingIntentForOS12)
    }
}
