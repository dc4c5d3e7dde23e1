/*
 * Chooses what the voice clip area shows from a VoiceClip's state. Once a recorded file exists, it
 * shows a review bar; otherwise it shows a recording animation while isRecording is non-null, and
 * nothing if both are null. Remove and send actions become ComposeViewEvents sent through the
 * caller's callback.
 */
package com.daltadex.teams.ui.messages.nativemessages.composeview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.tooling.preview.Preview

import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.uitoolkit.theme.ThemeType

@Composable
internal fun VoiceClipBar(
    voiceClip: VoiceClip,
    composeViewEvent: (ComposeViewEvent) -> Unit
) {
    val previewVoiceClip = rememberUpdatedState(voiceClip.voiceClipFile).value
    if (previewVoiceClip != null) {
        // A recorded clip is shown for review: remove it or send it
        VoiceClipPreviewBar(
            previewVoiceClip,
            remember(composeViewEvent) {
                { composeViewEvent(ComposeViewEvent.RemoveVoiceClip) }
            },
            remember(composeViewEvent) {
                { composeViewEvent(ComposeViewEvent.SendMessage) }
            }
        )
    } else {
        val isRecording = voiceClip.isRecording
        // A null isRecording hides the recording view, but false still shows it.
        if (isRecording != null) {
            VoiceClipRecordingView(
                isRecording = isRecording,
                animationEnded = remember(voiceClip, composeViewEvent) {
                    {
                        // With auto voice clip on, the end of the animation sends the message
                        // directly. Otherwise it calls the optional animationEnded callback, which
                        // is skipped when null.
                        if (voiceClip.isAutoVoiceClipEnabled) {
                            composeViewEvent(ComposeViewEvent.SendMessage)
                        } else {
                            voiceClip.animationEnded?.invoke()
                        }
                    }
                }
            )
        }
    }
}

@Preview("VoiceClipBar")
@Composable
private fun VoiceClipBarPreview() {
    WebexTheme(ThemeType.DARK) {
        VoiceClipBar(
            voiceClip = VoiceClip(
                isRecording = false,
                voiceClipFile = null,
                isAutoVoiceClipEnabled = false,
                animationEnded = null
            ),
            composeViewEvent = {}
        )
    }
}
