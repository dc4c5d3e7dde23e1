/*
 * Draws a drawable resource as a tinted icon inside a box; the null content description leaves it
 * out of accessibility announcements.
 */
package com.daltadex.teams.ui.widget

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

@Composable
internal fun BoxScope.AvatarWithIndicatorsIcon(drawableRes: Int, tintColor: Color) {
    Icon(
        painter = painterResource(id = drawableRes),
        contentDescription = null,
        tint = tintColor,
    )
}
