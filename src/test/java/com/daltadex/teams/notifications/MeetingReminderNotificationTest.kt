/*
 * SVC-2: a meeting reminder is posted plain, then enriched in the same slot with the meeting's
 * subject and Join/Ignore actions; Ignore reaches the reminder's receiver, which takes the
 * reminder out of the tray. The developer options' feature list sets the reminder's toggle; with
 * it on, a meeting-init push that wakes the app posts the reminder, whose worker enriches it from
 * the meeting the core holds, and Join opens the incoming meeting dialog, whose Join joins it (a
 * meeting without a link by its id). An ignored meeting is not reminded again. One pushed while
 * the device has no network stays plain until the network is back, then is enriched.
 */
package com.daltadex.teams.notifications

import android.app.Notification
import android.os.Looper
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowMeetingsViewModel
import com.daltadex.teams.R
import com.daltadex.teams.WebexLauncherActivity
import com.daltadex.teams.appshared.notifications.NotificationToggles
import com.daltadex.teams.appshared.notifications.MeetingNotificationActionUtility
import com.daltadex.teams.appshared.notifications.getActiveStatusBarNotifications
import com.daltadex.teams.ui.calls.incall.InCallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The tests drive the app through the Device host and the shadow core, whose state they seed
 * directly, such as signed-in email, invitations and toggles.
 */
