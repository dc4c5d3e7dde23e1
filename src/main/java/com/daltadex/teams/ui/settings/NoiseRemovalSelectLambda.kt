/*
 * Handles choosing a receiving noise removal option by storing its type in shared state and
 * passing that type to the mobile settings view model.
 */
package com.daltadex.teams.ui.settings

import androidx.compose.runtime.MutableState
import com.daltadex.scf.commonhead.models.ReceivingNoiseRemovalOption
import com.daltadex.scf.commonhead.models.ReceivingNoiseRemovalType

internal class NoiseRemovalSelectLambda(private val selectedItemReceivingNoiseRemoval: MutableState<ReceivingNoiseRemovalType>, private val option: ReceivingNoiseRemovalOption, private val fragment: SmartAudioSettingsFragment) : Function0<Unit> {

    override fun invoke() {
        selectedItemReceivingNoiseRemoval.value = option.type
        // Unlike the speech enhancement handler, no origin is passed.
        fragment.mobileSettingsViewModel.selectReceivingNoiseRemovaOption(option.type)
    }
}
