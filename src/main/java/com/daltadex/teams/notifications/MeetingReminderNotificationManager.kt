/*
 * Posts meeting reminder notifications in two stages and dismisses them. postBasicNotification
 * posts a generic-titled reminder and returns the ID it used; callers pass that ID to
 * postEnrichedNotification so the richer version, with subject, time range and Join/Ignore
 * actions, posts under the same slot. Both stages share one builder setup and one content intent,
 * so tapping either leads to the meeting details. Each action's PendingIntent uses a request code
 * offset from the notification ID, which keeps the intents of one reminder apart from each other.
 */
package com.daltadex.teams.notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import androidx.core.app.NotificationCompat
import com.daltadex.teams.WebexLauncherActivity
import com.daltadex.teams.appshared.R
import com.daltadex.teams.appshared.notifications.MeetingNotificationActionUtility
import com.daltadex.teams.appshared.notifications.PushNotificationDynamicChannelManager
import com.daltadex.teams.appshared.notifications.notificationManagerNotify
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.util.IntentUtils

/**
 * Manages display of meeting reminder notifications.
 *
 * Handles both basic (minimal data) and enriched (complete data) meeting reminder notifications.
 * Enriched notifications carry Join/Ignore actions.
 */
object MeetingReminderNotificationManager {

    // Value passed as the auto-join flag when the Join action is used
    private const val AUTO_JOIN_MEETING_DEFAULT = false

    // Request code offsets for the action PendingIntents, relative to the notification ID
    private const val JOIN_ACTION_OFFSET = 1
    /**
     * With notification ID 1000, the Join intent uses request code 1001 and the Ignore intent
     * 1002.
     */
    private const val IGNORE_ACTION_OFFSET = 2

