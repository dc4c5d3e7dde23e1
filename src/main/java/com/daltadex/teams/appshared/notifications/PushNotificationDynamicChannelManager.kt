/*
 * Gives each of the app's notification channels (direct or group messages, meetings, direct or
 * group calls) its platform channel id, one per phone line for lines other than the primary one,
 * and creates the platform channel the first time it is asked for; the call channels ring with
 * the sounds PushNotificationChannelManager gives them.
 */
package com.daltadex.teams.appshared.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import com.daltadex.teams.appshared.R

object PushNotificationDynamicChannelManager {

    private val channelLabels = mapOf(
        "MESSAGES_DIRECT" to R.string.notification_channel_messages_direct,
        "MESSAGES_GROUP" to R.string.notification_channel_messages_group,
        "MEETINGS_GROUP" to R.string.notification_channel_meetings_group,
        "CALLS_DIRECT" to R.string.notification_channel_calls_direct,
        "CALLS_GROUP" to R.string.notification_channel_calls_group
    )

    private val ringtoneAttributes = AudioAttributes.Builder()
        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
        .build()

    fun currentMeetingsGroupSpaceChannelId(context: Context): String =
        getNotificationChannelIdForTeamsChannelName(context, "MEETINGS_GROUP", PushNotificationConstants.DEFAULT_PRIMARY_LINE_ID)!!

    fun currentCallsOneOnOneSpaceChannelId(context: Context, lineId: Int): String =
        getNotificationChannelIdForTeamsChannelName(context, "CALLS_DIRECT", lineId)!!

    /** The platform id of the named channel for the line, or null for a name the app has no channel for. */
    fun getNotificationChannelIdForTeamsChannelName(context: Context, channelName: String, lineId: Int): String? {
        val label = channelLabels[channelName] ?: return null
        val channelId = if (lineId == PushNotificationConstants.DEFAULT_PRIMARY_LINE_ID) channelName else "${channelName}_$lineId"
        val notificationManager = context.getNotificationManager()
        if (notificationManager.getNotificationChannel(channelId) == null) {
            notificationManager.createNotificationChannel(
                NotificationChannel(channelId, context.getString(label), NotificationManager.IMPORTANCE_HIGH).apply {
                    when (channelName) {
                        "CALLS_DIRECT" -> setSound(PushNotificationChannelManager.defaultDirectIncomingCallSoundUri(context), ringtoneAttributes)
                        "CALLS_GROUP" -> setSound(PushNotificationChannelManager.defaultGroupCallInviteSoundUri(context), ringtoneAttributes)
                    }
                }
            )
        }
        return channelId
    }
}
