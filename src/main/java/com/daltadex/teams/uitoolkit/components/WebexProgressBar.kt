/*
 * The toolkit's circular progress indicators, spinning or showing a fraction done.
 */
package com.daltadex.teams.uitoolkit.components

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

/**
 * Both indicators default to the theme's accent text colour and a 2dp stroke; their size comes
 * only from the caller's modifier.
 */
object WebexProgressBar {
    @Composable
    fun WebexIndeterminateCircularProgressBar(
        modifier: Modifier = Modifier,
        color: Color = WebexTeamsTheme.colors.themeTextColors.themeTextAccentNormal,
        strokeWidth: Dp = 2.dp,
    ) {
        // With no progress given, the Material indicator spins without end, so this suits waits of
        // unknown length.
        CircularProgressIndicator(modifier = modifier, color = color, strokeWidth = strokeWidth)
    }

    /**
     * Shows how much is done as an arc of the circle.
     */
    @Composable
    fun WebexDeterminateCircularProgressBar(
        progress: Float,
        modifier: Modifier = Modifier,
        color: Color = WebexTeamsTheme.colors.themeTextColors.themeTextAccentNormal,
        strokeWidth: Dp = 2.dp,
    ) {
        // Material reads the fraction from 0, an empty circle, to 1, a full one, so a progress of
        // 0.25 draws a quarter arc.
        CircularProgressIndicator(progress = { progress }, modifier = modifier, color = color, strokeWidth = strokeWidth)
    }
}
