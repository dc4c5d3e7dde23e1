/*
 * The assistant panel's parts (MEET-7), hosted in a plain test activity: the first-time state
 * shows its captions and suggestions and a tap on a suggestion hands that suggestion on; a
 * summary's feedback row passes thumbs up and down to their handlers and copies the summary; a
 * range button shows its text and a hidden one shows nothing; the generated summary menu's item
 * shows its action's text.
 */
package com.daltadex.teams.ui.aiassistant

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.daltadex.host.Device
import com.daltadex.scf.commonhead.models.AssistantFTEButton
import com.daltadex.scf.commonhead.models.AssistantInitialState
import com.daltadex.scf.commonhead.models.Button
import com.daltadex.scf.commonhead.models.ButtonState
import com.daltadex.scf.commonhead.models.EntityModel
import com.daltadex.scf.commonhead.models.MoreActionButton
import com.daltadex.teams.R
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.uitoolkit.theme.ThemeType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AIAssistantScreenTest {
    private val device = Device()
    private val app: Context get() = ApplicationProvider.getApplicationContext()

    private fun show(content: @Composable () -> Unit) {
        // The application context is not an activity, so Android requires FLAG_ACTIVITY_NEW_TASK
        // to start one from it; the settle that follows lets the new FragmentActivity become the
        // device's current one before the cast.
        app.startActivity(Intent(app, FragmentActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        device.settle()
        val activity = device.current as FragmentActivity
        // Replacing the content with a ComposeView wrapped in the light WebexTheme gives every
        // test the same themed host, and the settle after it measures the composition before any
        // texts are read.
        activity.setContentView(ComposeView(activity).apply { setContent { WebexTheme(ThemeType.LIGHT) { content() } } })
        settle()
    }

    /** No frame is drawn here: measure and lay out the Compose views as a drawn frame would. */
    private fun settle() = repeat(3) {
        // Each of the three rounds settles and then lays out every root, so state changed during
        // one layout, such as a recomposition after a tap, is measured in the next round.
        device.settle()
        device.roots().forEach { layOut(it) }
    }

    /**
     * Walks the tree depth first; only ViewRootForTest views are measured and laid out, and every
     * ViewGroup is recursed into whether or not it is one.
     */
    private fun layOut(v: View) {
        (v as? ViewRootForTest)?.measureAndLayoutForTest()
        if (v is ViewGroup) for (i in 0 until v.childCount) layOut(v.getChildAt(i))
    }

    /**
     * The tooltip is set to the same string as the text, and a suggestion is enabled unless told
     * otherwise.
     */
    private fun suggestion(label: String, enabled: Boolean = true) = AssistantFTEButton().apply {
        text = label
        tooltip = label
        isEnabled = enabled
    }

    @Test
    fun theFirstTimeStateHandsTheTappedSuggestionOn() {
        val state = AssistantInitialState().apply {
            mainCaptionTitle = "Catch up instantly"
            mainCaptionSubtitle = "Summaries keep everyone aligned."
            // The third suggestion is disabled, yet the loop below still expects its text on
            // screen; only the second one is tapped.
            fteButtons = listOf(suggestion("Summarize"), suggestion("Was my name mentioned?"), suggestion("Action items", enabled = false))
        }
        val picked = ArrayList<String>()
        // The handler records the text of whichever button was tapped, so the list shows both
        // which suggestion was handed on and how many times.
        show { AIAssistantScreen.EmptyStateView(initialState = state, summaryDateTime = "") { picked += it.text } }

        val texts = device.texts()
        for (t in listOf("Catch up instantly", "Summaries keep everyone aligned.", "Summarize", "Was my name mentioned?", "Action items")) {
            assertTrue("$t in $texts", t in texts)
        }
        // The assertion requires tap to report success for the visible label before the handler's
        // effect is checked after a settle.
        assertTrue(device.tap("Was my name mentioned?"))
        settle()
        assertEquals(listOf("Was my name mentioned?"), picked)
    }

    @Test
    fun theFeedbackRowPassesThumbsOnAndCopiesTheSummary() {
        val summary = EntityModel().apply {
            id = "summary-1"
            isThisHelpfulLabel = "Was this summary helpful?"
            textContent = "Three decisions and two action items."
            // Both thumbs start Off, so neither button starts out selected.
            thumbsUpButton = Button().apply { buttonState = ButtonState.Off }
            thumbsDownButton = Button().apply { buttonState = ButtonState.Off }
        }
        val thumbs = ArrayList<String>()
        show { AIAssistantScreen.MessagingSummaryFeedback(summary, { thumbs += "up" }, { thumbs += "down" }) }

        assertTrue(device.texts().toString(), "Was this summary helpful?" in device.texts())
        // The thumbs are found by their accessibility strings from resources, not by visible text.
        assertTrue(device.tap(app.getString(R.string.catch_me_up_feedback_thumbs_up_accessibility)))
        assertTrue(device.tap(app.getString(R.string.catch_me_up_feedback_thumbs_down_accessibility)))
        settle()
        // Exactly ["up", "down"] proves each button called its own handler, once each, in tap
        // order.
        assertEquals(listOf("up", "down"), thumbs)

        assertTrue(device.tap(app.getString(R.string.LS_CopySummary)))
        settle()
        // If nothing was copied, primaryClip is null and the safe calls yield null, which fails
        // the comparison instead of throwing.
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
        assertEquals("Three decisions and two action items.", clip?.getItemAt(0)?.text?.toString())
    }

    @Test
    fun aRangeButtonShowsItsTextAndAHiddenOneShowsNothing() {
        var taps = 0
        val shown = Button().apply { text = "Last 7 days"; tooltip = "Summarize the last 7 days"; isEnabled = true }
        // The hidden button is enabled with a tap handler, so its absence from the texts and the
        // final count of 1 show that isHidden alone suppresses it.
        val hidden = Button().apply { text = "Custom range"; isEnabled = true; isHidden = true }
        show {
            Column {
                AIAssistantScreen.SetupAiAssistantButton(button = shown, index = 0, wrapContent = true) { taps++ }
                AIAssistantScreen.SetupAiAssistantButton(button = hidden, index = 1, wrapContent = true) { taps++ }
            }
        }
        val texts = device.texts()
        assertTrue(texts.toString(), "Last 7 days" in texts)
        assertFalse(texts.toString(), "Custom range" in texts)
        assertTrue(device.tap("Last 7 days"))
        settle()
        assertEquals(1, taps)
    }

    @Test
    fun theSummaryMenuItemAndTheSampleButtonsShowTheirTexts() {
        val action = MoreActionButton().apply { text = "Regenerate summary" }
        show {
            Column {
                // MeetingsGeneratedSummaryItemLabel(action) yields a composable that the trailing
                // call invokes inside the Column.
                MeetingsGeneratedSummaryItemLabel(action)()
                AiAssistantButtonComposableSingletons.aiAssistantButtonLambda()
                AiAssistantButtonComposableSingletons.summarizeUnreadButtonLambda()
            }
        }
        val texts = device.texts()
        // "Regenerate summary" comes from the action; "Custom Time" and "Summarize unread" are the
        // texts expected from the two singleton lambdas.
        for (t in listOf("Regenerate summary", "Custom Time", "Summarize unread")) assertTrue("$t in $texts", t in texts)
    }
}
