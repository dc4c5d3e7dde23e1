/*
 * Bookkeeping for meeting notifications: the notification id of a meeting's reminder (one per
 * meeting and event, the same every time it is asked for), and the record of reminders the user
 * ignored or that were dismissed for them, kept in the app's preferences.
 */
package com.daltadex.teams.appshared.notifications

import android.content.Context
import com.daltadex.teams.TeamsApplication

object MeetingNotificationActionUtility {
    private const val PREFS = "meeting_notifications"
    private const val KEY_IGNORED = "ignored"

    fun getPushNotificationId(meetingId: String, eventId: String): Int =
        "$meetingId:$eventId".hashCode() and Int.MAX_VALUE

    fun persistIgnoredMeetingNotification(meetingId: String, eventId: String) {
        val prefs = TeamsApplication.applicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val ignored = prefs.getStringSet(KEY_IGNORED, emptySet()).orEmpty() + "$meetingId:$eventId"
        prefs.edit().putStringSet(KEY_IGNORED, ignored).apply()
    }
}
