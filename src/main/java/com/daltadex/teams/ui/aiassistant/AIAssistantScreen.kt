/*
 * Builds the Compose pieces of an assistant panel: action buttons, an empty-state screen with
 * first-time prompt buttons, and feedback rows for meeting and messaging summaries. Both feedback
 * rows put a label beside one shared private action strip. That strip reads the thumbs-up and
 * thumbs-down ButtonState from the EntityModel to choose each icon, its tint and its selected
 * semantics, and adds a copy button that puts the model's textContent on the clipboard. Nothing
 * here holds feedback state: every view is drawn from the passed model and clicks go to caller
 * lambdas, so a highlight changes only when the caller supplies a model with new button states.
 * The only local state is a FocusRequester that can move focus to the summary item shortly after
 * it appears.
 * Previews of the action button, summary feedback and empty state close the file.
 */
package com.daltadex.teams.ui.aiassistant

import androidx.annotation.DrawableRes
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import com.daltadex.scf.commonhead.models.AssistantFTEButton
import com.daltadex.scf.commonhead.models.AssistantFeedbackType
import com.daltadex.scf.commonhead.models.AssistantInitialState
import com.daltadex.scf.commonhead.models.Button
import com.daltadex.scf.commonhead.models.ButtonState
import com.daltadex.scf.commonhead.models.EntityModel
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.isNotEmptyOrBlank
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

/**
 * Stateless holder for the assistant composables; callers reach the public ones through the object
 * name.
 */
object AIAssistantScreen {

    /**
     * Renders nothing at all when button.isHidden is true, so a hidden button takes no space.
     * Otherwise it passes text, tooltip, index and enabled state to AiAssistantButton, with index
     * defaulting to 0.
     */
    @Composable
    fun SetupAiAssistantButton(
        button: Button,
        index: Int = 0,
        wrapContent: Boolean,
        onClick: () -> Unit
    ) {
        if (!button.isHidden) {
            // Padding comes before fillMaxWidth in the chain, so with wrapContent false the button
            // fills the width left inside the 5dp side margins; with wrapContent true it keeps its
            // natural width.
            val modifiers = Modifier
                .padding(start = 5.dp, end = 5.dp)
                .run { if (wrapContent) this else fillMaxWidth() }

            AiAssistantButton.AiAssistantButton(
                modifier = modifiers,
                text = button.text,
                contentDescription = button.tooltip,
                enabled = button.isEnabled,
                iconName = "webex_button_icon_$index",
                onClick = onClick
            )
        }
    }

