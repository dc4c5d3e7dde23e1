/*
 * The home-screen widget. Its state is a Preferences store (signed-in flag, calling licence, queue
 * and forwarding features, the portal address) and WebexTeamsGlanceWidgetContent decides from it
 * what to draw; this class holds the four sizes, the button list and the views the content calls:
 * the logo view with a message, and the small, medium, box and large button layouts. Every button
 * opens the launcher activity with the chosen action in its extras; the forwarding button opens the
 * portal address in a browser when one is stored and the native screen is not asked for. Signing in
 * and out writes whether a user is signed in (and may call) into the state of each widget placed on
 * the home screen, and asks them to draw again (updateSignedIn).
 */
package com.daltadex.teams.ui.appwidget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.appwidget.updateAll
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.state.GlanceStateDefinition
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.daltadex.teams.R
import com.daltadex.teams.WebexLauncherActivity
import kotlinx.coroutines.runBlocking

class WebexTeamsGlanceWidget : GlanceAppWidget() {

    /** One button: its icon, its label (also the content description) and what tapping opens. */
    data class WidgetButtonItem(val resId: Int, val label: String, val intent: Intent)

    override val sizeMode = SizeMode.Responsive(setOf(SMALL, MEDIUM, BOX, LARGE))

    override val stateDefinition: GlanceStateDefinition<*> = PreferencesGlanceStateDefinition

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent { WebexTeamsGlanceWidgetContent(this)() }
    }

    /**
     * Dial pad, voicemail and call history always; call queues and forwarding when the features
     * are on. Box needs three buttons, and the three fixed ones make sure it has them.
     */
    fun getButtonResources(
        context: Context,
        hasQueues: Boolean,
        hasForwarding: Boolean,
        launchNative: Boolean,
        alwaysRedirectUrl: String
    ): List<WidgetButtonItem> {
        val buttons = mutableListOf(
            item(context, R.drawable.ic_widget_dialpad, R.string.widget_dial_pad, ACTION_DIAL_PAD),
            item(context, R.drawable.ic_widget_voicemail, R.string.widget_voicemail, ACTION_VOICEMAIL),
            item(context, R.drawable.ic_widget_call_history, R.string.widget_call_history, ACTION_CALL_HISTORY)
        )
        if (hasQueues) {
            buttons += item(context, R.drawable.ic_widget_queues, R.string.widget_call_queues, ACTION_CALL_QUEUES)
        }
        if (hasForwarding) {
            buttons += if (alwaysRedirectUrl.isNotEmpty() && !launchNative) {
                WidgetButtonItem(
                    R.drawable.ic_widget_forward,
                    context.getString(R.string.widget_call_forwarding),
                    Intent(Intent.ACTION_VIEW, Uri.parse(alwaysRedirectUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } else {
                item(context, R.drawable.ic_widget_forward, R.string.widget_call_forwarding, ACTION_CALL_FORWARDING)
            }
        }
        return buttons
    }

    private fun item(context: Context, resId: Int, labelId: Int, action: String) = WidgetButtonItem(
        resId,
        context.getString(labelId),
        Intent(context, WebexLauncherActivity::class.java)
            .putExtra(EXTRA_WIDGET_ACTION, action)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )

    @Composable
    fun LogoView(message: String, size: DpSize) {
        Column(
            modifier = frame(size),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            with(LogoViewContent(message)) { Content() }
        }
    }

    @Composable
    fun WebexWidgetImageButton(modifier: GlanceModifier, item: WidgetButtonItem, size: Dp) {
        Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            WebexWidgetImageButtonContent(item, size, actionStartActivity(item.intent)).Content()
        }
    }

    @Composable
    fun WebexWidgetButtonWithLabel(modifier: GlanceModifier, item: WidgetButtonItem, size: Dp, maxLines: Int = 1) {
        Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            WebexWidgetImageButtonContent(item, size, actionStartActivity(item.intent)).Content()
            Text(
                text = item.label,
                maxLines = maxLines,
                style = TextStyle(
                    color = textColor(),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
            )
        }
    }

    @Composable
    fun SmallWidget(buttons: List<WidgetButtonItem>) {
        Row(modifier = frame(SMALL), verticalAlignment = Alignment.CenterVertically) {
            with(SmallWidgetRow(buttons, this@WebexTeamsGlanceWidget)) { Content() }
        }
    }

    @Composable
    fun MediumWidget(buttons: List<WidgetButtonItem>) {
        Row(modifier = frame(MEDIUM), verticalAlignment = Alignment.CenterVertically) {
            with(MediumWidgetRow(buttons, this@WebexTeamsGlanceWidget)) { Content() }
        }
    }

    @Composable
    fun BoxWidget(buttons: List<WidgetButtonItem>) {
        Column(modifier = frame(BOX), verticalAlignment = Alignment.CenterVertically) {
            Row(modifier = GlanceModifier.fillMaxWidth()) {
                with(BoxWidgetFirstRow(buttons, this@WebexTeamsGlanceWidget)) { Content() }
            }
            Row(modifier = GlanceModifier.fillMaxWidth()) {
                with(BoxWidgetSecondRow(buttons, this@WebexTeamsGlanceWidget)) { Content() }
            }
        }
    }

    @Composable
    fun LargeWidget(buttons: List<WidgetButtonItem>) {
        Row(modifier = frame(LARGE), verticalAlignment = Alignment.CenterVertically) {
            with(LargeWidgetRow(buttons, this@WebexTeamsGlanceWidget)) { Content() }
        }
    }

    @Composable
    private fun frame(size: DpSize): GlanceModifier =
        GlanceModifier.fillMaxSize().padding(8.dp).background(
            ColorProvider(Color(LocalContext.current.resources.getColor(R.color.widget_background, LocalContext.current.theme)))
        )

    @Composable
    private fun textColor() = ColorProvider(
        Color(LocalContext.current.resources.getColor(R.color.theme_text_secondary_normal_ldt, LocalContext.current.theme))
    )

    companion object {
        val SMALL = DpSize(180.dp, 80.dp)
        val MEDIUM = DpSize(250.dp, 80.dp)
        val BOX = DpSize(180.dp, 180.dp)
        val LARGE = DpSize(320.dp, 110.dp)

        const val EXTRA_WIDGET_ACTION = "widget_action"
        const val ACTION_DIAL_PAD = "dial_pad"
        const val ACTION_VOICEMAIL = "voicemail"
        const val ACTION_CALL_HISTORY = "call_history"
        const val ACTION_CALL_QUEUES = "call_queues"
        const val ACTION_CALL_FORWARDING = "call_forwarding"

        /**
         * Writes whether a user is signed in and whether their account may call into the state of
         * each widget the home screen shows (before returning, as a sign-out ends the process), and
         * asks the home screen to draw them again.
         */
        fun updateSignedIn(context: Context, signedIn: Boolean, callingLicense: Boolean) {
            val receiver = ComponentName(context, WebexTeamsGlanceWidgetReceiver::class.java)
            val ids = AppWidgetManager.getInstance(context)?.getAppWidgetIds(receiver) ?: return
            if (ids.isEmpty()) return
            val glanceIds = GlanceAppWidgetManager(context)
            runBlocking {
                ids.forEach { id ->
                    updateAppWidgetState(context, glanceIds.getGlanceIdBy(id)) {
                        it[booleanPreferencesKey("authenticated")] = signedIn
                        it[booleanPreferencesKey("calling-license")] = callingLicense
                    }
                }
                // Drawing again runs in the widget library's background work, which a host may not offer.
                runCatching { WebexTeamsGlanceWidget().updateAll(context) }
            }
        }
    }
}
