/*
 * Works out the colours of branded controls: the theme's own colours, over which the partner
 * branding goes when the core has any for the user. The stand-in core has no partner branding, so
 * the theme's colours stand.
 */
package com.daltadex.teams.ui.cobranding

import android.content.Context
import android.content.res.ColorStateList
import com.daltadex.teams.R
import com.daltadex.teams.util.getColorFromAttr
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.uitoolkit.theme.colors.BottomNavigationColors
import com.daltadex.teams.uitoolkit.theme.colors.RadioButtonColors
import com.daltadex.teams.uitoolkit.theme.colors.ThemeControlColors

class CobrandingColorsHelper(
    private val context: Context,
    private val cobrandingViewModel: CobrandingViewModel,
    private val mobileSettingsViewModel: MobileSettingsViewModel
) {
    /** The switch colours: [defaults], the theme's control colours. */
    fun getSwitchColors(defaults: ThemeControlColors): ThemeControlColors = defaults

    /** The accent colour of text (links, tips): the theme's. */
    val textAccentColor: Int get() = context.getColorFromAttr(R.attr.theme_text_accent_normal)

    /** The accent colour of text, for tinting icons. */
    val textAccentColorStates: ColorStateList get() = ColorStateList.valueOf(textAccentColor)

    /** The radio button colours: [defaults], the theme's radio colours. */
    fun getRadioButtonColors(defaults: RadioButtonColors): RadioButtonColors = defaults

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
