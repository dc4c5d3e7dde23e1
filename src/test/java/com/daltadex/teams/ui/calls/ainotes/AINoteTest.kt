/*
 * INCALL-3: a call that takes notes with AI opens on its AI note screen: the note's title and
 * state, its Audio and Transcript pages (the transcript shows what was said), pause and resume,
 * and stop, which ends the call and closes the screen; its toolbar menu starts and pauses the
 * call's recording, and its AI assistant item opens the assistant, from which Back returns to the
 * note. The sheet that starts an AI note starts it
 * under the title the user gives (the default one is sent empty) and asks to join its meeting.
 */
package com.daltadex.teams.ui.calls.ainotes

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCallViewModel
import com.daltadex.stubs.ShadowClosedCaptionViewModel
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowPersonalRoomViewModel
import com.daltadex.stubs.ShadowRequestJoinMeetingViewModel
import com.daltadex.teams.R
import com.daltadex.teams.ui.calls.incall.InCallActivity
import com.daltadex.teams.util.NavUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class AINoteTest {
    private fun openNote(): Pair<Device, UUID> {
        val callId = UUID.randomUUID()
        ShadowCallViewModel.startAINote(callId, "Standup notes")
        val device = Device()
        InCallActivity.start(ApplicationProvider.getApplicationContext<Application>(), callId.toString())
        device.settle()
        return device to callId
    }

    @Test
    fun noteShowsItsPagesTranscriptAndPausesAndStops() {
        val (device, callId) = openNote()
        val texts = device.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Standup notes", "Transcribing and summarizing", "Audio", "Transcript", "Pause", "Stop")))

        ShadowClosedCaptionViewModel.say(callId, "Ana", "Let us go through the release plan")
        device.settle()
        assertTrue(device.tap("Transcript"))
        assertTrue(device.texts().toString(), "Let us go through the release plan" in device.texts())

        assertTrue(device.tap("Pause"))
        assertTrue(ShadowCallViewModel.call(callId).aiNotePaused)
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Paused", "Resume")))
        assertTrue(device.tap("Resume"))
        assertFalse(ShadowCallViewModel.call(callId).aiNotePaused)

        assertTrue(device.tap("Stop"))
        assertTrue(ShadowCallViewModel.call(callId).ended)
        assertFalse(device.current is InCallActivity)
    }

    @Test
    fun assistantOpensFromTheMenuAndBackReturnsToTheNote() {
        val (device, _) = openNote()
        assertTrue(device.tap("More options"))
        assertTrue(device.texts().toString(), device.tap("AI assistant"))
        assertTrue(device.texts().toString(), "Ask a question" in device.texts())
        device.back()
        assertTrue(device.texts().toString(), "Standup notes" in device.texts() && "Ask a question" !in device.texts())
        assertTrue(device.tap("Back"))
    }

    @Test
    fun toolbarMenuStartsAndPausesTheRecording() {
        val (device, callId) = openNote()
        assertTrue(device.tap("More options"))
        assertTrue(device.texts().toString(), device.tap("Start recording"))
        assertTrue(ShadowCallViewModel.call(callId).recording)

        assertTrue(device.tap("More options"))
        assertTrue(device.texts().toString(), device.tap("Pause recording"))
        assertTrue(ShadowCallViewModel.call(callId).recordingPaused)
        // The screen's running timer stops with it (it would run on into the next test).
        assertTrue(device.tap("Back"))
    }

    @Test
    fun noteShowsTheCallsRunningTime() {
        val (device, _) = openNote()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        device.settle()
        assertTrue(device.texts().toString(), device.texts().any { Regex("^\\d\\d:\\d\\d$").matches(it) })
        // The screen's running timer stops with it.
        assertTrue(device.tap("Back"))
    }

    @Test
    fun sheetStartsTheNoteUnderTheGivenTitleAndJoinsIt() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        val device = Device().launch()
        NavUtils.getTeamsDefaultNavController(device.current as FragmentActivity).navigate(R.id.aiNoteBottomSheetDialog)
        device.settle()
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("New AI note", "AI note 1", "Start AI note")))

        assertTrue(device.type("Design sync"))
        assertTrue(device.tap("Start AI note"))
        val link = "https://meet.example.com/ainote/1"
        assertEquals(listOf(link), ShadowRequestJoinMeetingViewModel.joins())
        assertEquals("Design sync", ShadowPersonalRoomViewModel.aiNoteTitle(link))
        assertFalse(device.texts().toString(), "Start AI note" in device.texts())
    }

    @Test
    fun sheetTriedAgainAfterAFailedStartJoinsOnce() {
        val prefs = ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication())
        prefs.edit().putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        val device = Device().launch()
        NavUtils.getTeamsDefaultNavController(device.current as FragmentActivity).navigate(R.id.aiNoteBottomSheetDialog)
        device.settle()
        prefs.edit().putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "").commit()
        assertTrue(device.tap("Start AI note"))
        prefs.edit().putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        assertTrue(device.texts().toString(), device.tap("Start AI note"))
        assertEquals(listOf("https://meet.example.com/ainote/1"), ShadowRequestJoinMeetingViewModel.joins())
    }
}
