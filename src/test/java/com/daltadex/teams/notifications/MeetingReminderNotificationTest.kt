/*
 * SVC-2: a meeting reminder is posted plain, then enriched in the same slot with the meeting's
 * subject and Join/Ignore actions; Ignore reaches the reminder's receiver, which takes the
 * reminder out of the tray.
 */
package com.daltadex.teams.notifications

import android.app.Notification
import android.os.Looper
import com.daltadex.teams.WebexLauncherActivity
import com.daltadex.teams.appshared.notifications.getActiveStatusBarNotifications
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MeetingReminderNotificationTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun shown(id: Int): Notification? =
        context.getActiveStatusBarNotifications()!!.firstOrNull { it.id == id }?.notification

    @Test
    fun reminderIsEnrichedAndIgnored() {
        val id = MeetingReminderNotificationManager.postBasicNotification(context, "meeting-1", "event-1")
        assertEquals("Meeting reminders", shown(id)!!.extras.getString(Notification.EXTRA_TITLE))

        MeetingReminderNotificationManager.postEnrichedNotification(
            context, id, "meeting-1", "event-1", "Design review", 1_700_000_000_000L, 1_700_001_800_000L
        )
        val enriched = shown(id)!!
        assertEquals("Design review", enriched.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(listOf("Join", "Ignore"), enriched.actions.map { it.title.toString() })
        val join = shadowOf(enriched.actions[0].actionIntent).savedIntent
        assertEquals(WebexLauncherActivity::class.java.name, join.component!!.className)
        assertEquals(id, join.getIntExtra("notificationId", -1))

        enriched.actions[1].actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown(id) == null)
    }
}