    /**
     * Creates a base notification builder with common configuration.
     * 
     * Shared by both basic and enriched notifications to ensure consistent
     * styling, behavior, and channel assignment.
     */
    private fun createBaseNotificationBuilder(
        context: Context,
        channelId: String,
        title: String,
        contentIntent: PendingIntent
    ): NotificationCompat.Builder {
        // High priority and the event category are set here once, so both stages rank and group
        // the same way. Auto-cancel removes the notification when its body is tapped, but not when
        // an action button is used.
        return NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.app_notification_icon)
            .setContentTitle(title)
            .setPriority(NotificationCompat.PRIORITY_HIGH)  // Meeting reminders need attention
            .setCategory(NotificationCompat.CATEGORY_EVENT)
            .setAutoCancel(true)  // Auto-dismiss when tapped
            .setContentIntent(contentIntent)
    }

    /**
     * Posts basic meeting reminder notification with minimal data.
     *
     * @param context Application context
     * @param meetingId Meeting identifier
     * @param eventId Event identifier
     * @return notificationId for tracking and dismissal, or -1 if meetingId is blank or the user
     * ignored this meeting's reminder
     */
    fun postBasicNotification(
        context: Context,
        meetingId: String,
        eventId: String
    ): Int {
        // A blank meetingId stops posting before any ID is computed or the channel is touched.
        if (meetingId.isBlank()) {
            TeamsLogger.error("Notifications", null,
                "Cannot post basic notification with blank meetingId")
            // The -1 sentinel matches the value dismissNotificationFromIntent treats as "no ID",
            // so callers must check for it before tracking or dismissing.
            return -1
        }
        // A reminder the user ignored (or that was dismissed for them) is not posted again.
        if (MeetingNotificationActionUtility.isIgnoredMeetingNotification(meetingId, eventId)) {
            TeamsLogger.debug("Notifications", "Meeting reminder ignored before, not posted. meetingId:$meetingId, eventId:$eventId")
            return -1
        }

        // This is the ID the caller must keep and hand to postEnrichedNotification for the
        // enriched version to take the same slot.
        val notificationId = MeetingNotificationActionUtility.getPushNotificationId(meetingId, eventId)
        
        TeamsLogger.debug("Notifications",
            "Posting basic meeting reminder notification. ID:$notificationId, meetingId:$meetingId, eventId:$eventId")

        val channelId = PushNotificationDynamicChannelManager.currentMeetingsGroupSpaceChannelId(context)
        // The basic stage has no subject, so a generic reminders string serves as the title and no
        // body text or actions are added.
        val generalTitle = context.getString(R.string.notif_settings_meetings_reminders_header_desc)

        val notification = createBaseNotificationBuilder(
            context = context,
            channelId = channelId,
            title = generalTitle,
            contentIntent = createMeetingDetailsPendingIntent(context, meetingId, eventId, notificationId)
        ).build()

        notificationManagerNotify(context, notificationId, notification)

        return notificationId
    }

    /**
     * Posts enriched meeting reminder notification with complete meeting data.
     *
     * @param context Application context
     * @param notificationId ID of the notification to post or update
     * @param meetingId Meeting identifier
     * @param eventId Event identifier
     * @param subject Meeting title/subject
     * @param startTime Meeting start time (ms)
     * @param endTime Meeting end time (ms)
     */
    fun postEnrichedNotification(
        context: Context,
        notificationId: Int,
        meetingId: String,
        eventId: String,
        subject: String,
        startTime: Long,
        endTime: Long
    ) {
        // The subject becomes the title, so a blank one is rejected along with a blank meetingId,
        // and nothing is posted.
        if (meetingId.isBlank() || subject.isBlank()) {
            TeamsLogger.error("Notifications",
                null, "Cannot post enriched notification with invalid params: meetingId='$meetingId', subject='$subject'")
            return
        }

        TeamsLogger.debug("Notifications",
            "Posting enriched meeting reminder notification. ID:$notificationId, subject:$subject")

        val channelId = PushNotificationDynamicChannelManager.currentMeetingsGroupSpaceChannelId(context)
        // The formatted range is used twice below, as the collapsed text and as the expanded
        // big-text body.
        val formattedTime = formatTimeRange(context, startTime, endTime)
        
        val contentIntent = createMeetingDetailsPendingIntent(
            context, meetingId, eventId, notificationId)

        val joinButtonText = context.getString(R.string.notification_action_join)
        val ignoreButtonText = context.getString(R.string.notification_action_call_ignore)

        // Create base notification then add the time range and actions
        val notification = createBaseNotificationBuilder(
            context = context,
            channelId = channelId,
            title = subject,
            contentIntent = contentIntent
        )
            .setContentText(formattedTime)
            .setStyle(NotificationCompat.BigTextStyle().bigText(formattedTime))
            .addAction(0, joinButtonText, 
                createJoinPendingIntent(context, meetingId, eventId, notificationId))
            .addAction(0, ignoreButtonText, 
                createIgnorePendingIntent(context, meetingId, eventId, notificationId))
            .build()

        // Posting under the caller's ID means the enriched content takes the slot of any
        // notification already shown with that ID, such as the basic one.
        notificationManagerNotify(context, notificationId, notification)
    }

    /**
     * Creates PendingIntent for Join action button.
     * 
     * Navigates to WebexLauncherActivity with meeting dialog destination.
     */
    private fun createJoinPendingIntent(
        context: Context, 
        meetingId: String, 
        eventId: String,
        notificationId: Int
    ): PendingIntent {
        val bundle = Bundle().apply {
            putString("meetingId", meetingId)
            putString("eventId", eventId)
            // The auto-join flag is always false here, so this intent only carries the dialog
            // destination and never asks to join on its own.
            putBoolean("autoJoinMeeting", AUTO_JOIN_MEETING_DEFAULT)
            // The destination enum is stored as a Serializable under this key, and the receiving
            // activity must read it back under the same key.
            putSerializable("NotificationDestinationFragment", 
                PushNotificationUtils.NotificationDestination.INCOMING_MEETING_DIALOG_FRAGMENT)
            // This camel-case key is the one dismissNotificationFromIntent reads, so an intent
            // built here can be passed to it directly.
            putInt("notificationId", notificationId)
        }
        val deepLinkIntent = Intent(context, WebexLauncherActivity::class.java).apply {
            putExtras(bundle)
            // NEW_TASK is needed because the activity starts from a notification rather than an
            // activity context; CLEAR_TOP brings an existing launcher instance forward instead of
            // stacking a new one.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        // Because the update-current flag is used, reposting for the same ID updates the extras of
        // the existing PendingIntent rather than keeping the old ones.
        return PendingIntent.getActivity(
            context, 
            notificationId + JOIN_ACTION_OFFSET, 
            deepLinkIntent, 
            IntentUtils.updateCurrentPendingIntentForOS12)
    }

    /**
     * Creates PendingIntent for Ignore action button.
     * 
     * Delivered as a broadcast to MeetingReminderActionReceiver.
     */
    private fun createIgnorePendingIntent(
        context: Context, 
        meetingId: String,
        eventId: String,
        notificationId: Int
    ): PendingIntent {
        val intent = Intent(context, MeetingReminderActionReceiver::class.java).apply {
            // The explicit component plus a fixed action string lets the receiver tell Ignore
            // apart from other broadcasts.
            action = "com.daltadex.teams.MEETING_REMINDER_IGNORE"
            // These extras use snake-case keys, unlike the Join bundle, and the receiver has to
            // read them under these exact names.
            putExtra("meeting_id", meetingId)
            putExtra("event_id", eventId) 
            putExtra("notification_id", notificationId)
        }
        
        return PendingIntent.getBroadcast(
            context,
            notificationId + IGNORE_ACTION_OFFSET,
            intent,
            IntentUtils.updateCurrentPendingIntentForOS12
        )
    }

    /**
     * Creates PendingIntent for notification content tap.
     * 
     * Uses helper to create PendingIntent for navigation to meeting details.
     */
    private fun createMeetingDetailsPendingIntent(
        context: Context,
        meetingId: String, 
        eventId: String,
        notificationId: Int
    ): PendingIntent {
        // The request code for the content tap is chosen inside this helper, not through the
        // offset constants above.
        return PushNotificationUtils.pendingIntentToMeetingDetails(
            context, meetingId, eventId, notificationId)
    }

    /**
     * Dismisses a specific meeting reminder notification.
     */
    fun dismissNotification(context: Context, notificationId: Int) {
        PushNotificationManager.dismissNotificationForNotificationId(context, notificationId)
        TeamsLogger.debug("Notifications", 
            "Dismissed meeting reminder notification: $notificationId")
    }
    
    /**
     * Dismisses meeting reminder notification from intent extras.
     */
    fun dismissNotificationFromIntent(context: Context, intent: Intent) {
        // A missing extra falls back to -1, the same sentinel postBasicNotification returns on
        // failure.
        val notificationId = intent.getIntExtra("notificationId", -1)
        if (notificationId != -1) {
            // Any ID other than -1, including zero or a negative value, is passed on to the
            // dismissal.
            dismissNotification(context, notificationId)
        } else {
            TeamsLogger.warn("Notifications",
                "Invalid notification ID in intent, cannot dismiss")
        }
    }

    /**
     * Formats meeting time range for display.
     * 
     * Uses system formatting to respect user's 12/24 hour preferences.
     */
    private fun formatTimeRange(context: Context, startTime: Long, endTime: Long): String {
        // The date and time flags together show the day and both clock times, with the month
        // abbreviated. The platform formatter follows the device's 12- or 24-hour setting and
        // shows the day once when both times fall on the same date.
        return DateUtils.formatDateRange(
            context, 
            startTime, 
            endTime, 
            DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH
        )
    }
}
