/*
 * The parts of the smart audio settings screen that SmartAudioSettingsContent lays out: the top bar,
 * the header (the description with its learn-more link), the microphone's section (its title, its
 * description and the switch row that turns it on, whose choices are listed below it while it is
 * on) and the received audio's noise removal section (title, description, divider and choices).
 * The switch row and the choices are drawn by smartAudioSwitchItem, speechEnhancementItem and
 * noiseRemovalItem; picking a choice goes to the core through the choice's select handler.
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
internal fun LazyItemScope.SmartAudioOptionsSection(
    fragment: SmartAudioSettingsFragment,
    isShowSpeechEnhancementOptions: MutableState<Boolean>,
    title: String,
    cardContentDescription: String
) = smartAudioSwitchItem(fragment, title, isShowSpeechEnhancementOptions, cardContentDescription)(this)

@Suppress("UNCHECKED_CAST")
@Composable
internal fun LazyItemScope.SpeechEnhancementOption(
    fragment: SmartAudioSettingsFragment,
    option: SpeechEnhancementOption,
    selectedSpeechEnhancement: MutableState<SpeechEnhancementType?>
) = speechEnhancementItem(fragment, option, selectedSpeechEnhancement as MutableState<SpeechEnhancementType>)(this)

@Composable
internal fun ReceivingNoiseRemovalTitle() = WebexText.PrimaryText(text = stringResource(R.string.smart_audio_receiving_noise_removal_title))

@Composable
internal fun ReceivingNoiseRemovalDescription() =
    WebexText.SecondaryText(text = stringResource(R.string.smart_audio_receiving_noise_removal_description))

@Composable
internal fun ReceivingNoiseRemovalDivider() = WebexDivider.PrimaryDivider()

@Suppress("UNCHECKED_CAST")
@Composable
internal fun LazyItemScope.ReceivingNoiseRemovalOption(
    fragment: SmartAudioSettingsFragment,
    option: ReceivingNoiseRemovalOption,
    selectedReceivingNoiseRemoval: MutableState<ReceivingNoiseRemovalType?>
) = noiseRemovalItem(fragment, option, selectedReceivingNoiseRemoval as MutableState<ReceivingNoiseRemovalType>)(this)
