/*
 * SVC-1 and SVC-3: data pushes delivered to the app's messaging service (found by its
 * MESSAGING_EVENT action). With the core running, a UCM missed call posts a missed-call
 * notification and every push is handed to the notification view model. A push that arrives
 * before the core runs (the app not opened yet: the push wakes it) posts a meeting
 * reminder, a call-history missed call, or a quick incoming-call notification with
 * Decline/Answer and a full-screen screen; a later push for the same call takes it away, and a
 * Decline pressed on it is remembered for the real call. The first incoming call's channel rings
 * with the default ringtone.
 */
package com.daltadex.teams.notifications

import android.app.Notification
import android.app.NotificationManager
import android.media.RingtoneManager
import androidx.work.Configuration
import androidx.work.WorkManager
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowNotificationViewModel
import com.daltadex.teams.TeamsApplication
import com.daltadex.teams.QuickCallActivity
import com.daltadex.teams.appshared.notifications.MeetingNotificationActionUtility
import com.daltadex.teams.appshared.notifications.NotificationToggles
import com.daltadex.teams.appshared.notifications.getActiveStatusBarNotifications
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushNotificationServiceTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun shown(id: Int): Notification? =
        context.getActiveStatusBarNotifications()!!.firstOrNull { it.id == id }?.notification

    /** A device whose app is not opened: a push wakes its process before anything started the core; the push handler starts it. */
    private fun launchWithCoreDown(): Device {
        val device = Device()
        assertTrue(!TeamsApplication.get().isCoreFrameworkStarted())
        return device
    }

    private fun title(n: Notification?) = n?.extras?.getString(Notification.EXTRA_TITLE)

    @Test
    fun ucmMissedCallPushPostsMissedCallNotification() {
        val device = Device().launch()
        val before = ShadowNotificationViewModel.processedPayloads.size
        assertTrue(device.push(mapOf(
            "pushId" to "push-9", "displayName" to "Sam Roe", "type" to "missedCall"
        )))
        val missed = context.getActiveStatusBarNotifications()!!.map { it.notification }
            .firstOrNull { title(it) == "Missed call" }
        assertNotNull(missed)
        assertEquals("Sam Roe", missed!!.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The push also reached the core's notification view model.
        assertEquals(before + 1, ShadowNotificationViewModel.processedPayloads.size)
        assertTrue(ShadowNotificationViewModel.processedPayloads.last().contains("push-9"))
    }

    @Test
    fun callHistoryMissedCallPushPostsMissedCallNotification() {
        val device = launchWithCoreDown()
        assertTrue(device.push(mapOf(
            "sessionId" to "session-1", "callerName" to "Alex Doe",
            "direction" to "INCOMING", "disposition" to "MISSED"
        )))
        val missed = context.getActiveStatusBarNotifications()!!.map { it.notification }
            .firstOrNull { title(it) == "Missed call" }
        assertNotNull(missed)
        assertEquals("Alex Doe", missed!!.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // Viewing the call history clears it.
        device.push(mapOf("sessionId" to "session-1", "type" to "userViewedSessions"))
        assertTrue(context.getActiveStatusBarNotifications()!!.none { title(it.notification) == "Missed call" })
    }

    @Test
    fun meetingInitPushPostsReminder() {
        // The reminder's enrichment job goes to WorkManager, which the app leaves to its host.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(context, Configuration.Builder().setExecutor { it.run() }.build())
        }
        NotificationToggles.setToggleValue(context, "experimentalMeetingReminder", true)
        val device = launchWithCoreDown()
        device.push(mapOf("meetingId" to "meeting-7", "eventIds" to "event-7", "type" to "meetingInit"))
        val reminder = context.getActiveStatusBarNotifications()!!.map { it.notification }
            .firstOrNull { title(it) == "Meeting reminders" }
        assertNotNull(reminder)

        // An expired meeting dismisses it.
        device.push(mapOf("meetingId" to "meeting-7", "eventIds" to "event-7", "type" to "meetingExpired"))
        assertNull(shown(MeetingNotificationActionUtility.getPushNotificationId("meeting-7", "event-7")))
    }

    @Test
    fun incomingCallPushPostsQuickCallNotification() {
        val device = launchWithCoreDown()
        device.push(mapOf("callId" to "call-3", "callerName" to "Bo Chen", "type" to "incomingCall"))
        val quick = shown("call-3".hashCode())
        assertNotNull(quick)
        assertEquals("Bo Chen", title(quick))
        assertEquals(listOf("Decline", "Answer"), quick!!.actions.map { it.title.toString() })
        assertEquals(QuickCallActivity::class.java.name,
            shadowOf(quick.fullScreenIntent).savedIntent.component!!.className)
        assertTrue(QuickCallNotificationManager.wasQuickCallNotificationPosted())

        device.push(mapOf("callId" to "call-3", "type" to "callEnded"))
        assertNull(shown("call-3".hashCode()))
        assertTrue(!QuickCallNotificationManager.wasQuickCallNotificationPosted())
    }

    @Test
    fun theFirstIncomingCallsChannelRingsWithTheRingtone() {
        val device = launchWithCoreDown()
        device.push(mapOf("callId" to "call-5", "callerName" to "Bo Chen", "type" to "incomingCall"))
        val channel = context.getSystemService(NotificationManager::class.java).getNotificationChannel(shown("call-5".hashCode())!!.channelId)
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE), channel.sound)
    }

    @Test
    fun declineOnQuickCallNotificationIsRememberedAndDismisses() {
        val device = launchWithCoreDown()
        device.push(mapOf("pushId" to "push-4", "displayName" to "Kim Lee", "type" to "incomingCall"))
        val quick = shown("push-4".hashCode())
        assertEquals("Kim Lee", title(quick))

        quick!!.actions[0].actionIntent.send()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(shown("push-4".hashCode()))
        assertTrue(QuickCallNotificationManager.userAlreadyMadeSomeChoice())
        // The real call consumes the choice once.
        assertTrue(QuickCallNotificationManager.didUserMakeAPreChoice(context, "call-id"))
        assertTrue(!QuickCallNotificationManager.userAlreadyMadeSomeChoice())
    }
}
