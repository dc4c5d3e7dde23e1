/*
 * Shows a dialog for joining a meeting's audio by phone, through either a one-tap number or a
 * plain dial-in number, plus a Cancel action. OneTapJoinAudioCallDialog builds a mixed-weight
 * disclaimer, then passes WebexDialog.showCustomWebexDialog a column holding a title, the
 * disclaimer and three end-aligned links. Each dial link sends its own telemetry event and then
 * gives its number to PSTNUtils to open the native dialer. HyperlinkNoUnderline draws those links
 * as accent-coloured text with no underline. The preview wraps the dialog in a theme and fills it
 * with sample values.
 */
package com.daltadex.teams.ui.meetings.information.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties

import com.daltadex.teams.R
import com.daltadex.teams.appshared.telemetry.MeetingsTelemetry
import com.daltadex.teams.ui.calls.incall.pstn.PSTNUtils
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.LineHeight
import com.daltadex.teams.uitoolkit.components.dialog.WebexDialog
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.uitoolkit.theme.getFontSize
import com.daltadex.teams.uitoolkit.theme.getLineHeight

/**
 * Only phoneNumber appears in the visible link text, while oneTapPhoneNumber is only dialed.
 * onDismissRequest runs on the Cancel link and also on every dismiss, including back press and an
 * outside tap. The dial links never call it.
 */
@Composable
fun OneTapJoinAudioCallDialog(
    phoneNumber: String,
    oneTapPhoneNumber: String,
    onDismissRequest: () -> Unit
) {
    // Read once during composition and captured by the click lambdas below, which then use it for
    // the dialer.
    val context = LocalContext.current
    // Joins three segments with single spaces so the bold one-tap phrase sits inside a
    // normal-weight sentence. The first string comes from the wrapper module's R class, not this
    // module's.
    val disclaimers = buildAnnotatedString {
        withStyle(style = SpanStyle(fontWeight = FontWeight.Normal)) {
            append(context.getString(com.daltadex.teams.wrapper.R.string.LS_TemplateNotSelectText))
        }
        append(" ")
        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
            append(context.getString(R.string.meeting_info_one_tap_join))
        }
        append(" ")
        withStyle(style = SpanStyle(fontWeight = FontWeight.Normal)) {
            append(context.getString(R.string.meeting_info_one_tap_join_dialog_content))
        }
    }

    // usePlatformDefaultWidth = false lets the dialog span the window width less 32dp on each
    // side. Padding comes before background, so that margin stays outside the coloured surface.
    WebexDialog.showCustomWebexDialog(
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        ),
        modifier = Modifier
            .padding(32.dp)
            .background(webexColors.themeBackgroundColors.themeBackgroundSolidPrimaryNormal),
        content = {
            Column(
                modifier = Modifier.padding(
                    start = 20.dp,
                    top = 16.dp,
                    end = 20.dp,
                    bottom = 12.dp
                ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                WebexText.PrimaryText(
                    context.resources.getString(R.string.pmr_join_by_phone),
                    fontSize = FontSize.XLARGE,
                    isHeading = true
                )
                Text(
                    text = disclaimers,
                    modifier = Modifier.padding(top = 8.dp),
                    style = TextStyle(
                        color = webexColors.labelColors.labelPrimaryText,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal
                    )
                )
                // Only the top padding gives this spacer height, so it acts as a 32dp gap.
                // fillMaxWidth adds no height.
                Spacer(Modifier.padding(top = 32.dp).fillMaxWidth())

                // align(Alignment.End) follows layout direction, so the links sit on the right in
                // LTR and on the left in RTL.
                HyperlinkNoUnderline(
                    context.resources.getString(R.string.meeting_info_one_tap_join_attendee),
                    modifier = Modifier
                        .align(Alignment.End)
                        .clickable {
                            // Each link has its own telemetry event, so one-tap taps and
                            // plain-number taps are counted apart.
                            MeetingsTelemetry.sendOneTapJoinClickedEvent()
                            PSTNUtils.openNativeDialer(context, oneTapPhoneNumber)
                        }
                )
                Spacer(Modifier.padding(top = 24.dp).fillMaxWidth())

                // phoneNumber is formatted into the string resource as its argument, so the label
                // shows the number that will be dialed.
                HyperlinkNoUnderline(
                    context.resources.getString(R.string.meeting_info_join_by_call_phone, phoneNumber),
                    modifier = Modifier
                        .align(Alignment.End)
                        .clickable {
                            MeetingsTelemetry.sendOneTapJoinDialNumClickedEvent()
                            PSTNUtils.openNativeDialer(context, phoneNumber)
                        }
                )
                Spacer(Modifier.padding(top = 22.dp).fillMaxWidth())
                // Same callback as onDismissRequest, so Cancel and dismissal are handled the same
                // way.
                HyperlinkNoUnderline(
                    text = context.resources.getString(R.string.cancel),
                    modifier = Modifier
                        .align(Alignment.End)
                        .clickable { onDismissRequest() }
                )
            }
        },
        onDismissRequest = onDismissRequest
    )
}

/**
 * Defaults to one line with ellipsis, so long labels are cut off rather than wrapped. color goes
 * both to Text and into the style, and the explicit Text parameter takes precedence. A null
 * textDirection maps to Unspecified, leaving direction to Compose's defaults.
 */
@Composable
fun HyperlinkNoUnderline(
    text: String,
    maxLines: Int = 1,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = webexColors.themeTextColors.themeTextAccentNormal,
    textDirection: TextDirection? = null,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        lineHeight = getLineHeight(LineHeight.MEDIUM),
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = TextStyle(
            color = color,
            fontSize = getFontSize(FontSize.MEDIUM),
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(Font(R.font.roboto_regular, FontWeight.Normal)),
            textDirection = textDirection ?: TextDirection.Unspecified,
        )
    )
}

@Preview
@Composable
fun OneTapJoinAudioCallDialogPreview(type: ThemeType = ThemeType.DARK) {
    // Defaults to the dark theme and passes a no-op cancel lambda, so dismissing does nothing in
    // the preview.
    WebexTheme(themeType = type) {
        OneTapJoinAudioCallDialog("1000000", "phone", {})
    }
}
