/*
 * Places every given button in one row as a 56 dp labeled button with equal weight. It omits the
 * trailing argument that LargeWidgetRow passes as 2.
 */
package com.daltadex.teams.ui.appwidget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.RowScope

class MediumWidgetRow(
    private val buttons: List<WebexTeamsGlanceWidget.WidgetButtonItem>,
    private val widget: WebexTeamsGlanceWidget
) {
    @Composable
    fun RowScope.Content() {
        buttons.forEach {
            widget.WebexWidgetButtonWithLabel(
                GlanceModifier.defaultWeight(),
                it,
                56.dp
            )
        }
    }
}
