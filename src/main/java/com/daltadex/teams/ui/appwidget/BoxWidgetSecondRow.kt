/*
 * Draws the lower row of the box layout as 56 dp image buttons that share the row width by weight.
 * Entry 1 is always drawn, so the list needs at least two items.
 */
package com.daltadex.teams.ui.appwidget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.RowScope

class BoxWidgetSecondRow(
    private val buttons: List<WebexTeamsGlanceWidget.WidgetButtonItem>,
    private val widget: WebexTeamsGlanceWidget
) {
    @Composable
    fun RowScope.Content() {
        // Second row: buttons[1] and buttons[3]
        widget.WebexWidgetImageButton(
            GlanceModifier.defaultWeight(),
            buttons[1],
            56.dp
        )
        // Entry 3 is drawn only when a fourth button exists. With exactly three buttons, this row
        // holds a single button that takes the whole width.
        if (buttons.size > 3) {
            widget.WebexWidgetImageButton(
                GlanceModifier.defaultWeight(),
                buttons[3],
                56.dp
            )
        }
    }
}
