/*
 * Works out the colours of branded parts of the screen: the theme's colours, over which the
 * partner branding goes when the core has any for the user.
 */
package com.daltadex.teams.ui.cobranding

import android.content.Context
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.uitoolkit.theme.colors.BottomNavigationColors

object CobrandingColorsHelper {
    /** The bar and rail colours: [defaults], as the core's cobranding holds no colours of its own yet. */
    fun getBottomNavigationColors(
        cobrandingViewModel: CobrandingViewModel,
        mobileSettingsViewModel: MobileSettingsViewModel,
        context: Context,
        defaults: BottomNavigationColors,
    ): BottomNavigationColors = defaults
}
