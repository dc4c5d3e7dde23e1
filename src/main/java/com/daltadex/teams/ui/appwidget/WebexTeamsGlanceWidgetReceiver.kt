/*
 * The broadcast receiver the home screen talks to for the widget: Glance's receiver, serving
 * WebexTeamsGlanceWidget.
 */
package com.daltadex.teams.ui.appwidget

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

class WebexTeamsGlanceWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = WebexTeamsGlanceWidget()
}
