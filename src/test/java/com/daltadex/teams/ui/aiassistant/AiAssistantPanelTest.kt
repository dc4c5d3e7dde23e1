/*
 * The AI assistant panel (MEET-7) as a conversation opens it, through the conversation's AI
 * summary (what its compose bar's AI assistant option calls): the panel summarises the
 * conversation's messages of the last 7 days, copies it from its long-press menu, takes a thumbs up on the summary, answers a question
 * (typed before a turn of the device) from the messages that mention it, and summarises a custom range picked in its time picker, where
 * an end before the start shows an error and turns Save off.
 */
package com.daltadex.teams.ui.aiassistant

import android.app.DatePickerDialog
import android.content.ClipboardManager
import android.content.DialogInterface
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.host.Device
import com.daltadex.scf.commonhead.models.ButtonState
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowMessagesList
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import java.time.LocalDate
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AiAssistantPanelTest {
    private val device = Device()

    @Before
    fun signIn() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
    }

    private fun settleUntil(done: () -> Boolean) {
        repeat(50) { device.settle(); if (done()) return; Thread.sleep(20) }
    }

    private inline fun <reified T : Fragment> find(): T? = find(T::class.java, (device.current as TeamsActivity).supportFragmentManager)

    private fun <T : Fragment> find(type: Class<T>, fm: FragmentManager): T? {
        for (f in fm.fragments) {
            if (type.isInstance(f)) return type.cast(f)
            find(type, f.childFragmentManager)?.let { return it }
        }
        return null
    }

    private fun openPanel() {
        val conversation = UUID.randomUUID()
        ShadowMessagesList.receive(conversation, "Bo Chen", "The budget review moves to Friday")
        ShadowMessagesList.receive(conversation, "Cy Diaz", "lunch tomorrow?")
        device.launch()
        (device.current as TeamsActivity).openMessageFragment(conversation)
        settleUntil { device.texts().contains("lunch tomorrow?") }
        // The composer's action menu scrolls sideways to its last entry, as a finger would.
        device.current!!.findViewById<RecyclerView>(R.id.messageInputActionMenu).scrollToPosition(6)
        device.settle()
        assertTrue(device.tap("AI assistant"))
        settleUntil { device.texts().contains("Summarize the last 7 days") }
    }

    private fun summary(prefix: String): String {
        settleUntil { device.texts().any { it.startsWith(prefix) } }
        return device.texts().first { it.startsWith(prefix) }
    }

    @Test
    fun thePanelSummarisesTakesFeedbackAndAnswersAQuestion() {
        openPanel()
        // On a phone the panel covers the screen: its question field is on screen.
        val field = device.nodes().first { it.config.contains(androidx.compose.ui.semantics.SemanticsProperties.EditableText) }
        assertTrue(field.boundsInWindow.toString(), field.boundsInWindow.bottom <= RuntimeEnvironment.getApplication().resources.displayMetrics.heightPixels)
        assertTrue(device.texts().toString(), device.tap("Summarize the last 7 days"))
        val summary = summary("Summary of 2 messages in the last 7 days")
        assertTrue(summary, summary.contains("Bo Chen: The budget review moves to Friday") && summary.contains("Cy Diaz: lunch tomorrow?"))
        // A long press on the summary opens its more actions; Copy puts it on the clipboard.
        assertTrue(device.longPress(summary))
        assertTrue(device.texts().toString(), device.tap("Copy"))
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        assertEquals(summary, clipboard.primaryClip!!.getItemAt(0).text.toString())

        assertTrue(device.tap("Thumbs up"))
        settleUntil { false }
        val entity = find<AiAssistantFragment>()!!.assistantViewModel.entitiesListLiveData.value!!.single()
        assertEquals(ButtonState.On, entity.thumbsUpButton.buttonState)
        assertEquals(ButtonState.Off, entity.thumbsDownButton.buttonState)
        // The pressed thumb is drawn selected at once.
        assertTrue(device.nodes(merged = true).any {
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Thumbs up") == true &&
                it.config.getOrNull(SemanticsProperties.Selected) == true
        })

        assertTrue(device.type("When is the budget review?"))
        // The question typed is still there after a turn of the device.
        device.rotate()
        assertTrue(device.tap("Ask"))
        val answer = summary("From this conversation:")
        assertTrue(answer, answer.contains("Bo Chen: The budget review moves to Friday") && !answer.contains("lunch"))
        // A turn of the device keeps the panel and its summary; Back then closes the panel over the conversation.
        device.rotate()
        assertTrue(device.texts().toString(), device.texts().any { it.startsWith("Summary of 2 messages") })
        device.back()
        assertTrue(device.texts().toString(), device.texts().contains("lunch tomorrow?") && device.texts().none { it.startsWith("Summary of 2 messages") })
    }

    @Test
    fun anotherConversationsPanelDoesNotShowTheFirstOnesSummary() {
        openPanel()
        assertTrue(device.tap("Summarize the last 7 days"))
        summary("Summary of 2 messages")
        device.back()
        val other = UUID.randomUUID()
        ShadowMessagesList.receive(other, "Di Evans", "see you at noon")
        (device.current as TeamsActivity).openMessageFragment(other)
        settleUntil { device.texts().contains("see you at noon") }
        device.current!!.findViewById<RecyclerView>(R.id.messageInputActionMenu).scrollToPosition(6)
        device.settle()
        assertTrue(device.tap("AI assistant"))
        settleUntil { device.texts().contains("Summarize the last 7 days") }
        assertTrue(device.texts().toString(), device.texts().contains("Summarize the last 7 days") &&
            device.texts().none { it.startsWith("Summary of 2 messages") })
    }

    @Test
    fun aCustomRangeIsSummarisedAndAnEndBeforeTheStartIsRefused() {
        openPanel()
        assertTrue(device.tap("Summarize"))
        assertTrue(device.texts().toString(), device.tap("Custom range"))
        settleUntil { device.texts().contains("Start") }
        // Back leaves the range for the panel, which stays open.
        device.back()
        assertTrue(device.texts().toString(), device.texts().contains("Summarize") && !device.texts().contains("Start"))
        assertTrue(device.tap("Summarize"))
        assertTrue(device.tap("Custom range"))
        settleUntil { device.texts().contains("Start") }

        // The start moved a day on ends after the range's end (now): an error, and Save does nothing.
        var start = device.texts().indexOf("Start")
        assertTrue(device.tap(device.texts()[start + 1]))
        lateinit var day: LocalDate
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            day = LocalDate.of(datePicker.year, datePicker.month + 1, datePicker.dayOfMonth)
            val next = day.plusDays(1)
            updateDate(next.year, next.monthValue - 1, next.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        settleUntil { device.texts().contains("The end is before the start") }
        // A turn of the device (and back) keeps the range picked.
        device.rotate()
        assertTrue(device.texts().contains("The end is before the start"))
        device.rotate()
        start = device.texts().indexOf("Start")
        device.tap("Save")
        device.settle()
        assertTrue(device.texts().contains("The end is before the start"))

        // Back to its day: the default last hour holds both messages.
        assertTrue(device.tap(device.texts()[start + 1]))
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        settleUntil { !device.texts().contains("The end is before the start") }
        assertTrue(device.tap("Save"))
        val summary = summary("Summary of 2 messages from")
        assertTrue(summary, summary.contains("Bo Chen") && summary.contains("Cy Diaz"))
        assertFalse(device.texts().contains("The end is before the start"))
    }
}
