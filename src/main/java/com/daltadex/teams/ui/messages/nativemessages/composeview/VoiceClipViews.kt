/*
 * The voice clip parts of the compose bar: the mic button beside the text field (pressing and
 * releasing it records a clip through the screen), the bar that shows while a clip records, and the
 * bar that offers a recorded clip for removal or sending.
 */
package com.daltadex.teams.ui.messages.nativemessages.composeview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.daltadex.teams.R
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.components.text.WebexText
import java.io.File

/** The mic button; a press sends VoiceClipViewPressed(true), the release VoiceClipViewPressed(false). */
@Composable
internal fun VoiceClipView(visible: Boolean, composeViewEvent: (ComposeViewEvent) -> Unit) {
    if (!visible) return
    val onEvent = rememberUpdatedState(composeViewEvent)
    Icon(
        painter = painterResource(R.drawable.ic_voice_clip),
        contentDescription = stringResource(R.string.accessibility_send_voice_clip),
        modifier = Modifier
            .padding(start = 4.dp)
            .size(24.dp)
            .pointerInput(Unit) {
                detectTapGestures(onPress = {
                    onEvent.value(ComposeViewEvent.VoiceClipViewPressed(true))
                    tryAwaitRelease()
                    onEvent.value(ComposeViewEvent.VoiceClipViewPressed(false))
                })
            },
        tint = webexColors.themeTextColors.themeTextSecondaryNormal
    )
}

/** Shows while a clip records; once recording stops, [animationEnded] runs. */
@Composable
internal fun VoiceClipRecordingView(isRecording: Boolean, animationEnded: () -> Unit) {
    LaunchedEffect(isRecording) {
        if (!isRecording) animationEnded()
    }
    Row(modifier = Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        WebexText.PrimaryText(text = stringResource(R.string.voice_clip_recording))
    }
}

/** A recorded clip, named by its file, with a remove and a send button. */
@Composable
internal fun VoiceClipPreviewBar(voiceClipFile: String, onRemove: () -> Unit, onSend: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_clear_bold),
            contentDescription = stringResource(R.string.accessibility_remove_voice_clip),
            modifier = Modifier.size(24.dp).clickable(onClick = onRemove),
            tint = webexColors.themeTextColors.themeTextSecondaryNormal
        )
        WebexText.PrimaryText(text = File(voiceClipFile).name, modifier = Modifier.weight(1f))
        SendMessageButton(true, onSend)
    }
}
