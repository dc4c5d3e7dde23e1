/*
 * The meeting's chat, opened from the call screen's Chat button (MSG-9): in a guest's meeting the
 * banner names the Everyone chat, above the messages, and a message sent shows in it, and a guest too starts a direct chat. The banner's dropdown starts a new
 * direct chat (MSG-10): the search lists the meeting's participants, narrows them to the typed
 * text, and a tap opens the chat with that person, named in the banner.
 */
package com.daltadex.teams.ui.messages.nativemessages.directchat

import android.os.Looper
import com.daltadex.host.Device
import com.daltadex.teams.R
import com.daltadex.stubs.ShadowCallViewModel
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.teams.ui.calls.incall.InCallActivity
import java.time.Duration
import java.util.UUID
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MeetingChatTest {
    private fun Device.sendAndSee(text: String) {
        assertTrue(type(text))
        assertTrue(tap("Send"))
        repeat(50) { settle(); if (texts().contains(text)) return; Thread.sleep(20) }
        assertTrue(texts().toString(), texts().contains(text))
    }

    @Test
    fun guestsMeetingChatShowsTheEveryoneChatAndSends() {
        val device = Device().launch()
        for ((command, text) in listOf("tap" to "Accept", "tap" to "Join a meeting", "tap" to "Meeting number or link",
            "type" to "2345678901", "tap" to "Your name", "type" to "Ann Guest", "tap" to "Email address",
            "type" to "ann@example.com", "tap" to "Join")) {
            assertTrue("$command $text", if (command == "tap") device.tap(text) else device.type(text))
            device.settle()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        device.settle()

        // The onboarding host hands the in-call screen the id of the guest's call.
        val callId = UUID.fromString(device.current?.intent?.getStringExtra(InCallActivity.EXTRA_CALL_ID))
        ShadowCallViewModel.call(callId).meeting.participants.add("Ana")

        assertTrue(device.tap("Chat"))
        // Opened from the call, the chat is the meeting's chat: its toolbar says so, as after a switch.
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Chat", "Everyone")))
        // The bar shows the meeting's title and "Chat", not the app's name.
        assertTrue(device.texts().toString(), "Teams" !in device.texts())
        device.sendAndSee("hello from a guest")
        // The guest's own message is under the name they joined with.
        assertTrue(device.texts().toString(), device.texts().contains("Ann Guest"))
        // The banner sits above the chat's messages, not over them.
        val screen = device.current!!
        assertTrue(screen.findViewById<android.view.View>(R.id.directChatView).bottom <= screen.findViewById<android.view.View>(R.id.messageList).top)

        assertTrue(device.tap("Everyone"))
        assertTrue(device.tap("New direct chat"))
        assertTrue(device.texts().toString(), device.texts().contains("Ana"))
        assertTrue(device.tap("Ana"))
        device.sendAndSee("hi Ana")
        // Back from the chat leaves the meeting's chats for the call screen, not the search.
        device.back()
        assertTrue(device.texts().toString(), device.texts().contains("In meeting"))
        // A turn of the device keeps one call screen: Back from it leaves it for the start screen.
        device.rotate()
        device.back()
        assertTrue(device.current.toString(), device.current is com.daltadex.teams.onboarding.OnboardingActivity)
    }

    @Test
    fun newDirectChatSearchesTheMeetingsParticipantsAndOpensTheChat() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        val callId = UUID.randomUUID()
        ShadowCallViewModel.joinMeeting(callId, "2345678901", "Weekly sync", "Ana Host").participants.addAll(listOf("Bo Chen", "Cy Park"))
        val device = Device()
        InCallActivity.start(RuntimeEnvironment.getApplication(), callId.toString())
        device.settle()
        assertTrue(device.tap("Chat"))
        // The chat's bar is titled as the meeting.
        assertTrue(device.texts().toString(), device.texts().contains("Weekly sync"))
        assertTrue(device.tap("Everyone"))
        assertTrue(device.tap("New direct chat"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Ana Host", "Bo Chen", "Cy Park")))

        assertTrue(device.type("bo"))
        device.settle()
        assertTrue(device.texts().contains("Bo Chen"))
        assertTrue(device.texts().none { it == "Ana Host" || it == "Cy Park" })
        assertTrue(device.tap("Bo Chen"))
        assertTrue(device.texts().toString(), device.texts().contains("Bo Chen"))
        device.sendAndSee("see you after the call")

        // The dropdown now lists the chat with Bo among the recent ones.
        assertTrue(device.tap("Bo Chen"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Everyone", "Bo Chen", "New direct chat")))
    }
}
