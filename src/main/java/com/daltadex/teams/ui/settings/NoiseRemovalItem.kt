/*
 * Builds one radio-style list item for a receiving noise removal option, matching the speech
 * enhancement item but bound to noise removal state and its own select handler.
 */
package com.daltadex.teams.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.daltadex.scf.commonhead.models.ReceivingNoiseRemovalOption
import com.daltadex.scf.commonhead.models.ReceivingNoiseRemovalType

/**
 * Selection is a type equality check: if state holds option B's type, only B's item shows
 * selected, and clicking A moves the state to A's type.
 */
internal fun noiseRemovalItem(fragment: SmartAudioSettingsFragment, option: ReceivingNoiseRemovalOption, selectedItemReceivingNoiseRemoval: MutableState<ReceivingNoiseRemovalType>): @Composable LazyItemScope.() -> Unit = {
    fragment.SelectItem(
        title = option.title,
        summary = option.hint,
        selected = selectedItemReceivingNoiseRemoval.value == option.type,
        onClick = NoiseRemovalSelectLambda(
            selectedItemReceivingNoiseRemoval,
            option,
            fragment
        ),
        radioButtonColors = fragment.getRadioButtonColors()
    )
}
