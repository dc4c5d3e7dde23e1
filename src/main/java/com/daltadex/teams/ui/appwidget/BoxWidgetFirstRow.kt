/*
 * Draws one row of two equally weighted 56 dp image buttons, handing each one to the widget's
 * image-button helper.
 */
package com.daltadex.teams.ui.appwidget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.RowScope

class BoxWidgetFirstRow(
    private val buttons: List<WebexTeamsGlanceWidget.WidgetButtonItem>,
    private val widget: WebexTeamsGlanceWidget
) {
    @Composable
    fun RowScope.Content() {
        // First row: buttons[0] and buttons[2]
        widget.WebexWidgetImageButton(
            GlanceModifier.defaultWeight(),
            buttons[0],
            56.dp
        )
        // Index 2 throws unless the list holds at least three buttons. BoxWidgetSecondRow draws
        // index 1, so the two rows interleave the list between them.
        widget.WebexWidgetImageButton(
            GlanceModifier.defaultWeight(),
            buttons[2],
            56.dp
        )
    }
}
