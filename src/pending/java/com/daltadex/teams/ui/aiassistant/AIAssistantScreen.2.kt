/*
 * Shows sample states of the assistant's action button, summary feedback and empty-state
 * composables in preview functions, each wrapped in WebexTeamsTheme. Each preview builds its model
 * by applying properties to a default instance, passes it to an AIAssistantScreen member and gives
 * no-op callbacks, so the previews share no state and need no call order.
 */
package com.daltadex.teams.ui.aiassistant

import androidx.compose.runtime.Composable
import com.daltadex.scf.commonhead.models.AssistantFTEButton
import com.daltadex.scf.commonhead.models.AssistantInitialState
import com.daltadex.scf.commonhead.models.Button
import com.daltadex.teams.meetingsweek.R
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

@PreviewWithRtl
@Composable
private fun PreviewSetupAiAssistantButtonMessagingDark() {
    // Only the listed properties differ from the defaults, giving an enabled, visible button.
    val button = Button().apply {
        text = "Summarize messages"
        tooltip = "Summarize recent messages"
        isEnabled = true
        isHidden = false
    }
    WebexTeamsTheme {
        // Passes 0 as iconRes with the icon after the text, unlike the meeting preview, which
        // supplies a drawable and puts it first.
        AIAssistantScreen.SetupAiAssistantButton(
            button = button,
            iconRes = 0,
            iconFirst = false,
            onClick = {}
        )
    }
}

@PreviewWithRtl
@Composable
private fun PreviewSetupAiAssistantButtonMeetingDark() {
    val button = Button().apply {
        text = "Custom range"
        tooltip = "Select summary range"
        isEnabled = true
        isHidden = false
    }
    WebexTeamsTheme {
        AIAssistantScreen.SetupAiAssistantButton(
            button = button,
            iconRes = R.drawable.ic_arrow_down,
            iconFirst = true,
            onClick = {}
        )
    }
}

@PreviewWithRtl
@Composable
private fun PreviewMessagingSummaryFeedback() {
    WebexTeamsTheme {
        // The trailing callback ignores both of its arguments; this case pairs POSITIVE with empty
        // feedback text.
        AIAssistantScreen.SummaryFeedback.Messaging(
            feedbackData = FeedbackData(
                submitFeedbackFromOptions = FeedbackData.SummaryFeedback.POSITIVE,
                feedbackText = ""
            )
        ) { _, _->

        }
    }
}

@PreviewWithRtl
@Composable
private fun PreviewMeetingsSummaryFeedback() {
    WebexTeamsTheme {
        // Pairs NEGATIVE with filled-in text, so the two feedback previews together cover empty
        // and non-empty feedback.
        AIAssistantScreen.SummaryFeedback.Meetings(
            feedbackData = FeedbackData(
                submitFeedbackFromOptions = FeedbackData.SummaryFeedback.NEGATIVE,
                feedbackText = "It's not an accurate summary."
            )
        ) { _, _->

        }
    }
}

@PreviewWithRtl
@Composable
private fun PreviewEmptyStateViewDark() {
    val initialState = AssistantInitialState().apply {
        mainCaptionTitle = "Catch up instantly"
        mainCaptionSubtitle = "Summaries keep everyone aligned."
        initialSummaryLabel = "Latest summary"
        // All three first-time buttons are enabled, so none shows a disabled state.
        fteButtons = listOf(
            AssistantFTEButton().apply {
                text = "Summarize"
                tooltip = "Summarize messages"
                isEnabled = true
            },
            AssistantFTEButton().apply {
                text = "Was my name mentioned?"
                tooltip = "Was my name mentioned?"
                isEnabled = true
            },
            AssistantFTEButton().apply {
                text = "What are the action items?"
                tooltip = "What are the action items?"
                isEnabled = true
            }
        )
    }
    WebexTeamsTheme {
        // The duration text is passed already formatted as a string, and the trailing click
        // callback does nothing.
        AIAssistantScreen.EmptyStateView(
            initialState = initialState,
            providerPreSummaryFTEDurationView =  "Jan 16 2026 at 13:20"
        ) { }
    }
}
