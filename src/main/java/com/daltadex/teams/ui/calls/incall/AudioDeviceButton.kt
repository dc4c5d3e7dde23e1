/*
 * The audio device control on the in-call panel. With only the phone's own speaker and earpiece to
 * choose from, the control switches the speaker on and off and is labelled as the speaker; with a
 * headset or a car kit connected it keeps its audio settings name. The speaker, when on, is shown
 * highlighted, and the icon is Compose state so that switching redraws the control.
 */
package com.daltadex.teams.ui.calls.incall

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import androidx.compose.runtime.mutableStateOf
import com.daltadex.teams.palette.R

class AudioDeviceButton(context: Context) {
    private val audioManager = context.getSystemService(AudioManager::class.java)

    val mutableIcon = mutableStateOf(iconFor(audioManager.isSpeakerphoneOn))

    fun shouldHighlightSpeaker(): Boolean = audioManager.isSpeakerphoneOn

    fun shouldChangeAudioSettingsName(): Boolean =
        audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).none { it.type in EXTERNAL_OUTPUTS }

    /** Switches the call's audio between the speaker and the earpiece. */
    fun switchAudioDevice() {
        @Suppress("DEPRECATION")
        audioManager.isSpeakerphoneOn = !audioManager.isSpeakerphoneOn
        mutableIcon.value = iconFor(audioManager.isSpeakerphoneOn)
    }

    private fun iconFor(speakerOn: Boolean) = if (speakerOn) R.drawable.ic_speaker_bold else R.drawable.ic_speaker_regular

    private companion object {
        val EXTERNAL_OUTPUTS = setOf(
            AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
            AudioDeviceInfo.TYPE_BLUETOOTH_SCO, AudioDeviceInfo.TYPE_BLUETOOTH_A2DP, AudioDeviceInfo.TYPE_USB_HEADSET
        )
    }
}
