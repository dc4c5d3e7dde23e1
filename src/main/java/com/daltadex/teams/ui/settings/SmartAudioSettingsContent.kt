/*
 * Renders the smart audio settings screen as a Compose scaffold whose lazy list shows a header, an
 * optional speech enhancement section and an optional receiving noise removal section. All data
 * comes from the fragment and its mobileSettingsViewModel. The option lists are read again on each
 * composition, while the expand flag and the two current selections are held in rememberSaveable
 * state. Three view model flags, read during composition, decide which sections appear.
 */
package com.daltadex.teams.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.ResUtils
import com.daltadex.teams.wrapper.R

/**
 * Implementing the composable function type lets an instance be passed wherever plain composable
 * content is expected, with invoke drawing the screen.
 */
class SmartAudioSettingsContent(private val fragment: SmartAudioSettingsFragment) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The fragment's state object is captured on first composition and kept across
        // recompositions; its value controls whether the options are listed and which switch state
        // is spoken.
        val isShowSpeechEnhancementOptions = rememberSaveable { fragment.isShowSpeechEnhancementOptions }
        val speechEnhancementOptions = fragment.mobileSettingsViewModel.speechEnhancementOptions
        // find returns the first option with isSelected set, so if none is selected the remembered
        // selection starts as null.
        val appliedSpeechEnhancement = speechEnhancementOptions.find { it.isSelected }
        val selectedSpeechEnhancement =
            rememberSaveable { mutableStateOf(appliedSpeechEnhancement?.type) }
        // Region: Entire card accessibility
        val switchButtonState =
            fragment.getString(
                if (isShowSpeechEnhancementOptions.value) {
                    com.daltadex.teams.R.string.accessibility_switch_button_on
                } else {
                    com.daltadex.teams.R.string.accessibility_switch_button_off
                }
            )
        val switchButtonRole = fragment.getString(com.daltadex.teams.R.string.accessibility_role_switch_button)
        val noiseRemovalTitle = ResUtils.getString(R.string.LS_WebexSmartAudioMicrophone)
        // Noise removal title, switch role, switch state
        val headerCardDescription = "$noiseRemovalTitle,$switchButtonRole,$switchButtonState"

        val receivingNoiseRemovalOptions = fragment.mobileSettingsViewModel.receivingNoiseRemovalOptions
        val appliedReceivingNoiseRemoval =
            receivingNoiseRemovalOptions.find { it.isSelected }
        // This holder is separate from the speech enhancement one, so the two sections keep
        // independent selections; it starts from the first receiving option marked isSelected, or
        // null.
        val selectedReceivingNoiseRemoval = rememberSaveable {
            mutableStateOf(appliedReceivingNoiseRemoval?.type)
        }

        Scaffold(
            topBar = { SmartAudioSettingsTopBar(fragment) },
            containerColor = WebexTeamsTheme.colors.themeGroupedBackgroundColors.themeGroupedBackgroundPrimaryNormal,
            contentColor = WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryNormal
        ) {
            // Applying the scaffold's content padding keeps the list below the top bar.
            Box(modifier = Modifier.padding(it).fillMaxSize(), contentAlignment = Alignment.TopEnd) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    item { SmartAudioSettingsHeader(fragment) }
                    // Speech enhancement section
                    if (fragment.mobileSettingsViewModel.isNewSpeechEnhancementEnabled) {
                        // Display speech enhancement information
                        item { SpeechEnhancementTitle() }
                        item { SpeechEnhancementDescription() }

                        item {
                            SmartAudioOptionsSection(
                                fragment = fragment,
                                isShowSpeechEnhancementOptions = isShowSpeechEnhancementOptions,
                                title = noiseRemovalTitle,
                                cardContentDescription = headerCardDescription
                            )
                        }
                        // Options are listed only while this section is expanded
                        if (isShowSpeechEnhancementOptions.value) {
                            // Each option becomes its own lazy item, and every row receives the
                            // same selection state holder.
                            speechEnhancementOptions.forEach { option ->
                                item {
                                    SpeechEnhancementOption(
                                        fragment = fragment,
                                        option = option,
                                        selectedSpeechEnhancement = selectedSpeechEnhancement
                                    )
                                }
                            }
                        }
                        // Background noise removal is turned on when the BNR mode config is disabled
                        if (!fragment.mobileSettingsViewModel.isBNRModeConfigEnabled) {
                            // This call runs every time the list content is built while the flag
                            // is off.
                            fragment.mobileSettingsViewModel.removeBackgroundNoise(true)
                        }
                    }

                    // Receiving noise removal section, only when the device capability is BNR
                    if (fragment.mobileSettingsViewModel.isReceivingNoiseRemovalCapabilitiesBNR) {
                        item { ReceivingNoiseRemovalTitle() }
                        item { ReceivingNoiseRemovalDescription() }

                        item { ReceivingNoiseRemovalDivider() }

                        // These rows share selectedReceivingNoiseRemoval the same way the speech
                        // enhancement rows share theirs.
                        receivingNoiseRemovalOptions.forEach { option ->
                            item {
                                ReceivingNoiseRemovalOption(
                                    fragment = fragment,
                                    option = option,
                                    selectedReceivingNoiseRemoval = selectedReceivingNoiseRemoval
                                )
                            }
                        }
                    } // END if (fragment.mobileSettingsViewModel.isReceivingNoiseRemovalCapabilitiesBNR)
                }
            }
        } // END Scaffold
    }
}
