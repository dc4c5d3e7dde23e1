/*
 * Test helper: shows the settings graph (or one settings screen) in an activity, as the main
 * activity's pane would, and reads and drives its content, Compose or Views: texts, taps on a text
 * or a Compose test tag (the nearest clickable node or view up from it). It restarts Compose's dispatch first, as
 * Device does.
 */
package com.daltadex.teams.ui.settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.daltadex.host.Device
import com.daltadex.teams.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class SettingsScreen(
    activityClass: Class<out FragmentActivity> = FragmentActivity::class.java,
    val fragment: Fragment = NavHostFragment.create(R.xml.settings_nav),
) {
    // An earlier test may have left Compose's dispatcher waiting on a dropped post (see Device). A screen
    // that animates asks for frame after frame: frames come as the clock moves, as on Device.
    init {
        Device.restartComposeDispatch()
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
    }

    val activity: FragmentActivity = Robolectric.buildActivity(activityClass).setup().get()

    init {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).setPrimaryNavigationFragment(fragment).commitNow()
        settle()
    }

    fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    private fun nodes(): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun views(v: View) {
            if (!v.isShown) return
            (v as? ViewRootForTest)?.semanticsOwner?.let { owner ->
                fun walk(n: SemanticsNode) { out.add(n); n.children.forEach(::walk) }
                walk(owner.unmergedRootSemanticsNode)
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i))
        }
        views(activity.window.decorView)
        return out
    }

    private fun textViews(): List<TextView> {
        val out = ArrayList<TextView>()
        fun views(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotEmpty()) out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i))
        }
        views(activity.window.decorView)
        return out
    }

    fun texts(): List<String> =
        nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } + textViews().map { it.text.toString() }

    /** Clicks the node that shows [text] or carries a test tag starting with it. */
    fun tap(text: String) {
        textViews().firstOrNull { it.text.toString() == text }?.let { view ->
            var target: View? = view
            while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
            (target ?: view).performClick()
            settle()
            return
        }
        val node = nodes().firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
                n.config.getOrNull(SemanticsProperties.TestTag)?.startsWith(text) == true
        } ?: error("nothing shows $text: ${texts()}")
        var target: SemanticsNode? = node
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        (target ?: error("$text is not clickable")).config[SemanticsActions.OnClick].action?.invoke()
        settle()
    }
}
