/*
 * The AI assistant panel of a meeting (MEET-7), as a meeting's AI note opens it from its menu: the
 * panel summarises what was said in the meeting so far, and answers a question from the lines that
 * mention it.
 */
package com.daltadex.teams.ui.aiassistant

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCallViewModel
import com.daltadex.stubs.ShadowClosedCaptionViewModel
import com.daltadex.teams.ui.calls.incall.InCallActivity
import java.util.UUID
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeetingAssistantTest {
    @Test
    fun aiNoteMenuOpensTheMeetingsAssistantThatSummarizesAndAnswers() {
        val callId = UUID.randomUUID()
        ShadowCallViewModel.startAINote(callId, "Standup notes")
        val device = Device()
        InCallActivity.start(ApplicationProvider.getApplicationContext<Application>(), callId.toString())
        device.settle()
        ShadowClosedCaptionViewModel.say(callId, "Ana", "The release moves to Friday")
        ShadowClosedCaptionViewModel.say(callId, "Ben", "Lunch is at noon")

        assertTrue(device.tap("More options"))
        assertTrue(device.texts().toString(), device.tap("AI assistant"))
        val summary = device.texts().firstOrNull { it.startsWith("Summary of the meeting so far") }
        assertTrue(device.texts().toString(), summary != null && "Ana: The release moves to Friday" in summary && "Ben: Lunch is at noon" in summary)

        assertTrue(device.tap("Ask a question"))
        assertTrue(device.type("When is the release?"))
        assertTrue(device.tap("Ask"))
        val answer = device.texts().first { it.startsWith("From this meeting") }
        assertTrue(answer, "Ana: The release moves to Friday" in answer)
        assertFalse(answer, "Lunch" in answer)
    }
}
