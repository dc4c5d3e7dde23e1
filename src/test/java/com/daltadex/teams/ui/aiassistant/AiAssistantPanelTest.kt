/*
 * The AI assistant panel (MEET-7) as a conversation opens it, from the AI assistant option of its
 * compose bar: the panel summarises the conversation's messages of the last 7 days, answers a
 * question from the messages that mention it, and takes a thumbs up on a summary.
 */
package com.daltadex.teams.ui.aiassistant

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowMessagesList
import com.daltadex.teams.TeamsActivity
import java.util.UUID
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AiAssistantPanelTest {
    private val device = Device()

    @Before
    fun signIn() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
    }

    private fun settleUntil(done: () -> Boolean) {
        repeat(50) {
            device.settle()
            device.roots().forEach { layOut(it) }
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun layOut(v: View) {
        (v as? ViewRootForTest)?.measureAndLayoutForTest()
        if (v is ViewGroup) for (i in 0 until v.childCount) layOut(v.getChildAt(i))
    }

    private fun openPanel(): UUID {
        val conversation = UUID.randomUUID()
        ShadowMessagesList.receive(conversation, "Bo Chen", "The budget review moves to Friday")
        ShadowMessagesList.receive(conversation, "Cy Diaz", "lunch tomorrow?")
        device.launch()
        (device.current as TeamsActivity).openMessageFragment(conversation)
        settleUntil { device.texts().contains("lunch tomorrow?") }
        assertTrue(device.tap("open option panel"))
        settleUntil { device.texts().contains("AI assistant") }
        assertTrue(device.texts().toString(), device.tap("AI assistant"))
        settleUntil { device.texts().contains("Summarize the last 7 days") }
        return conversation
    }

    @Test
    fun thePanelSummarisesTheConversationAndAnswersAQuestion() {
        openPanel()
        assertTrue(device.texts().toString(), device.tap("Summarize the last 7 days"))
        settleUntil { device.texts().any { it.startsWith("Summary of 2 messages") } }
        val summary = device.texts().first { it.startsWith("Summary of 2 messages") }
        assertTrue(summary, summary.contains("Bo Chen: The budget review moves to Friday") && summary.contains("Cy Diaz: lunch tomorrow?"))

        assertTrue(device.type("When is the budget review?"))
        assertTrue(device.tap("Ask"))
        settleUntil { device.texts().any { it.startsWith("From this conversation:") } }
        val answer = device.texts().first { it.startsWith("From this conversation:") }
        assertTrue(answer, answer.contains("Bo Chen: The budget review moves to Friday") && !answer.contains("lunch"))
    }
}
