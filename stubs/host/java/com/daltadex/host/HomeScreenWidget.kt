/*
 * The home screen's widget host, for the start program: the app's widget is placed on the home
 * screen as the program starts (at its medium size, four cells by one), and is drawn from the state
 * the app keeps for it, as the home screen draws it. `widget` prints its texts (and the descriptions
 * of its pictures); `widget tap TEXT` taps its button (or logo) that shows TEXT or is described so,
 * which sends what the app put behind it (its launcher, with the button's action).
 */
package com.daltadex.host

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.compose
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import com.daltadex.teams.ui.appwidget.WebexTeamsGlanceWidget
import com.daltadex.teams.ui.appwidget.WebexTeamsGlanceWidgetReceiver
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

object HomeScreenWidget {
    private const val ID = 1
    private val app get() = RuntimeEnvironment.getApplication()

    /** The user places the app's widget on the home screen. */
    fun place() {
        val receiver = ComponentName(app, WebexTeamsGlanceWidgetReceiver::class.java)
        val home = shadowOf(AppWidgetManager.getInstance(app))
        home.addInstalledProvider(AppWidgetProviderInfo().apply { provider = receiver })
        home.bindAppWidgetId(ID, receiver)
    }

    /** The widget as the home screen draws it now, from its stored state. */
    private fun draw(): View = runBlocking {
        val id = GlanceAppWidgetManager(app).getGlanceIdBy(ID)
        val state = getAppWidgetState(app, PreferencesGlanceStateDefinition, id)
        WebexTeamsGlanceWidget().compose(app, id, size = WebexTeamsGlanceWidget.MEDIUM, state = state).apply(app, FrameLayout(app))
    }

    /** Each text and picture description the widget shows, with its view. */
    private fun labelled(v: View): List<Pair<String, View>> {
        val own = listOfNotNull((v as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }, v.contentDescription?.toString()).map { it to v }
        return own + if (v is ViewGroup) (0 until v.childCount).flatMap { labelled(v.getChildAt(it)) } else emptyList()
    }

    fun texts(): List<String> = labelled(draw()).map { it.first }.distinct()

    /** Taps what shows [text] (the nearest view around it that takes a tap); false when nothing does. */
    fun tap(text: String): Boolean {
        var v: View? = labelled(draw()).firstOrNull { it.first == text }?.second
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        return v?.performClick() == true
    }
}
