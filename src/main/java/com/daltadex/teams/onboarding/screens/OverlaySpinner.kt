/*
 * A spinner laid over the whole screen on a dimmed background, taking the taps meant for what is
 * under it, while a request runs. Previews OverlaySpinner with no arguments, first in the default frame and then in a 500 by 800
 * dp frame.
 */
package com.daltadex.teams.onboarding.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun OverlaySpinner() {
    Box(
        Modifier.fillMaxSize().background(Color(0x66000000)).clickable(enabled = true, onClick = {}),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun OverlaySpinnerPreview() {
    OverlaySpinner()
}

@Preview(showSystemUi = true, showBackground = true, widthDp = 500, heightDp = 800)
@Composable
private fun OverlaySpinnerTabletPreview() {
    OverlaySpinner()
}
