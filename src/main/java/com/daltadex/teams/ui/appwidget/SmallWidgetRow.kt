/*
 * Draws unlabeled 56 dp image buttons in one row, sharing the width equally.
 */
package com.daltadex.teams.ui.appwidget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.RowScope

class SmallWidgetRow(
    private val buttons: List<WebexTeamsGlanceWidget.WidgetButtonItem>,
    private val widget: WebexTeamsGlanceWidget
) {
    @Composable
    fun RowScope.Content() {
        // take(3) caps the row at three buttons and also accepts shorter lists. With two buttons,
        // both are drawn and each gets half the width.
        buttons.take(3).forEach {
            widget.WebexWidgetImageButton(
                GlanceModifier.defaultWeight(),
                it,
                56.dp
            )
        }
    }
}
