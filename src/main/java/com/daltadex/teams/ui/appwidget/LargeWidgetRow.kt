/*
 * Lays out every given button in one row as a 64 dp labeled button. Each has equal weight, so the
 * row width is split evenly. An empty list draws nothing.
 */
package com.daltadex.teams.ui.appwidget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.RowScope

class LargeWidgetRow(
    private val buttons: List<WebexTeamsGlanceWidget.WidgetButtonItem>,
    private val widget: WebexTeamsGlanceWidget
) {
    @Composable
    fun RowScope.Content() {
        buttons.forEach {
            widget.WebexWidgetButtonWithLabel(
                GlanceModifier.defaultWeight(),
                it,
                64.dp,
                2
            )
        }
    }
}
