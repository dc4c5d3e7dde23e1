/*
 * Builds the smart audio settings toolbar for the given fragment, titled from a string resource
 * and showing a back action instead of close.
 */
package com.daltadex.teams.ui.settings

import androidx.compose.runtime.Composable
import com.daltadex.teams.ui.widget.Toolbar
import com.daltadex.teams.util.ResUtils
import com.daltadex.teams.wrapper.R

@Composable
internal fun SmartAudioSettingsToolbarContent(fragment: SmartAudioSettingsFragment) {
    val title = ResUtils.getString(R.string.LS_SmartAudioSettingName)
    Toolbar(fragment = fragment, title = title, useBackInsteadClose = true)
}
