/*
 * Ids of the experimental meeting reminder notification (MeetingNotificationReminderViewModel):
 * one per meeting and event, apart from the regular reminder's id for the same meeting, so the two
 * notifications never replace each other.
 */
package com.daltadex.teams.notifications

object MeetingNotificationReminder {
    fun getExperimentalReminderNotificationId(notification: WebexMeetingNotification): Int =
        "experimental:${notification.meetingId}:${notification.eventIds.firstOrNull().orEmpty()}".hashCode() and Int.MAX_VALUE
}
