/*
 * The parts of the smart audio settings screen that SmartAudioSettingsContent lays out: the top bar,
 * the header (the description with its learn-more link), the microphone's section (its title, its
 * description and the switch row that turns it on, whose choices are listed below it while it is
 * on) and the received audio's noise removal section (title, description, divider and choices).
 * Each choice is a radio row of the fragment; picking one goes to the core through the choice's
 * select handler.
 */
package com.daltadex.teams.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.daltadex.scf.commonhead.models.ReceivingNoiseRemovalOption
import com.daltadex.scf.commonhead.models.ReceivingNoiseRemovalType
import com.daltadex.scf.commonhead.models.SpeechEnhancementOption
import com.daltadex.scf.commonhead.models.SpeechEnhancementType
import com.daltadex.teams.R
import com.daltadex.teams.uitoolkit.components.WebexDivider
import com.daltadex.teams.uitoolkit.components.text.WebexText

@Composable
internal fun SmartAudioSettingsTopBar(fragment: SmartAudioSettingsFragment) = SmartAudioSettingsToolbarContent(fragment)

@Composable
internal fun LazyItemScope.SmartAudioSettingsHeader(fragment: SmartAudioSettingsFragment) = smartAudioDescriptionItem(fragment)(this)

@Composable
internal fun SpeechEnhancementTitle() = WebexText.PrimaryText(text = stringResource(R.string.smart_audio_speech_enhancement_title))

@Composable
internal fun SpeechEnhancementDescription() =
    WebexText.SecondaryText(text = stringResource(R.string.smart_audio_speech_enhancement_description))

/** The switch row of the microphone's smart audio: a tap on the switch or on the row turns it on or off. */
@Composable
internal fun SmartAudioOptionsSection(
    fragment: SmartAudioSettingsFragment,
    isShowSpeechEnhancementOptions: MutableState<Boolean>,
    title: String,
    cardContentDescription: String
) = fragment.SwitchItem(
    title = title,
    checked = isShowSpeechEnhancementOptions.value,
    onCheckChanged = SmartAudioToggleLambda(isShowSpeechEnhancementOptions, fragment),
    onClick = SmartAudioRowClickLambda(isShowSpeechEnhancementOptions, fragment),
    onClickLabel = fragment.getString(R.string.accessibility_action_toggle_setting),
    contentDesc = cardContentDescription,
    switchColors = fragment.getSwitchColors()
)

@Suppress("UNCHECKED_CAST")
@Composable
internal fun SpeechEnhancementOption(
    fragment: SmartAudioSettingsFragment,
    option: SpeechEnhancementOption,
    selectedSpeechEnhancement: MutableState<SpeechEnhancementType?>
) = fragment.SelectItem(
    title = option.title,
    summary = option.hint,
    selected = selectedSpeechEnhancement.value == option.type,
    onClick = SpeechEnhancementSelectLambda(selectedSpeechEnhancement as MutableState<SpeechEnhancementType>, option, fragment),
    radioButtonColors = fragment.getRadioButtonColors()
)

@Composable
internal fun ReceivingNoiseRemovalTitle() = WebexText.PrimaryText(text = stringResource(R.string.smart_audio_receiving_noise_removal_title))

@Composable
internal fun ReceivingNoiseRemovalDescription() =
    WebexText.SecondaryText(text = stringResource(R.string.smart_audio_receiving_noise_removal_description))

@Composable
internal fun ReceivingNoiseRemovalDivider() = WebexDivider.PrimaryDivider()

@Suppress("UNCHECKED_CAST")
@Composable
internal fun ReceivingNoiseRemovalOption(
    fragment: SmartAudioSettingsFragment,
    option: ReceivingNoiseRemovalOption,
    selectedReceivingNoiseRemoval: MutableState<ReceivingNoiseRemovalType?>
) = fragment.SelectItem(
    title = option.title,
    summary = option.hint,
    selected = selectedReceivingNoiseRemoval.value == option.type,
    onClick = NoiseRemovalSelectLambda(selectedReceivingNoiseRemoval as MutableState<ReceivingNoiseRemovalType>, option, fragment),
    radioButtonColors = fragment.getRadioButtonColors()
)
