/*
 * Shows a scrollable screen that presents the AI notes features: a "New" badge, a title, three
 * feature rows built by FeatureRow, a hint with the Meetings word highlighted, and two buttons.
 * The screen keeps no state of its own and only passes button clicks to the onDoneClick and
 * onCancelClick lambdas its caller supplies. FeatureRow lays out an icon beside a title and
 * subtitle, and it merges them into one accessibility node. The preview renders the screen in the
 * light theme with callbacks that do nothing.
 */
package com.daltadex.teams.ui.calls.ainotes

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.daltadex.teams.R
import com.daltadex.teams.ui.calls.incall.breakoutsession.stringResource
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.button.WebexButtonSize
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.wrapper.R.string.LS_Meetings

/**
 * Stateless screen whose two buttons only call back to the caller, so the caller decides what Done
 * and Not now actually do.
 */
@Composable
internal fun AiNoteFTEScreen(
    onDoneClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // Vertical scrolling lets the buttons at the bottom stay reachable on short screens or with
    // large fonts. Background comes before padding in the modifier chain, so the padded 16dp
    // border is also filled with the tertiary background colour.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .verticalScroll(rememberScrollState())
            .background(WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSolidTertiaryNormal)
            .padding(all = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(32.dp))
        Image(
            painter = painterResource(com.daltadex.teams.R.drawable.new_indicator),
            contentDescription = "New"
        )
        Spacer(Modifier.height(16.dp))
        WebexText.PrimaryText(
            text = stringResource(com.daltadex.teams.R.string.meeting_ai_notes_fte_title),
            fontSize = FontSize.XXLARGE,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(32.dp))
        // The 240 to 328dp width limit keeps the feature block narrow. Start alignment lines up
        // the icons, and the outer column still centres the block as a whole.
        Column(
            modifier = Modifier
                .widthIn(min = 240.dp, max = 328.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            FeatureRow(
                drawableId = R.drawable.summarize_ai,
                title = stringResource(R.string.meeting_ai_notes_transcript_title),
                subtitle = stringResource(R.string.meeting_ai_notes_transcript_summary)
            )
            Spacer(Modifier.height(24.dp))
            FeatureRow(
                drawableId = R.drawable.view_list,
                title = stringResource(R.string.meeting_ai_notes_summary_title),
                subtitle = stringResource(R.string.meeting_ai_notes_summary_summary)
            )
            Spacer(Modifier.height(24.dp))
            FeatureRow(
                drawableId = R.drawable.secure_lock,
                title = stringResource(R.string.meeting_ai_notes_secure_title),
                subtitle = stringResource(R.string.meeting_ai_notes_secure_summary)
            )
        }
        Spacer(Modifier.height(24.dp))
        // Highlights the "Meetings" part of the hint text
        val annotatedString = buildAnnotatedString {
            val fullText = stringResource(com.daltadex.teams.R.string.meeting_ai_notes_go_to_meetings)
            val linkText = stringResource(LS_Meetings)
            append(fullText)
            val startIndex = fullText.indexOf(linkText)
            if (startIndex >= 0) {
                // The cap keeps the span end inside the appended text, and addStyle needs that.
                val endIndex = (startIndex + linkText.length).coerceAtMost(fullText.length)
                addStyle(
                    style = SpanStyle(color = webexColors.labelColors.labelPrimaryText),
                    start = startIndex,
                    end = endIndex
                )
            }
        }
        // The 328dp cap matches the feature column and the Done button, so these elements line up.
        WebexText.SecondaryAnnotatedText(
            text = annotatedString,
            modifier = Modifier.widthIn(max = 328.dp)
        )
        Spacer(Modifier.height(24.dp))
        // widthIn comes before fillMaxWidth, so the button stretches to the available width but
        // never past 328dp.
        WebexButton.MessageButton(
            onClick = onDoneClick,
            modifier = Modifier
                .widthIn(max = 328.dp)
                .fillMaxWidth(),
            text = stringResource(com.daltadex.teams.R.string.meeting_ai_notes_try),
            size = WebexButtonSize.MEDIUM,
        )
        Spacer(Modifier.height(8.dp))
        // This button has no width cap, so on wide layouts it can grow wider than the Done button
        // above it.
        WebexButton.GhostAccentButton(
            onClick = onCancelClick,
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(com.daltadex.teams.R.string.pairing_permission_not_now)
        )
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * One icon with a two-line text block. The caller passes the drawable and strings already
 * resolved.
 */
@Composable
fun FeatureRow(
    @DrawableRes drawableId: Int,
    title: String,
    subtitle: String
) {
    // mergeDescendants makes screen readers announce the title and subtitle as a single item. The
    // icon has a null contentDescription, so it adds nothing to that announcement.
    Row(
        modifier = Modifier.semantics(mergeDescendants = true) {},
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(drawableId),
            contentDescription = null
        )
        Spacer(Modifier.width(16.dp))
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            WebexText.PrimaryText(
                text = title
            )
            WebexText.SecondaryText(subtitle)
        }
    }
}

/**
 * The no-op lambdas let the layout render in the preview without a host to handle clicks.
 */
@Preview
@Composable
fun AiNoteFTEScreenPreview() {
    WebexTeamsTheme(themeType = ThemeType.LIGHT) {
        AiNoteFTEScreen(
            onDoneClick = {},
            onCancelClick = {}
        )
    }
}
