/*
 * Previews OverlaySpinner with no arguments, first in the default frame and then in a 500 by 800
 * dp frame.
 */
package com.daltadex.teams.onboarding.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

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
