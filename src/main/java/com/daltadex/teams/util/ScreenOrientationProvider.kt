/*
 * The screen orientations a preview is drawn in: portrait, then landscape.
 */
package com.daltadex.teams.util

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class ScreenOrientationProvider : PreviewParameterProvider<Int> {
    override val values: Sequence<Int> = sequenceOf(Configuration.ORIENTATION_PORTRAIT, Configuration.ORIENTATION_LANDSCAPE)
}
