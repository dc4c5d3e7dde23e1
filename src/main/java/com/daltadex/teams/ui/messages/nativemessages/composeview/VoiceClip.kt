/*
 * The voice clip state of the compose bar: whether a recording is in progress (null hides the
 * recording view), the recorded file once there is one, what to run when the send animation ends,
 * and whether a clip is sent as soon as the recording stops.
 */
package com.daltadex.teams.ui.messages.nativemessages.composeview

data class VoiceClip(
    val isRecording: Boolean? = null,
    val voiceClipFile: String? = null,
    val animationEnded: (() -> Unit)? = null,
    val isAutoVoiceClipEnabled: Boolean
)
