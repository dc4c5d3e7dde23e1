/*
 * Lays out the compose bar row: the text field, then the space indicator row, then the voice clip
 * view. All three get the same composeViewEvent, so their events reach one handler. Voice clip is
 * enabled only when the message is not too long and the flag is exactly true.
 */
package com.daltadex.teams.ui.messages.nativemessages.composeview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.uitoolkit.theme.ThemeType

@Composable
fun MessageTextFieldRow(
    message: TextFieldValue?,
    mentions: List<SpaceIndicator>?,
    shouldEnableVoiceClip: Boolean?,
    isMessageTooLong: Boolean,
    composeViewEvent: (ComposeViewEvent) -> Unit
) {
    Row(
        modifier = Modifier.testTag("MessageTextFieldRow"),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // weight(1f) gives the field all width left over after the trailing views and the 4.dp
        // gaps.
        MessageTextField(
            modifier = Modifier.weight(1f),
            message = message,
            composeViewEvent = composeViewEvent
        )

        // Gets the too-long flag and the mentions exactly as passed in, including null mentions.
        SpaceIndicatorRow(isMessageTooLong, mentions, composeViewEvent)

        // To check whether voice clip feature can be enabled
        val canShowVoiceClip = !isMessageTooLong && (shouldEnableVoiceClip == true)
        // A null flag counts as false. With shouldEnableVoiceClip true and isMessageTooLong true,
        // canShowVoiceClip is false.
        VoiceClipView(
            canShowVoiceClip,
            composeViewEvent
        )
    }
}

@Preview
@Composable
private fun MessageTextFieldRowPreview() {
    WebexTheme(ThemeType.DARK) {
        // With shouldEnableVoiceClip null, this preview shows the row with voice clip disabled.
        MessageTextFieldRow(
            message = TextFieldValue(),
            mentions = null,
            shouldEnableVoiceClip = null,
            isMessageTooLong = false,
            composeViewEvent = {})
    }
}
