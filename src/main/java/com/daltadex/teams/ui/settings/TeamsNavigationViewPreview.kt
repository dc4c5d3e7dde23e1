/*
 * Preview composable that applies WebexTeamsTheme to empty content, so it renders only the theme.
 */
package com.daltadex.teams.ui.settings

import androidx.compose.runtime.Composable

import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

/**
 * Compose preview wrapped in [WebexTeamsTheme].
 */
@Composable
fun Preview() {
    WebexTeamsTheme {
    }
}
