/*
 * Handles the switch's checked change by storing the new value in shared state and passing it to
 * both view models.
 */
package com.daltadex.teams.ui.settings

import androidx.compose.runtime.MutableState

internal class SmartAudioToggleLambda(private val isShowSpeechEnhancementOptions: MutableState<Boolean>, private val fragment: SmartAudioSettingsFragment) : Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        isShowSpeechEnhancementOptions.value = p1
        fragment.settingsViewModel.setSpeechEnhanceMentEnabledByUser(p1)
        fragment.mobileSettingsViewModel.removeBackgroundNoise(p1)
    }
}
