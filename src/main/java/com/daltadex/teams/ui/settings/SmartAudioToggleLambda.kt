/*
 * Handles the switch's checked change by storing the new value in shared state and passing it to
 * both view models.
 */
package com.daltadex.teams.ui.settings

import androidx.compose.runtime.MutableState

internal class SmartAudioToggleLambda(private val isShowSpeechEnhancementOptions: MutableState<Boolean>, private val fragment: SmartAudioSettingsFragment) : Function1<Boolean, Unit> {

    override fun invoke(checked: Boolean) {
        isShowSpeechEnhancementOptions.value = checked
        fragment.settingsViewModel.setSpeechEnhanceMentEnabledByUser(checked)
        fragment.mobileSettingsViewModel.removeBackgroundNoise(checked)
    }
}
