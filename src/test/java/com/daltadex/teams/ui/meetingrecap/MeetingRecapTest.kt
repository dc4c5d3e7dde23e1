/*
 * MEET-6: the recap of a meeting, opened as the app opens it: a tap on the header of the meeting's
 * chat opens the recap, whose summary shows the notes and action items the service made; the
 * meeting's organizer edits the action items and the notes (on a tablet in dialogs) and the summary
 * shows the edits, marked as edited. The About tab opens the meeting's people, join information
 * and description. The editor keeps the text typed when the device turns while the user is away,
 * and on a phone when a turn shows it as a dialog.
 * (A tall screen, so that the summary's action items are in view.) The recap's transcript tab
 * shows what was said and steps through the items a search finds; its chat tab shows the
 * meeting's chat.
 */
package com.daltadex.teams.ui.meetingrecap

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import com.daltadex.host.Device
import com.daltadex.scf.commonhead.models.MeetingInvitee
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowMeetingContainerDetailsViewModel
import com.daltadex.stubs.ShadowMeetingsViewModel
import com.daltadex.stubs.ShadowMessagesList
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class MeetingRecapTest {

    private fun endedMeeting(): ShadowMeetingsViewModel.Entry {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        val hour = 3_600_000L
        val start = System.currentTimeMillis() - 2 * hour
        return ShadowMeetingsViewModel.addInvitation("Budget sync", start, start + hour, "https://meet.example.com/budget", false)
    }

    /** Opens the recap of [meeting] from its chat, as the app does. */
    private fun openRecap(meeting: ShadowMeetingsViewModel.Entry, chat: UUID = UUID.randomUUID()): Device {
        val device = Device().launch()
        (device.current as TeamsActivity).openMessageFragment(chat, fromMeetingList = true, containerId = UUID.fromString(meeting.meetingId))
        device.settle()
        // The ended meeting's chat: its header reads "Chat messages"; a tap on it opens the recap.
        assertTrue(device.texts().toString(), device.tap("Chat messages"))
        // The recap opens on its About tab, with the meeting's title.
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Budget sync", "Meeting content overview")))
        return device
    }

    /** Opens the recap of an ended meeting the user organized, with its notes and action items. */
    private fun openOrganizersSummarizedRecap(): Device {
        val meeting = endedMeeting()
        meeting.organizedBySelf = true
        ShadowMeetingContainerDetailsViewModel.summarize(meeting.meetingId, "<p>Budget approved</p>", "<p>Send the report</p>")
        return openRecap(meeting)
    }

    /** Opens the editor labelled [label], types [text] and saves it. */
    private fun edit(device: Device, label: Int, text: String) {
        assertTrue(device.tap(RuntimeEnvironment.getApplication().getString(label)))
        assertTrue(device.type(text))
        assertTrue(device.tap("Save"))
    }

    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun meetingChatHeaderOpensTheRecapWhereTheOrganizerEditsActionItemsAndNotes() {
        val device = openOrganizersSummarizedRecap()

        assertTrue(device.tap("Summary"))
        device.settle()
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Budget approved", "Send the report")))

        edit(device, R.string.accessibility_meeting_recap_edit_action_items, "Send the report by Friday")
        val after = device.texts()
        assertTrue(after.toString(), after.contains("Send the report by Friday") && !after.contains("Send the report"))
        assertTrue(after.any { it.startsWith("Meeting summary last edited by") })

        // The text typed is kept when a turn draws the editor in its other form (a dialog).
        assertTrue(device.tap(RuntimeEnvironment.getApplication().getString(R.string.accessibility_meeting_recap_edit_notes)))
        assertTrue(device.type("Budget approved in full"))
        device.rotate()
        assertTrue(device.tap("Save"))
        assertTrue(device.texts().toString(), device.texts().contains("Budget approved in full"))
    }

    /** On a tablet the editors open as dialogs over the recap; a saved edit shows on the summary. */
    @Test
    @Config(qualifiers = "w900dp-h1000dp")
    fun onATabletTheOrganizerEditsNotesAndActionItemsInDialogs() {
        val device = openOrganizersSummarizedRecap()
        assertTrue(device.tap("Summary"))
        // The text typed is kept when the device turns while the user is away from the app.
        assertTrue(device.tap(RuntimeEnvironment.getApplication().getString(R.string.accessibility_meeting_recap_edit_notes)))
        assertTrue(device.type("Budget approved with changes"))
        device.home(); device.rotate(); device.comeBack()
        assertTrue(device.tap("Save"))
        edit(device, R.string.accessibility_meeting_recap_edit_action_items, "Send the report today")
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Budget approved with changes", "Send the report today")))
    }

    /** The About tab's headings open the meeting's people, its join information and its description. */
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun aboutTabOpensTheOverviewJoinInformationAndDescription() {
        val meeting = endedMeeting()
        meeting.description = "Quarterly numbers"
        meeting.invitees.add(MeetingInvitee().apply { displayName = "Ben Park" })
        val device = openRecap(meeting)

        assertTrue(device.tap("Meeting content overview"))
        assertTrue(device.texts().toString(), device.texts().contains("Ben Park"))
        device.back()
        assertTrue(device.tap("Join information"))
        assertTrue(device.texts().toString(), device.texts().contains("https://meet.example.com/budget"))
        device.back()
        assertTrue(device.tap("Description"))
        assertTrue(device.texts().toString(), device.texts().contains("Quarterly numbers"))
    }

    private fun searched(device: Device, result: String): Boolean {
        repeat(40) { Thread.sleep(25); device.settle(); if (device.tap(result)) return true }
        return false
    }

    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun transcriptSearchStepsThroughTheItemsThatHoldTheWords() {
        val meeting = endedMeeting()
        ShadowMeetingContainerDetailsViewModel.transcribe(meeting.meetingId, "Ada", "00:01", "Let us look at the budget")
        ShadowMeetingContainerDetailsViewModel.transcribe(meeting.meetingId, "Ben", "00:02", "Sales are up")
        ShadowMeetingContainerDetailsViewModel.transcribe(meeting.meetingId, "Ada", "00:03", "The Budget is approved")
        val device = openRecap(meeting)

        assertTrue(device.tap("Transcript"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Ada 00:01", "Sales are up", "The Budget is approved")))
        assertTrue(device.type("budget"))
        // The search runs once typing pauses (a real 300 ms): two items hold the word, whatever its
        // case; the field tells which one is picked.
        assertTrue(searched(device, "Result 1 of 2"))
        assertTrue(device.tap("Next result"))
        assertTrue(device.tap("Result 2 of 2"))
        assertTrue(device.type("nothing like it"))
        assertTrue(searched(device, "Result 0 of 0"))
    }

    /**
     * Once the transcript's search has had the focus, a tab tapped still shows its page: a search, then Summary shows
     * the summary (native graphics, as the start program draws, so the tab row's labels are measured).
     */
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTabTappedAfterATranscriptSearchShowsItsPage() {
        val meeting = endedMeeting()
        ShadowMeetingContainerDetailsViewModel.summarize(meeting.meetingId, "<p>Budget approved</p>", "<p>Send the report</p>")
        ShadowMeetingContainerDetailsViewModel.transcribe(meeting.meetingId, "Ada", "00:01", "Let us look at the budget")
        val device = openRecap(meeting)

        assertTrue(device.tap("Transcript"))
        assertTrue(device.tap("Search transcript"))
        assertTrue(device.type("budget"))
        assertTrue(device.tap("Summary"))
        val texts = device.texts()
        assertTrue(texts.toString(), texts.contains("Budget approved") && !texts.contains("Let us look at the budget"))
    }

    /** The recap's five tabs read whole: no tab's label is cut to an ellipsis (native graphics measures the text). */
    private fun assertTabLabelsWhole(device: Device) {
        val titles = listOf("Summary", "Recordings", "Transcript", "Chat", "About")
        val labels = device.nodes().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }.flatMap { it.children }
            .filter { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() in titles }
        assertEquals(titles.size, labels.size)
        for (label in labels) {
            val layouts = mutableListOf<TextLayoutResult>()
            label.config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
            assertFalse(layouts.single().layoutInput.text.text, layouts.single().isLineEllipsized(0))
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun chatTabShowsTheMeetingsChat() {
        val meeting = endedMeeting()
        val chat = UUID.randomUUID()
        ShadowMeetingContainerDetailsViewModel.chat(meeting.meetingId, chat.toString())
        ShadowMessagesList.receive(chat, "Ben", "See you all next week")
        // With a summary and a transcript too, the recap shows all five of its tabs.
        ShadowMeetingContainerDetailsViewModel.summarize(meeting.meetingId, "<p>Budget approved</p>", "<p>Send the report</p>")
        ShadowMeetingContainerDetailsViewModel.transcribe(meeting.meetingId, "Ada", "00:01", "Let us look at the budget")
        val device = openRecap(meeting, chat)
        assertTabLabelsWhole(device)

        assertTrue(device.tap("Chat"))
        assertTrue(device.texts().toString(), device.texts().contains("See you all next week"))
    }
}
