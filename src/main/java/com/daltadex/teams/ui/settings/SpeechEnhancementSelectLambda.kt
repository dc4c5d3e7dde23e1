/*
 * Handles choosing a speech enhancement option by marking it selected in shared state, then asking
 * the mobile settings view model to apply that mode.
 */
package com.daltadex.teams.ui.settings

import androidx.compose.runtime.MutableState
import com.daltadex.scf.commonhead.models.AudioVideoSettingOrigin
import com.daltadex.scf.commonhead.models.SpeechEnhancementOption
import com.daltadex.scf.commonhead.models.SpeechEnhancementType

internal class SpeechEnhancementSelectLambda(private val selectedItemSpeechEnhancement: MutableState<SpeechEnhancementType>, private val option: SpeechEnhancementOption, private val fragment: SmartAudioSettingsFragment) : Function0<Unit> {

    override fun invoke() {
        selectedItemSpeechEnhancement.value = option.type
        // The origin passed here is always Preference.
        fragment.mobileSettingsViewModel.selectSpeechEnhancementMode(
            option.type,
            AudioVideoSettingOrigin.Preference
        )
    }
}
