/*
 * Builds the smart audio switch row, with the toggle handler and the row-tap handler bound to the
 * same state, so either path updates the checked value and both view models the same way.
 */
package com.daltadex.teams.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.daltadex.teams.R

/**
 * The checked value is read from shared state during composition, so the row recomposes after
 * either handler changes it.
 */
internal fun smartAudioSwitchItem(fragment: SmartAudioSettingsFragment, switchTitle: String, isShowSpeechEnhancementOptions: MutableState<Boolean>, description: String): @Composable LazyItemScope.() -> Unit = {
    fragment.SwitchItem(
        title = switchTitle,
        checked = isShowSpeechEnhancementOptions.value,
        onCheckChanged = SmartAudioToggleLambda(isShowSpeechEnhancementOptions, fragment),
        onClick = SmartAudioRowClickLambda(isShowSpeechEnhancementOptions, fragment),
        onClickLabel = fragment.getString(R.string.accessibility_action_toggle_setting),
        contentDesc = description,
        switchColors = fragment.getSwitchColors()
    )
}
