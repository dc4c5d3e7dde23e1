/*
 * Works out the colours of branded controls: the theme's own colours, over which the partner
 * branding goes when the core has any for the user. The stand-in core has no partner branding, so
 * the theme's colours stand.
 */
package com.daltadex.teams.ui.cobranding

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.daltadex.teams.R
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.uitoolkit.theme.colors.BottomNavigationColors
import com.daltadex.teams.uitoolkit.theme.colors.ThemeControlColors

class CobrandingColorsHelper(
    private val context: Context,
    private val cobrandingViewModel: CobrandingViewModel,
    private val mobileSettingsViewModel: MobileSettingsViewModel
) {
    /** The switch colours: [defaults], the theme's control colours. */
    fun getSwitchColors(defaults: ThemeControlColors): ThemeControlColors = defaults

    /** Whether partner branding changes the theme's colours (never, without partner colours). */
    fun shouldUpdateColors(): Boolean = false

    /** The accent colour of text and its tints: the theme's accent. */
    @get:JvmName("textAccent")
    val textAccentColor: Int
        get() = ContextCompat.getColor(context, R.color.theme_text_accent_normal_ldt)

    fun getTextAccentColor(): Int = textAccentColor

    val textAccentColorStates: ColorStateList
        get() = ColorStateList.valueOf(textAccentColor)

    val buttonAccentColorStates: ColorStateList
        get() = ColorStateList.valueOf(textAccentColor)

    /** The join button's colours: [defaults], the theme's. */
    fun <T> getJoinButtonColors(defaults: T): T = defaults

    /** The primary button's colours: [defaults], the theme's. */
    fun <T> getPrimaryButtonColors(defaults: T): T = defaults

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
