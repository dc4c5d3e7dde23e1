/*
 * The deferred steps the push service queues: remembering the event ids of a meeting-init push
 * once the settings store is ready, and keeping the FCM registration token with its installation
 * id once the configuration is updated, so the core can register the device for pushes.
 */
package com.daltadex.teams.notifications

import android.content.Context
import com.daltadex.teams.logging.TeamsLogger

private const val PUSH_PREFS = "push_registration"

/** Remembers which meeting events a meeting-init push announced. */
fun persistEventIdsAction(eventIds: List<String>, notification: WebexMeetingNotification) {
    TeamsLogger.debug("PushNotification", "Persisting event ids $eventIds for meetingId:${notification.meetingId}")
    MeetingInitEvents.record(notification.meetingId, eventIds)
}

/** Keeps the latest FCM token and installation id for the core's push registration. */
fun updateConfigurationAction(context: Context, token: String, installationId: String) {
    TeamsLogger.info("PushRegistration", "Storing refreshed FCM token")
    context.getSharedPreferences(PUSH_PREFS, Context.MODE_PRIVATE).edit()
        .putString("fcmToken", token)
        .putString("installationId", installationId)
        .apply()
}

/** Event ids announced per meeting, in arrival order. */
object MeetingInitEvents {
    private val byMeeting = HashMap<String, List<String>>()

    @Synchronized
    fun record(meetingId: String, eventIds: List<String>) {
        byMeeting[meetingId] = eventIds.toList()
    }

    @Synchronized
    fun eventIds(meetingId: String): List<String> = byMeeting[meetingId].orEmpty()
}