    /**
     * Meeting variant: the row has 12dp horizontal and 5dp vertical padding and shows the date
     * label from model.subTitle, wrapping to at most two lines.
     */
    @Composable
    fun MeetingSummaryFeedback(
        model: EntityModel,
        onThumbUpClick: () -> Unit,
        onThumbDownClick: () -> Unit
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // In a Row, a weighted child is measured after the unweighted ones, so the feedback
            // icons get their width first and the label takes what is left instead of pushing them
            // off screen.
            WebexText.PrimaryText(
                modifier = Modifier.weight(1f),
                text = model.subTitle.dateLabel,
                maxLines = 2
            )

            SummaryFeedBackActionView(model, onThumbUpClick, onThumbDownClick)
        }
    }

    /**
     * Messaging variant: the same layout without outer padding, showing isThisHelpfulLabel as
     * secondary text.
     */
    @Composable
    fun MessagingSummaryFeedback(
        model: EntityModel,
        onThumbUpClick: () -> Unit,
        onThumbDownClick: () -> Unit
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            WebexText.SecondaryText(
                modifier = Modifier.weight(1f),
                text = model.isThisHelpfulLabel,
                maxLines = 2
            )

            SummaryFeedBackActionView(model, onThumbUpClick, onThumbDownClick)
        }
    }

    /**
     * displays the Empty state and FTE views
     */
    @Composable
    fun EmptyStateView(
        initialState: AssistantInitialState,
        summaryDateTime: String,
        onFTEClicked: (AssistantFTEButton) -> Unit
    ) {
        // One shared inset, so the caption texts and the prompt buttons line up at the same left
        // and right edges.
        val padding = 25.dp
        // verticalScroll lets the content scroll when the caption, the buttons and the summary
        // item are taller than the screen.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp)
                .testTag("ai_summary_fte")
                .verticalScroll(rememberScrollState())
        ) {
            //Empty spacer to center content
            Spacer(modifier = Modifier.weight(1f))

            // Color.Unspecified keeps the drawable's own colors instead of tinting it, and the
            // null description makes screen readers skip the image.
            Icon(
                modifier = Modifier
                    .size(59.dp),
                painter = painterResource(R.drawable.ic_webex_assistant_32),
                contentDescription = null,
                tint = Color.Unspecified
            )
            WebexText.SecondaryText(
                modifier = Modifier
                    .padding(
                        start = padding,
                        top = 20.dp,
                        end = padding,
                        bottom = 5.dp
                    )
                    .align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                text = initialState.mainCaptionTitle,
                fontSize = FontSize.LARGE
            )

            // Draws one button per entry in fteButtons, in list order, and an empty list draws
            // none. Each click lambda captures its own button, so onFTEClicked receives exactly
            // the one tapped. The test tag is built from the button text, so two buttons with the
            // same text share a tag.
            for (button in initialState.fteButtons) {
                AiAssistantButton.AiAssistantFTEButton(
                    modifier = Modifier
                        .padding(
                            horizontal = padding,
                            vertical = 5.dp
                        )
                        .fillMaxWidth(),
                    enabled = button.isEnabled,
                    onClick = { onFTEClicked(button) },
                    text = button.text,
                    contentDescription = button.tooltip,
                    iconName = "webex_button_icon_${button.text}"
                )
            }

            WebexText.SecondaryText(
                modifier = Modifier
                    .padding(horizontal = padding, vertical = 5.dp)
                    .align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                text = initialState.mainCaptionSubtitle,
                fontSize = FontSize.LARGE
            )

            //Empty spacer to center content
            Spacer(modifier = Modifier.weight(1f))

            // The summary item appears only when the label passes isNotEmptyOrBlank. It is aligned
            // to the start, overriding the column's centering, and asks for focus shortly after it
            // appears.
            if (isNotEmptyOrBlank(initialState.initialSummaryLabel)) {
                SectionItemWithLeftIcon(
                    iconRes = R.drawable.ic_webex_assistant,
                    title = initialState.initialSummaryLabel,
                    subtitle = summaryDateTime,
                    modifier = Modifier.align(Alignment.Start),
                    focusOnStart = true
                )
            }
        }
    }

    /**
     * Reads both button states once per composition and lays out thumbs up, thumbs down, then
     * copy. The same state value drives the icon, the tint and the selected flag, so the three
     * always agree.
     */
    @Composable
    private fun SummaryFeedBackActionView(
        model: EntityModel,
        onThumbUpClick: () -> Unit,
        onThumbDownClick: () -> Unit
    ) {
        val currentThumbUpButtonState = model.thumbsUpButton.buttonState
        val currentThumbDownButtonState = model.thumbsDownButton.buttonState

        Row(
            Modifier.wrapContentSize(),
            Arrangement.End,
            Alignment.Top
        ) {
            // isSelected is true only for ButtonState.On, so accessibility services announce that
            // button as selected; every other state reads as unselected.
            FeedbackIconButton(
                iconRes = getDrawableResource(currentThumbUpButtonState, AssistantFeedbackType.ThumbsUp),
                contentDescription = stringResource(R.string.catch_me_up_feedback_thumbs_up_accessibility),
                tint = getIconTintColor(currentThumbUpButtonState),
                testTag = "feedback_positive",
                isSelected = currentThumbUpButtonState == ButtonState.On,
                onClick = onThumbUpClick
            )
            FeedbackIconButton(
                iconRes = getDrawableResource(currentThumbDownButtonState, AssistantFeedbackType.ThumbsDown),
                contentDescription = stringResource(R.string.catch_me_up_feedback_thumbs_down_accessibility),
                tint = getIconTintColor(currentThumbDownButtonState),
                testTag = "feedback_negative",
                isSelected = currentThumbDownButtonState == ButtonState.On,
                onClick = onThumbDownClick
            )
            CopyTextAction(model)
        }
    }

    @Composable
    private fun getIconTintColor(buttonState: ButtonState): Color {
        return if (buttonState == ButtonState.On) {
            WebexTeamsTheme.colors.themeTextColors.themeTextAccentNormal
        } else {
            WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryNormal
        }
    }

    @DrawableRes
    private fun getDrawableResource(
        buttonState: ButtonState,
        currentFeedbackType: AssistantFeedbackType
    ): Int {
        return when (currentFeedbackType) {
            AssistantFeedbackType.ThumbsUp -> if (buttonState == ButtonState.On) {
                com.daltadex.teams.palette.R.drawable.ic_like_filled
            } else {
                com.daltadex.teams.palette.R.drawable.ic_like_bold
            }
            AssistantFeedbackType.ThumbsDown -> if (buttonState == ButtonState.On) {
                com.daltadex.teams.palette.R.drawable.ic_dislike_filled
            } else {
                com.daltadex.teams.palette.R.drawable.ic_dislike_bold
            }
            AssistantFeedbackType.TooShort,
            AssistantFeedbackType.TooLong,
            AssistantFeedbackType.Irrelevant,
            AssistantFeedbackType.Incorrect,
            AssistantFeedbackType.Offensive,
            AssistantFeedbackType.Harmful -> 0
        }
    }

    @Composable
    private fun SectionItemWithLeftIcon(
        title: String,
        @DrawableRes iconRes: Int,
        modifier: Modifier = Modifier,
        subtitle: String = "",
        focusOnStart: Boolean = false
    ) {
        // remember keeps one FocusRequester across recompositions, so the requester attached to
        // the row is the same one the delayed effect calls.
        val focusRequester = remember { FocusRequester() }
        // focusRequester is placed before focusable in the chain so that it reaches that focus
        // target; reordering them would leave requestFocus with nothing to focus.
        Row(
            modifier = modifier
                .padding(
                    top = 5.dp,
                    end = 5.dp,
                    bottom = 5.dp
                )
                .focusRequester(focusRequester)
                .focusable()
                .semantics(mergeDescendants = true) {},
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                modifier = Modifier
                    .size(30.dp)
                    .padding(vertical = 5.dp),
                contentDescription = null, // Decorative only
                painter = painterResource(id = iconRes),
                tint = Color.Unspecified
            )
            Column(
                Modifier, Arrangement.Top,
                Alignment.Start
            ) {
                WebexText.PrimaryText(
                    modifier = Modifier
                        .padding(horizontal = 5.dp),
                    text = title,
                    fontSize = FontSize.MEDIUM,
                    textAlign = TextAlign.Start
                )

                // The subtitle line is skipped when it is empty or blank, which is its default.
                if (isNotEmptyOrBlank(subtitle)) {
                    WebexText.SecondaryText(
                        modifier = Modifier.padding(horizontal = 5.dp),
                        text = subtitle,
                        fontSize = FontSize.MEDIUM
                    )
                }
            }
        }

        // The effect is keyed on title: it runs once on first composition and restarts, cancelling
        // any pending delay, when the title changes. The 200 ms delay lets the first layout finish
        // before focus is requested. When focusOnStart is false, the effect only waits and then
        // does nothing.
        LaunchedEffect(title) {
            delay(200)
            if (focusOnStart) focusRequester.requestFocus()
        }
    }

    @Composable
    private fun FeedbackIconButton(
        @DrawableRes iconRes: Int,
        contentDescription: String,
        tint: Color,
        testTag: String,
        isSelected: Boolean,
        onClick: () -> Unit
    ) {
        // The test tag and the selected flag sit on the IconButton itself, so tests and
        // accessibility see the clickable node; the icon inside is 20dp.
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .testTag(testTag)
                .semantics {
                    selected = isSelected
                }
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = contentDescription,
                tint = tint,
                modifier = Modifier.size(20.dp)
            )
        }
    }

    @Composable
    private fun CopyTextIconButton(
        @DrawableRes iconRes: Int,
        contentDescription: String,
        onClick: () -> Unit
    ) {
        // Every copy button gets this same fixed test tag. The icon is drawn at 24dp in the
        // secondary text color regardless of any feedback state.
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .testTag("feeback_more_actions")
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = contentDescription,
                tint = WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal,
                modifier = Modifier.size(24.dp)
            )
        }
    }

    @Composable
    private fun CopyTextAction(model: EntityModel) {
        val clipboardManager = LocalClipboardManager.current

        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            CopyTextIconButton(
                iconRes = com.daltadex.teams.palette.R.drawable.ic_copy_bold,
                contentDescription = stringResource(com.daltadex.teams.wrapper.R.string.LS_CopySummary)
            ) {
                // Wraps the plain text in an AnnotatedString with no styling and hands it to the
                // clipboard manager.
                clipboardManager.setText(AnnotatedString(model.textContent))
            }
        }
    }
}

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
            wrapContent = false,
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
            wrapContent = true,
            onClick = {}
        )
    }
}

@PreviewWithRtl
@Composable
private fun PreviewMessagingSummaryFeedback() {
    WebexTeamsTheme {
        // A default entity model with no-op thumb callbacks (the feedback-data form of this
        // preview named types the assistant screen does not have).
        AIAssistantScreen.MessagingSummaryFeedback(
            model = EntityModel(),
            onThumbUpClick = {},
            onThumbDownClick = {}
        )
    }
}

@PreviewWithRtl
@Composable
private fun PreviewMeetingsSummaryFeedback() {
    WebexTeamsTheme {
        // The meeting variant of the feedback row, with the same default model.
        AIAssistantScreen.MeetingSummaryFeedback(
            model = EntityModel(),
            onThumbUpClick = {},
            onThumbDownClick = {}
        )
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
            summaryDateTime = "Jan 16 2026 at 13:20"
        ) { }
    }
}
