/*
 * SVC-1 and SVC-3: what the core does with the pushes the push service hands it, for a signed-in
 * user. It rings an incoming call as the quick call notification (also when the push woke the app:
 * the core, started by the push service, rings the call again), whose Answer opens the call's
 * in-call screen and whose Decline declines it (the call history keeps which); it keeps a posted message in its conversation and a
 * missed call in the call history, and reminds of a meeting about to start. A declined call leaves
 * no survey; a missed call pushed to the closed app is listed on the Missed page its notification
 * opens; a message pushed in the background, or to the closed app, is notified until an acknowledge push takes it away.
 */
package com.daltadex.teams.notifications

import android.app.Notification
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.work.Configuration
import androidx.work.WorkManager
import com.daltadex.host.Device
import com.daltadex.scf.commonhead.models.CallHistoryDisposition
import com.daltadex.scf.commonhead.viewmodels.ICallHistoryViewModel
import com.daltadex.scf.commonhead.viewmodels.IMessagesList
import com.daltadex.stubs.ShadowCallViewModel
import com.daltadex.stubs.ShadowConversationInfoViewModel
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowNotificationViewModel
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.TeamsApplication
import com.daltadex.teams.appshared.notifications.MeetingNotificationActionUtility
import com.daltadex.teams.appshared.notifications.getActiveStatusBarNotifications
import com.daltadex.teams.ui.calls.callhistory.MissedCallsFragment
import com.daltadex.teams.ui.calls.incall.InCallActivity
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PushToTheRunningCoreTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        ShadowCoreFramework.preferences(context).edit().putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
    }

    private fun shown(key: String): Notification? =
        context.getActiveStatusBarNotifications()!!.firstOrNull { it.id == key.hashCode() }?.notification

    /** The id under which the core's calling service keeps the call a push announced by [key]. */
    private fun callOf(key: String) = UUID.nameUUIDFromBytes(key.toByteArray())

    @Test
    fun theRunningCoreRingsACallKeepsAMessageAndAMissedCallAndRemindsOfAMeeting() {
        val device = Device().launch()
        device.push(mapOf("locusUrl" to "https://locus.example.com/l/8", "callerName" to "Bo Chen", "type" to "incomingCall"))
        val ringing = shown("https://locus.example.com/l/8")
        assertEquals("Bo Chen", ringing?.extras?.getString(Notification.EXTRA_TITLE))
        assertEquals(listOf("Decline", "Answer"), ringing!!.actions.map { it.title.toString() })

        val chat = ShadowConversationInfoViewModel.oneToOne("Sam Roe")
        device.push(mapOf("d" to
            """{"activity":{"verb":"post","conversationId":"$chat","id":"a2","actor":{"displayName":"Sam Roe"},"object":{"displayName":"Lunch at noon?"}}}"""))
        assertTrue(GlobalContext.get().get<IMessagesList>().getRows(chat).any { it.messageDetails?.messageText == "Lunch at noon?" })

        device.push(mapOf("sessionId" to "session-2", "callerName" to "Alex Doe", "direction" to "INCOMING", "disposition" to "MISSED"))
        TeamsActivity.startTeamsActivity(context, R.id.nav_calls, Bundle(), "test")
        device.settle()
        assertTrue(device.tap("Missed"))
        assertTrue(device.texts().toString(), "Alex Doe" in device.texts())

        // The reminder's enrichment job goes to WorkManager.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(context, Configuration.Builder().setExecutor { it.run() }.build())
        }
        device.push(mapOf("meetingId" to "meeting-9", "eventIds" to "event-9", "type" to "meetingInit"))
        assertTrue(context.getActiveStatusBarNotifications()!!.any { it.id == MeetingNotificationActionUtility.getPushNotificationId("meeting-9", "event-9") })
    }

    @Test
    fun answerOnAQuickCallOpensTheCallAndDeclineDeclinesIt() {
        val device = Device()
        assertTrue(!TeamsApplication.get().isCoreFrameworkStarted())
        device.push(mapOf("callId" to "call-5", "callerName" to "Ida Moss", "type" to "incomingCall"))
        shown("call-5")!!.actions[1].actionIntent.send()
        device.settle()
        assertEquals(callOf("call-5").toString(), (device.current as InCallActivity).callId)
        assertNull(shown("call-5"))
        // The call answered is in the call history, as are the calls the user places.
        fun history() = GlobalContext.get().get<ICallHistoryViewModel>().allCalls.map { it.primaryDisplayString to it.disposition }
        assertEquals(listOf("Ida Moss" to CallHistoryDisposition.Answered), history())

        // A call rung while the app runs: Decline declines it.
        device.push(mapOf("callId" to "call-6", "callerName" to "Bo Chen", "type" to "incomingCall"))
        shown("call-6")!!.actions[0].actionIntent.send()
        device.settle()
        assertTrue(ShadowCallViewModel.call(callOf("call-6")).ended)
        assertNull(shown("call-6"))
        assertEquals("Bo Chen" to CallHistoryDisposition.Declined, history().first())
        // A call declined before it was answered leaves no survey.
        assertTrue(context.getActiveStatusBarNotifications()!!.none { it.id == ShadowNotificationViewModel.SURVEY_NOTIFICATION_ID })
    }

    @Test
    fun aMissedCallPushedToTheClosedAppIsListedWhereItsNotificationOpens() {
        val device = Device()
        device.push(mapOf("sessionId" to "session-3", "callerName" to "Kim Lee", "direction" to "INCOMING", "disposition" to "MISSED"))
        context.getActiveStatusBarNotifications()!!.first { it.notification.extras.getCharSequence(Notification.EXTRA_TEXT) == "Kim Lee" }
            .notification.contentIntent.send()
        device.settle()
        fun pages(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + pages(it.childFragmentManager) }
        assertTrue(pages((device.current as FragmentActivity).supportFragmentManager).any { it is MissedCallsFragment })
        assertTrue(device.texts().toString(), "Kim Lee" in device.texts())
    }

    @Test
    fun aMessagePushedInTheBackgroundIsNotifiedUntilReadElsewhere() {
        val device = Device().launch()
        device.home()
        val chat = ShadowConversationInfoViewModel.oneToOne("Sam Roe")
        device.push(mapOf("d" to
            """{"activity":{"verb":"post","conversationId":"$chat","id":"a3","actor":{"displayName":"Sam Roe"},"object":{"displayName":"Call me"}}}"""))
        assertEquals("Call me", shown(chat.toString())?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString())
        device.push(mapOf("d" to """{"activity":{"verb":"acknowledge","conversationId":"$chat"}}"""))
        assertNull(shown(chat.toString()))
    }

    @Test
    fun aMessagePushedToTheClosedAppIsRemovedByItsAcknowledge() {
        val device = Device()
        // A conversation this new process has not heard of.
        val chat = UUID.randomUUID()
        device.push(mapOf("d" to
            """{"activity":{"verb":"post","conversationId":"$chat","actor":{"displayName":"Sam Roe"},"object":{"displayName":"Woke you up"}}}"""))
        assertEquals("Woke you up", shown(chat.toString())?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString())
        device.push(mapOf("d" to """{"activity":{"verb":"acknowledge","conversationId":"$chat"}}"""))
        assertNull(shown(chat.toString()))
    }
}
