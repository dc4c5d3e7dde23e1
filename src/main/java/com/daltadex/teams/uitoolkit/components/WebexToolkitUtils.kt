/*
 * Small helpers the toolkit's components share: the click sound every toolkit button plays, and
 * the Material colour sets of chips and text fields built from the theme's colours.
 */
package com.daltadex.teams.uitoolkit.components

import android.content.Context
import android.media.AudioManager
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.InputChipDefaults
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import com.daltadex.teams.uitoolkit.theme.colors.WebexTeamsColors

/**
 * The safe cast and the safe call make addAudioOnClick do nothing, without throwing, when the
 * context gives no AudioManager.
 */
object WebexToolkitUtils {
    /** Plays the system click sound, as a toolkit control is clicked. */
    fun addAudioOnClick(context: Context) {
        (context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.playSoundEffect(AudioManager.FX_KEY_CLICK)
    }
}

/**
 * Each getter maps the theme's colours onto a Material colour set; any slot it does not name keeps
 * Material's default. They are composable because those Material defaults read the current theme.
 */
object InputStyleUtils {
    /**
     * Unselected chips take the solid primary background and selected ones the primary active
     * background. Label and icon keep the primary text colour in both states, and only the
     * disabled label colour is overridden.
     */
    @Composable
    fun getFilterChipColors(colors: WebexTeamsColors): SelectableChipColors = FilterChipDefaults.filterChipColors(
        containerColor = colors.themeBackgroundColors.themeBackgroundSolidPrimaryNormal,
        labelColor = colors.themeTextColors.themeTextPrimaryNormal,
        iconColor = colors.themeTextColors.themeTextPrimaryNormal,
        selectedContainerColor = colors.themeBackgroundColors.themeBackgroundPrimaryActive,
        selectedLabelColor = colors.themeTextColors.themeTextPrimaryNormal,
        disabledLabelColor = colors.themeTextColors.themeTextSecondaryDisabled,
    )

    /**
     * Uses the same mapping as the filter chip but sets no icon colour, so an input chip's icons
     * keep Material's defaults.
     */
    @Composable
    fun getInputChipColors(colors: WebexTeamsColors): SelectableChipColors = InputChipDefaults.inputChipColors(
        containerColor = colors.themeBackgroundColors.themeBackgroundSolidPrimaryNormal,
        labelColor = colors.themeTextColors.themeTextPrimaryNormal,
        selectedContainerColor = colors.themeBackgroundColors.themeBackgroundPrimaryActive,
        selectedLabelColor = colors.themeTextColors.themeTextPrimaryNormal,
        disabledLabelColor = colors.themeTextColors.themeTextSecondaryDisabled,
    )

    /**
     * Text and label look the same whether the field is focused or not. Only the border changes,
     * to the active border colour while the field has focus.
     */
    @Composable
    fun getTextFieldColors(colors: WebexTeamsColors): TextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = colors.textInputColors.textInputText,
        unfocusedTextColor = colors.textInputColors.textInputText,
        focusedBorderColor = colors.textInputColors.textInputBorderActive,
        unfocusedBorderColor = colors.textInputColors.textInputBorder,
        focusedLabelColor = colors.textInputColors.textInputLabel,
        unfocusedLabelColor = colors.textInputColors.textInputLabel,
    )
}
