/*
 * Bookkeeping for meeting notifications: the notification id of a meeting's reminder (one per
 * meeting and event, the same every time it is asked for), and the record of reminders the user
 * ignored or that were dismissed for them, kept in the settings (ignoredMeetingNotificationIds),
 * which a later reminder of the same meeting and event reads.
 */
package com.daltadex.teams.appshared.notifications

import com.daltadex.teams.appshared.settings.Settings
import org.koin.core.context.GlobalContext

object MeetingNotificationActionUtility {
    fun getPushNotificationId(meetingId: String, eventId: String): Int =
        "$meetingId:$eventId".hashCode() and Int.MAX_VALUE

    fun persistIgnoredMeetingNotification(meetingId: String, eventId: String) {
        val settings = GlobalContext.get().get<Settings>()
        settings.ignoredMeetingNotificationIds = settings.ignoredMeetingNotificationIds.orEmpty() + "$meetingId:$eventId"
    }

    /** Whether the reminder of the meeting's event was ignored or dismissed for the user. */
    fun isIgnoredMeetingNotification(meetingId: String, eventId: String): Boolean =
        "$meetingId:$eventId" in GlobalContext.get().get<Settings>().ignoredMeetingNotificationIds.orEmpty()
}
