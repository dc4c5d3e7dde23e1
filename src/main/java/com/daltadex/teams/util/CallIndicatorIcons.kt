/*
 * The in-call status strip's recording and live-stream icons: each shows while its state is on,
 * with the picture and description of that state (recording or paused, streaming live, a webcast
 * started), and hides while it is off.
 */
package com.daltadex.teams.util

import android.view.View
import android.widget.ImageView
import com.daltadex.scf.commonhead.models.CallRecordingState
import com.daltadex.scf.commonhead.models.LiveStreamingState
import com.daltadex.teams.R

fun ImageView.updateRecordingState(callRecordingState: CallRecordingState) {
    showIndicator(
        callRecordingState.isRecording,
        if (callRecordingState.isPaused) R.drawable.ic_record_paused_filled else R.drawable.ic_record_filled_bold,
        if (callRecordingState.isPaused) R.string.incall_recording_paused else R.string.incall_recording
    )
}

fun ImageView.updateLiveStreamState(liveStreamingState: LiveStreamingState) {
    showIndicator(liveStreamingState.isStreaming, R.drawable.ic_broadcast_bold, R.string.incall_live_streaming)
}

fun ImageView.updateWebcastState(started: Boolean) {
    showIndicator(started, R.drawable.ic_webcast_live, R.string.incall_live_streaming)
}

private fun ImageView.showIndicator(isOn: Boolean, iconRes: Int, descriptionRes: Int) {
    visibility = if (isOn) View.VISIBLE else View.GONE
    if (isOn) {
        setImageResource(iconRes)
        contentDescription = context.getString(descriptionRes)
    }
}
