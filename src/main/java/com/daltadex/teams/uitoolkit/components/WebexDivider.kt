/*
 * The toolkit's dividers: a one-pixel line in the primary or the secondary separator colour.
 */
package com.daltadex.teams.uitoolkit.components

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

/**
 * Two horizontal rules that differ only in the separator colour they read from WebexTeamsTheme.
 * Each is one dp thick, so its pixel thickness grows with screen density (two pixels at density
 * 2.0), and the caller's modifier adds any padding or inset.
 */
object WebexDivider {
    @Composable
    fun PrimaryDivider(modifier: Modifier = Modifier) {
        HorizontalDivider(modifier = modifier, thickness = 1.dp, color = WebexTeamsTheme.colors.separatorColors.separatorPrimary)
    }

    @Composable
    fun SecondaryDivider(modifier: Modifier = Modifier) {
        HorizontalDivider(modifier = modifier, thickness = 1.dp, color = WebexTeamsTheme.colors.separatorColors.separatorSecondary)
    }
}
