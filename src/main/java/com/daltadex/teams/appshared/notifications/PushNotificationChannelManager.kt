/*
 * The sounds the app's notification channels start with: the device's default notification sound
 * for messages and meetings, and its default ringtone for incoming and group calls.
 */
package com.daltadex.teams.appshared.notifications

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri

object PushNotificationChannelManager {
    fun defaultMessageSoundUri(context: Context): Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

    fun defaultMeetingsSoundUri(context: Context): Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

    fun defaultDirectIncomingCallSoundUri(context: Context): Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)

    fun defaultGroupCallInviteSoundUri(context: Context): Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
}
