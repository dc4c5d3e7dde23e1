/*
 * Holds one space indicator's type, icon drawable, description string resource and tint for
 * drawing and click reporting.
 */
package com.daltadex.teams.ui.messages.nativemessages.composeview

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

data class SpaceIndicator(
    val type: SpaceIndicatorType,
    @DrawableRes val iconResId: Int,
    @StringRes val contentDescription: Int,
    val tint: Color
)
