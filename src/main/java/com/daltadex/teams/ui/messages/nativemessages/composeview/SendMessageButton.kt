/*
 * Shows a round send button only while visible is true, and calls onSend when it is tapped. The
 * composable's body is an if/else expression, and both branches evaluate to Unit. When the button
 * is hidden, nothing is emitted and no space is reserved.
 */
package com.daltadex.teams.ui.messages.nativemessages.composeview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.daltadex.teams.palette.R
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.theme.ThemeType

@Composable
fun SendMessageButton(
    visible: Boolean,
    onSend: () -> Unit
) = if (visible) {
    Icon(
        painter = painterResource(id = R.drawable.ic_send_regular),
        contentDescription = stringResource(id = com.daltadex.teams.R.string.send),
        modifier = Modifier
            .size(48.dp)
            .background(
                color = webexColors.themeButtonColors.themeButtonAccentNormal,
                shape = CircleShape
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = remember(onSend) { onSend }
            )
            .padding(12.dp)
            .testTag("SendMessageButton"),
        tint = webexColors.themeTextColors.themeTextPrimaryNormal
    )
} else {
    Unit
}

@Preview(
    name = "send_message_button",
    showBackground = false
)
@Composable
@Suppress("PreviewNotAnnotatedComposable")
private fun SendMessageButtonPreview() =
    WebexTheme(themeType = ThemeType.DARK) {
        // Visible button with an empty send handler, rendered in the dark theme.
        SendMessageButton(true) {}
    }
