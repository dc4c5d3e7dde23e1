/*
 * Works out the colours of branded controls: the theme's own colours, over which the partner
 * branding goes when the core has any for the user. The stand-in core has no partner branding, so
 * the theme's colours stand.
 */
package com.daltadex.teams.ui.cobranding

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import com.daltadex.teams.R
import com.google.android.material.color.MaterialColors
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import androidx.core.content.ContextCompat
import com.daltadex.teams.uitoolkit.theme.colors.BottomNavigationColors
import com.daltadex.teams.uitoolkit.theme.colors.RadioButtonColors
import com.daltadex.teams.uitoolkit.theme.colors.CheckboxColors
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import androidx.compose.runtime.Composable
import com.daltadex.teams.uitoolkit.theme.colors.ThemeControlColors

class CobrandingColorsHelper(
    private val context: Context,
    private val cobrandingViewModel: CobrandingViewModel,
    private val mobileSettingsViewModel: MobileSettingsViewModel
) {
    /**
     * The tints of the View radios and switches, from the theme's colours: its primary colour
     * when checked (a tint of null would leave the switch's white shapes untinted, unseen on a
     * light page).
     */
    val radioButtonColorStates: ColorStateList?
        get() = checkedTint(buttonPrimaryColor, themeColor(com.google.android.material.R.attr.colorOutline, Color.GRAY))
    val switchThumbColorStates: ColorStateList?
        get() = checkedTint(themeColor(com.google.android.material.R.attr.colorOnPrimary, Color.WHITE), themeColor(com.google.android.material.R.attr.colorOutline, Color.GRAY))
    val switchTrackColorStates: ColorStateList?
        get() = checkedTint(buttonPrimaryColor, themeColor(com.google.android.material.R.attr.colorSurfaceVariant, Color.LTGRAY))

    private fun themeColor(attr: Int, fallback: Int): Int = MaterialColors.getColor(context, attr, fallback)

    private fun checkedTint(checked: Int, unchecked: Int) =
        ColorStateList(arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()), intArrayOf(checked, unchecked))
    /** Whether partner branding colours replace the theme's; the stand-in core has none. */
    fun shouldUpdateColors(): Boolean = false

    /** The primary button colour: the theme's primary colour. */
    val buttonPrimaryColor: Int
        get() = MaterialColors.getColor(context, androidx.appcompat.R.attr.colorPrimary, Color.BLUE)

    /** The accent colour of text: the theme's accent text colour. */
    @get:JvmName("textAccentColorValue")
    val textAccentColor: Int
        get() = MaterialColors.getColor(context, R.attr.theme_text_accent_normal, buttonPrimaryColor)

    /** The switch colours: [defaults], the theme's control colours. */
    fun getSwitchColors(defaults: ThemeControlColors): ThemeControlColors = defaults

    /** The accent colour of text, for tinting icons. */
    val textAccentColorStates: ColorStateList get() = ColorStateList.valueOf(textAccentColor)

    /** The radio button colours: [defaults], the theme's radio colours. */
    fun getRadioButtonColors(defaults: RadioButtonColors): RadioButtonColors = defaults

    /** The check box colours: [defaults], the theme's check box colours. */
    fun getCheckBoxColors(defaults: CheckboxColors): CheckboxColors = defaults

    /** The check box colours on the screen's background: the theme's. */
    val onBackgroundCheckboxColors: CheckboxColors
        @Composable get() = WebexTeamsTheme.colors.checkboxColors

    /** The same, in the call form. */
    fun getTextAccentColor(): Int = textAccentColor

    val buttonAccentColorStates: ColorStateList
        get() = ColorStateList.valueOf(textAccentColor)

    /** The join button's colours: [defaults], the theme's. */
    fun <T> getJoinButtonColors(defaults: T): T = defaults

    /** The primary button's colours: [defaults], the theme's. */
    fun <T> getPrimaryButtonColors(defaults: T): T = defaults

    /** The FAB colours: the theme's, as no brand colours are set. */
    fun <T> getFabColors(defaults: T): T = defaults

    /** The message button's colours: [defaults], the theme's. */
    fun <T> getMessageButtonColors(defaults: T): T = defaults

    companion object {
        /** The bar and rail colours: [defaults], as the core's cobranding holds no colours of its own yet. */
        fun getBottomNavigationColors(
            cobrandingViewModel: CobrandingViewModel,
            mobileSettingsViewModel: MobileSettingsViewModel,
            context: Context,
            defaults: BottomNavigationColors,
        ): BottomNavigationColors = defaults
    }
}
