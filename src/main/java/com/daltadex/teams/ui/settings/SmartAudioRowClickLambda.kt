/*
 * Handles a tap on the switch row by flipping the shared state, then passing the flipped value to
 * both view models.
 */
package com.daltadex.teams.ui.settings

import androidx.compose.runtime.MutableState

internal class SmartAudioRowClickLambda(private val isShowSpeechEnhancementOptions: MutableState<Boolean>, private val fragment: SmartAudioSettingsFragment) : Function0<Unit> {

    override fun invoke() {
        isShowSpeechEnhancementOptions.value = !isShowSpeechEnhancementOptions.value
        // The state is read after the flip, so a tap from false sends true to both calls.
        fragment.settingsViewModel.setSpeechEnhanceMentEnabledByUser(isShowSpeechEnhancementOptions.value)
        fragment.mobileSettingsViewModel.removeBackgroundNoise(isShowSpeechEnhancementOptions.value)
    }
}
