/*
 * Shows a connection-style banner, wrapped in the fragment's toolkit theme, whose text is a string
 * resource looked up through the fragment.
 */
package com.daltadex.teams.ui.search

import androidx.compose.runtime.Composable
import com.daltadex.teams.uitoolkit.components.banner.WebexBanner
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.wrapper.R

@Composable
internal fun EmergencyRedirectBannerContent(fragment: SearchFragment) {
    WebexTeamsTheme(fragment.toolkitThemeType) {
        WebexBanner.ConnectionBanner(
            message = fragment.getString(R.string.LS_SmsRedirectToSmsAppOnEmergencyDescription))
    }
}
