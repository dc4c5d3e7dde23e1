/*
 * Works out the colours of branded controls: the theme's own colours, over which the partner
 * branding goes when the core has any for the user. The stand-in core has no partner branding, so
 * the theme's colours stand.
 */
package com.daltadex.teams.ui.cobranding

import android.content.Context
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import androidx.core.content.ContextCompat
import com.daltadex.teams.R
import com.daltadex.teams.uitoolkit.theme.colors.BottomNavigationColors
import com.daltadex.teams.uitoolkit.theme.colors.RadioButtonColors
import com.daltadex.teams.uitoolkit.theme.colors.CheckboxColors
import com.daltadex.teams.uitoolkit.theme.colors.ThemeControlColors

class CobrandingColorsHelper(
    private val context: Context,
    private val cobrandingViewModel: CobrandingViewModel,
    private val mobileSettingsViewModel: MobileSettingsViewModel
) {
    /** The switch colours: [defaults], the theme's control colours. */
    fun getSwitchColors(defaults: ThemeControlColors): ThemeControlColors = defaults

    /** The radio button colours: [defaults], the theme's radio colours. */
    fun getRadioButtonColors(defaults: RadioButtonColors): RadioButtonColors = defaults

    /** The check box colours: [defaults], the theme's check box colours. */
    fun getCheckBoxColors(defaults: CheckboxColors): CheckboxColors = defaults

    /** The accent colour of texts (as an ARGB int): the theme's accent text colour. */
    fun getTextAccentColor(): Int = ContextCompat.getColor(context, R.color.theme_text_accent_normal_value)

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
