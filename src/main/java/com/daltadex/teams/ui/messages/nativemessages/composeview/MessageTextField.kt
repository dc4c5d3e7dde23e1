/*
 * Renders a multi-line message input that keeps no text state of its own. The caller passes the
 * current TextFieldValue, and null is treated as empty text. Every edit is sent out as a
 * MessageChanged event through composeViewEvent, so the field shows new text only when the caller
 * feeds the updated value back in. A placeholder sits under the typed text while it is empty.
 */
package com.daltadex.teams.ui.messages.nativemessages.composeview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.daltadex.teams.R
import androidx.compose.ui.res.stringResource
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.uitoolkit.theme.getWebexInputTextStyle

@Composable
fun MessageTextField(
    modifier: Modifier = Modifier,
    message: TextFieldValue?,
    composeViewEvent: (ComposeViewEvent) -> Unit
) {
    // The onValueChange lambda is remembered with composeViewEvent as its key, so a new wrapper is
    // built only when the callback itself changes. Clipping is applied before padding, so the
    // rounded shape covers the padded area too.
    BasicTextField(
        value = message ?: TextFieldValue(""),
        onValueChange = remember(composeViewEvent) { { newValue -> composeViewEvent(ComposeViewEvent.MessageChanged(newValue)) } },
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .heightIn(min = 48.dp)
            .testTag("MessageTextField")
            .padding(horizontal = 4.dp),
        textStyle = getWebexInputTextStyle(WebexTeamsTheme.colors, true),
        singleLine = false,
        cursorBrush = SolidColor(webexColors.themeTextColors.themeTextPrimaryNormal),
        decorationBox = { innerTextField ->
            Box(contentAlignment = Alignment.CenterStart) {
                // Placeholder shown while nothing has been typed
                if (message == null || message.text.isEmpty()) {
                    // The placeholder is drawn first in the same CenterStart Box, so the cursor
                    // and typed text draw over it. It goes away once the text is non-empty, for
                    // example after "a" is typed.
                    WebexText.SecondaryText(
                        text = stringResource(R.string.write_a_message),
                        fontSize = FontSize.LARGE
                    )
                }
                // BasicTextField needs the decoration box to call innerTextField exactly once;
                // without this call no editable text or cursor appears.
                innerTextField()
            }
        }
    )
}

@Preview
@Composable
private fun MessageTextFieldPreview() {
    // The empty value shows the placeholder. The no-op handler drops edits, so typing in the
    // preview never changes the shown text.
    WebexTheme(ThemeType.DARK) {
        MessageTextField(message = TextFieldValue(), composeViewEvent = {})
    }
}
