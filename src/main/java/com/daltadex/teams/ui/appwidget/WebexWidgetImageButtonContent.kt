/*
 * Renders one square image button. The icon comes from the item's drawable resource, the item's
 * label is the content description, and tapping runs the action the caller supplies.
 */
package com.daltadex.teams.ui.appwidget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.layout.size

class WebexWidgetImageButtonContent(
    private val item: WebexTeamsGlanceWidget.WidgetButtonItem,
    private val size: Dp,
    private val action: Action
) {
    @Composable
    fun Content() {
        // size applies the same dp to width and height, so 56 dp gives a 56 by 56 square.
        Image(
            provider = ImageProvider(item.resId),
            contentDescription = item.label,
            modifier = GlanceModifier
                .size(size)
                .clickable(action),
        )
    }
}