@RunWith(RobolectricTestRunner::class)
class MeetingReminderNotificationTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Null when the tray holds no notification with that id, so a dismissed reminder reads as
     * null.
     */
    private fun shown(id: Int): Notification? =
        context.getActiveStatusBarNotifications()!!.firstOrNull { it.id == id }?.notification

    @Test
    fun reminderIsEnrichedAndIgnored() {
        // The returned id is reused below, so the enriched post replaces the plain one in the same
        // slot instead of adding a second notification.
        val id = MeetingReminderNotificationManager.postBasicNotification(context, "meeting-1", "event-1")
        assertEquals("Meeting reminders", shown(id)!!.extras.getString(Notification.EXTRA_TITLE))

        // Times are epoch milliseconds; the end is 1_800_000 ms, that is 30 minutes, after the
        // start.
        MeetingReminderNotificationManager.postEnrichedNotification(
            context, id, "meeting-1", "event-1", "Design review", 1_700_000_000_000L, 1_700_001_800_000L
        )
        val enriched = shown(id)!!
        assertEquals("Design review", enriched.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(listOf("Join", "Ignore"), enriched.actions.map { it.title.toString() })
        // The shadow returns the intent wrapped by the Join action, which targets the launcher
        // activity and carries the notification id.
        val join = shadowOf(enriched.actions[0].actionIntent).savedIntent
        assertEquals(WebexLauncherActivity::class.java.name, join.component!!.className)
        assertEquals(id, join.getIntExtra("notificationId", -1))

        // send() only queues the broadcast; idling the main looper runs the receiver before the
        // tray is checked.
        enriched.actions[1].actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown(id) == null)
        // An ignored meeting is not reminded again.
        assertEquals(-1, MeetingReminderNotificationManager.postBasicNotification(context, "meeting-1", "event-1"))
    }

    /**
     * commit() writes synchronously and returns once the email is stored, so it is in place before
     * the Device starts.
     */
    private fun signIn() = ShadowCoreFramework.preferences(context).edit()
        .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()

    @Test
    @Config(qualifiers = "h1000dp")
    fun featureListSetsTheReminderToggle() {
        signIn()
        // launch() opens the app's activity; the drawer opens without animation so settle can lay
        // out its rows at once.
        val device = Device().launch()
        device.current!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        device.settle()
        // Each tap returns false when no view with that text is found, so the failing assert marks
        // the missing step.
        assertTrue(device.tap("Developer options"))
        assertTrue(device.tap("Feature toggles"))
        assertTrue(device.tap("Search features"))
        assertTrue(device.type("MeetingReminder"))
        // The toggle starts off, so this tap must turn it on.
        assertTrue(!NotificationToggles.getToggleValue(context, "experimentalMeetingReminder"))
        assertTrue(device.texts().toString(), device.tap("experimentalMeetingReminder"))
        assertTrue(NotificationToggles.getToggleValue(context, "experimentalMeetingReminder"))
    }

    @Test
    fun meetingInitPushRemindsOfTheMeetingAndJoinJoinsIt() {
        signIn()
        // The meeting starts one minute from now and lasts 30 minutes.
        val start = System.currentTimeMillis() + 60_000
        val meeting = ShadowMeetingsViewModel.addInvitation("Design review", start, start + 1_800_000, "https://meet.example.test/j/123", false)
        NotificationToggles.setToggleValue(context, "experimentalMeetingReminder", true)
        // The app is not opened: the push wakes it.
        val device = Device()
        device.push(mapOf("meetingId" to meeting.meetingId, "eventIds" to meeting.eventId, "type" to "meetingInit"))
        // The id is derived from the meeting and event ids, matching the slot the push handling
        // posts under.
        val id = MeetingNotificationActionUtility.getPushNotificationId(meeting.meetingId, meeting.eventId)
        // Enrichment runs in a worker, so this polls up to 50 times 100 ms, about 5 seconds, and
        // stops sleeping once the subject shows.
        repeat(50) { if (shown(id)?.extras?.getString(Notification.EXTRA_TITLE) != "Design review") { Thread.sleep(100); device.settle() } }
        val reminder = shown(id)!!
        assertEquals("Design review", reminder.extras.getString(Notification.EXTRA_TITLE))

        // Join opens the incoming meeting dialog, which shows the subject and its own Join button.
        reminder.actions[0].actionIntent.send()
        device.settle()
        assertTrue(device.texts().toString(), device.texts().contains("Design review"))
        assertTrue(device.tap("Join"))
        assertTrue(device.current is InCallActivity)
    }

    @Test
    fun joinInTheDialogJoinsAMeetingWithoutALink() {
        signIn()
        val start = System.currentTimeMillis() + 60_000
        // An empty link makes the dialog join by meeting id, so the call id opened must match the
        // invitation's.
        val meeting = ShadowMeetingsViewModel.addInvitation("Retro", start, start + 1_800_000, "", false)
        val device = Device().launch()
        val id = MeetingNotificationActionUtility.getPushNotificationId(meeting.meetingId, meeting.eventId)
        // Posting the enriched reminder directly skips the push and the worker.
        MeetingReminderNotificationManager.postEnrichedNotification(context, id, meeting.meetingId, meeting.eventId, "Retro", start, start + 1_800_000)
        shown(id)!!.actions[0].actionIntent.send()
        device.settle()
        assertTrue(device.tap("Join"))
        assertEquals(meeting.callId, (device.current as InCallActivity).callId)
    }

    @Test
    fun reminderPushedOfflineIsEnrichedOnceTheNetworkIsBack() {
        signIn()
        val start = System.currentTimeMillis() + 60_000
        val meeting = ShadowMeetingsViewModel.addInvitation("Design review", start, start + 1_800_000, "https://meet.example.test/j/123", false)
        NotificationToggles.setToggleValue(context, "experimentalMeetingReminder", true)
        val device = Device()
        // The network is off before the push arrives, so background work finishes while the
        // reminder is still plain.
        device.network(false)
        device.push(mapOf("meetingId" to meeting.meetingId, "eventIds" to meeting.eventId, "type" to "meetingInit"))
        val id = MeetingNotificationActionUtility.getPushNotificationId(meeting.meetingId, meeting.eventId)
        device.waitForBackground()
        assertEquals("Meeting reminders", shown(id)!!.extras.getString(Notification.EXTRA_TITLE))

        // Turning the network back on lets the enrichment run; the same 5 second poll waits for
        // the subject.
        device.network(true)
        repeat(50) { if (shown(id)?.extras?.getString(Notification.EXTRA_TITLE) != "Design review") { Thread.sleep(100); device.settle() } }
        assertEquals("Design review", shown(id)!!.extras.getString(Notification.EXTRA_TITLE))
    }
}
