/*
 * The meetings' recordings list (MEET-5) as a conversation opens it, from its activities menu's
 * Meetings or through what a meeting's Recordings button there calls: the space's meetings that have ended, newest first, with their Summary
 * and Recordings buttons; Recordings opens the meeting's recap on its recordings, and the recap's chat
 * holds the messages sent in the meeting's chat. With no meeting
 * ended yet the list says there is no content.
 */
package com.daltadex.teams.ui.meetingrecap

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCallViewModel
import com.daltadex.stubs.ShadowClosedCaptionViewModel
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowMeetingContainerDetailsViewModel
import com.daltadex.stubs.ShadowMeetingRecordingViewModel
import com.daltadex.stubs.ShadowMeetingsViewModel
import com.daltadex.stubs.ShadowMessagesList
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.ui.calls.incall.InCallActivity
import com.daltadex.teams.ui.messages.nativemessages.MessageFragment
import java.text.DateFormat
import java.util.Date
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class MeetingRecordingsListTest {
    private val device = Device()
    private val hour = 60 * 60_000L

    @Before
    fun signIn() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
    }

    private fun settleUntil(done: () -> Boolean) {
        repeat(50) { device.settle(); if (done()) return; Thread.sleep(20) }
    }

    private fun find(fm: FragmentManager): MessageFragment? {
        for (f in fm.fragments) {
            if (f is MessageFragment) return f
            find(f.childFragmentManager)?.let { return it }
        }
        return null
    }

    private val conversation = UUID.randomUUID()

    private fun openList(fromMenu: Boolean = false) {
        device.launch()
        (device.current as TeamsActivity).openMessageFragment(conversation)
        device.settle()
        if (fromMenu) {
            assertTrue(device.tap("Space activities"))
            assertTrue(device.texts().toString(), device.tap("Meetings"))
        } else {
            find((device.current as TeamsActivity).supportFragmentManager)!!.openMeetingRecordings("", UUID.randomUUID(), conversation)
        }
        device.settle()
    }

    @Test
    fun endedMeetingsAreListedNewestFirstAndRecordingsOpenTheRecap() {
        val now = System.currentTimeMillis()
        ShadowMeetingsViewModel.addInvitation("Kickoff", now - 50 * hour, now - 49 * hour, "", false).spaceId = conversation
        val review = ShadowMeetingsViewModel.addInvitation("Design review", now - 2 * hour, now - hour, "", false)
        review.spaceId = conversation
        ShadowMeetingsViewModel.addInvitation("Planning", now + hour, now + 2 * hour, "", false).spaceId = conversation
        // A meeting of another space is not this space's.
        ShadowMeetingsViewModel.addInvitation("Elsewhere", now - 3 * hour, now - 2 * hour, "", false)
        ShadowMeetingRecordingViewModel.record(review.meetingId, "Design review, part 1")
        ShadowMeetingRecordingViewModel.record(review.meetingId, "Design review, part 2")
        openList(fromMenu = true)

        val texts = device.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Design review", "Kickoff", "Summary", "Recordings (2)")))
        assertTrue(texts.indexOf("Design review") < texts.indexOf("Kickoff"))
        assertFalse(texts.contains("Planning") || texts.contains("Elsewhere"))

        assertTrue(device.tap("Recordings (2)"))
        settleUntil { device.texts().contains("Design review, part 2") }
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Design review, part 1", "Design review, part 2")))
    }

    private fun shown(v: View, id: Int): View? =
        if (!v.isShown) null else if (v.id == id) v else (v as? ViewGroup)?.children?.firstNotNullOfOrNull { shown(it, id) }

    /**
     * A meeting's Summary opens its recap; the chat there is closed, so its footer says why, below the chat's
     * messages and the quick replies to the last one.
     */
    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun aSummarysChatTabShowsTheClosedChatsFooter() {
        val now = System.currentTimeMillis()
        val review = ShadowMeetingsViewModel.addInvitation("Design review", now - 2 * hour, now - hour, "", false)
        review.spaceId = conversation
        val chat = UUID.randomUUID()
        ShadowMessagesList.receive(chat, "Grace", "See you all")
        ShadowMeetingContainerDetailsViewModel.chat(review.meetingId, chat.toString())
        openList()

        assertTrue(device.tap("Summary"))
        settleUntil { device.tap("Chat") }
        settleUntil { device.texts().containsAll(listOf("This chat is closed.", "Sounds good")) }
        assertTrue(device.texts().toString(), device.texts().contains("This chat is closed."))
        val footer = device.roots().firstNotNullOf { shown(it, R.id.imcChatFooterLayout) }
        val list = (footer.parent as View).findViewById<View>(R.id.messageList)
        assertTrue("list ends at ${list.bottom}, footer starts at ${footer.top}", list.bottom <= footer.top)
        val chips = (footer.parent as View).findViewById<View>(R.id.smartReplyChipsContainer)
        assertTrue("quick replies end at ${chips.bottom}, footer starts at ${footer.top}", chips.bottom <= footer.top)
        // The chat's views draw in the user's theme (dark unless picked otherwise), as the recap around them: light text.
        assertTrue(android.graphics.Color.luminance(android.widget.TextView(footer.context).currentTextColor) > 0.5f)
    }

    /** MEET-6: reached from the list, the recap's summary is made from what was said in the meeting's call, and its chat is the meeting's own: the messages sent in its call's chat. */
    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun theRecapsChatHoldsTheMessagesSentInTheMeeting() {
        val now = System.currentTimeMillis()
        val review = ShadowMeetingsViewModel.addInvitation("Design review", now - 2 * hour, now - hour, "", false)
        review.spaceId = conversation
        // The meeting's Everyone chat, as the meeting chat stand-in names it.
        val chat = UUID.nameUUIDFromBytes((review.callId + "/" + UUID(0L, 0L)).toByteArray())
        ShadowMessagesList.receive(chat, "Grace", "Ship it on Friday")
        // The meeting's call took notes with AI, which transcribe what is said; the user stops them, ending the call.
        val callId = UUID.fromString(review.callId)
        ShadowCallViewModel.startAINote(callId, "Design review notes")
        InCallActivity.start(RuntimeEnvironment.getApplication(), review.callId)
        device.settle()
        ShadowClosedCaptionViewModel.say(callId, "Ben", "The release slips a week")
        assertTrue(device.tap("Stop"))
        openList()
        assertTrue(device.tap("Summary"))
        settleUntil { device.texts().contains("Chat") }
        device.tap("Summary")
        settleUntil { device.texts().contains("Ben: The release slips a week") }
        assertTrue(device.texts().toString(), device.texts().contains("Ben: The release slips a week"))
        assertTrue(device.tap("Chat"))
        settleUntil { device.texts().contains("Ship it on Friday") }
        assertTrue(device.texts().toString(), device.texts().contains("Ship it on Friday"))
    }

    /**
     * Recording and captions turned on from the call's More; after Leave the meeting's card shows its
     * recording, and its recap's summary (notes, and action items from its chat) and transcript hold what was said.
     */
    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun aMeetingRecordedAndTranscribedFromMoreHasItsRecordingSummaryAndTranscript() {
        val now = System.currentTimeMillis()
        val review = ShadowMeetingsViewModel.addInvitation("Design review", now - 5 * 60_000, now + hour, "", false)
        review.spaceId = conversation
        ShadowMessagesList.receive(UUID.nameUUIDFromBytes((review.callId + "/" + UUID(0L, 0L)).toByteArray()), "Grace", "Ship it on Friday")
        InCallActivity.start(RuntimeEnvironment.getApplication(), review.callId)
        device.settle()
        for (item in listOf("Start recording", "Turn on captions")) {
            assertTrue(device.tap("More"))
            assertTrue(device.texts().toString(), device.tap(item))
        }
        ShadowClosedCaptionViewModel.say(UUID.fromString(review.callId), "Ben", "The release slips a week")
        device.settle()
        assertTrue(device.texts().toString(), device.texts().contains("Ben: The release slips a week"))
        assertTrue(device.tap("Leave"))
        openList()
        assertTrue(device.texts().toString(), device.texts().contains("Recordings (1)") && device.tap("Summary"))
        settleUntil { device.texts().contains("Grace: Ship it on Friday") }
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Ben: The release slips a week", "Action items", "Grace: Ship it on Friday")))
        assertTrue(device.tap("Transcript"))
        settleUntil { device.texts().contains("The release slips a week") }
        assertTrue(device.texts().toString(), device.texts().contains("The release slips a week"))
    }

    /**
     * MEET-5: the user records a meeting's call twice (a recording stopped in the call, and one still running when the
     * call ends); in the conversation, the meeting shows as its card, whose Recordings button opens the recordings list.
     */
    @Test
    fun aMeetingRecordedInItsCallShowsItsRecordingsInTheConversation() {
        val now = System.currentTimeMillis()
        val review = ShadowMeetingsViewModel.addInvitation("Design review", now - hour, now + hour, "", false)
        review.spaceId = conversation
        ShadowCallViewModel.startAINote(UUID.fromString(review.callId), "Design review notes")
        InCallActivity.start(RuntimeEnvironment.getApplication(), review.callId)
        device.settle()
        for (item in listOf("Start recording", "Stop recording", "Start recording")) {
            assertTrue(device.tap("More options"))
            assertTrue(device.texts().toString(), device.tap(item))
        }
        assertTrue(device.tap("Stop"))
        device.launch()
        (device.current as TeamsActivity).openMessageFragment(conversation)
        device.settle()
        assertTrue(device.texts().toString(), device.tap("Recordings (2)"))
        device.settle()
        // The list holds the meeting, whose recordings open.
        assertTrue(device.texts().toString(), device.texts().contains("Summary") && device.tap("Recordings (2)"))
        // The recap's recordings: the meeting's title, then its two recordings, titled by it.
        settleUntil { device.texts().count { it == "Design review" } == 3 }
        assertEquals(device.texts().toString(), 3, device.texts().count { it == "Design review" })
    }

    /**
     * MSG-7: a meeting the user left before its scheduled end ended as its call did: its card in the conversation says so,
     * and opens the meeting's chat, which the core reports closed: the chat shows its closed footer.
     */
    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun anEndedMeetingsCardOpensItsChatWithTheClosedChatsFooter() {
        val now = System.currentTimeMillis()
        val review = ShadowMeetingsViewModel.addInvitation("Design review", now - 5 * 60_000, now + hour, "", false)
        review.spaceId = conversation
        device.launch()
        InCallActivity.start(RuntimeEnvironment.getApplication(), review.callId)
        device.settle()
        assertTrue(device.tap("Leave"))
        val left = System.currentTimeMillis()
        (device.current as TeamsActivity).openMessageFragment(conversation)
        device.settle()
        val format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
        assertTrue(device.texts().toString(), listOf(now, left).any { format.format(Date(review.startTime)) + " - " + format.format(Date(it)) in device.texts() })
        assertTrue(device.texts().toString(), device.tap("Chat messages"))
        settleUntil { device.texts().contains("This chat is closed.") }
        assertTrue(device.texts().toString(), device.texts().contains("This chat is closed."))
        assertTrue(device.roots().any { shown(it, R.id.imcChatFooterLayout) != null })
    }

    /** MEET-6: the Summary of a meeting's card in the conversation opens the meeting's recap on its summary. */
    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun aMeetingCardsSummaryInTheConversationOpensTheRecapsSummary() {
        val now = System.currentTimeMillis()
        val review = ShadowMeetingsViewModel.addInvitation("Design review", now - 5 * 60_000, now + hour, "", false)
        review.spaceId = conversation
        ShadowMeetingContainerDetailsViewModel.summarize(review.meetingId, "<p>Budget approved</p>", "<p>Send the report</p>")
        device.launch()
        InCallActivity.start(RuntimeEnvironment.getApplication(), review.callId)
        device.settle()
        assertTrue(device.tap("Leave"))
        (device.current as TeamsActivity).openMessageFragment(conversation)
        device.settle()
        assertTrue(device.texts().toString(), device.tap("Summary"))
        settleUntil { device.texts().contains("Budget approved") }
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Budget approved", "Send the report")))
    }

    /** Pages hold 20 meetings: scrolling down loads the second page, then the third. */
    @Test
    fun scrollingDownLoadsEveryPage() {
        val now = System.currentTimeMillis()
        for (i in 1..45) ShadowMeetingsViewModel.addInvitation("Meeting $i", now - (i + 1) * hour, now - i * hour, "", false).spaceId = conversation
        openList(fromMenu = true)
        assertTrue("the second page did not load", device.scroll("Meeting 40"))
        assertTrue("the third page did not load", device.scroll("Meeting 45"))
    }

    @Test
    fun withNoEndedMeetingTheListSaysThereIsNoContent() {
        val now = System.currentTimeMillis()
        ShadowMeetingsViewModel.addInvitation("Planning", now + hour, now + 2 * hour, "", false)
        openList()
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Meeting content", "Recordings and summaries of your meetings show here")))
    }
}
