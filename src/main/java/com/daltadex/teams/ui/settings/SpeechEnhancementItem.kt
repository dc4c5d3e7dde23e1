/*
 * Builds one radio-style list item for a speech enhancement option, showing its title and hint
 * with colors taken from the fragment.
 */
package com.daltadex.teams.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.daltadex.scf.commonhead.models.SpeechEnhancementOption
import com.daltadex.scf.commonhead.models.SpeechEnhancementType

/**
 * The item is selected only when the shared state equals this option's type, so among items built
 * on one state only the matching one shows selected.
 */
internal fun speechEnhancementItem(fragment: SmartAudioSettingsFragment, option: SpeechEnhancementOption, selectedItemSpeechEnhancement: MutableState<SpeechEnhancementType>): @Composable LazyItemScope.() -> Unit = {
    fragment.SelectItem(
        title = option.title,
        summary = option.hint,
        selected = selectedItemSpeechEnhancement.value == option.type,
        onClick = SpeechEnhancementSelectLambda(selectedItemSpeechEnhancement, option, fragment),
        radioButtonColors = fragment.getRadioButtonColors()
    )
}
