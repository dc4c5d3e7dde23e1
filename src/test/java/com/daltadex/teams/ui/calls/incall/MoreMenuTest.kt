/*
 * INCALL-1: the in-call screen's More opens the more menu sheet with its General and Advanced
 * pages; a reaction chosen there is sent to the call and rises over the screen as a bubble, and
 * the raised hand goes up and shows as "Lower hand" the next time. On a wide screen, where the sheet
 * shows no reactions, its General page's Reactions opens the reactions pop-up, on screen above the
 * controls, where each reaction takes a tap.
 */
package com.daltadex.teams.ui.calls.incall

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import android.provider.Settings
import android.graphics.Color
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import com.daltadex.host.Device
import com.daltadex.teams.ui.calls.incall.reaction.ReactionAnimationLayout
import com.daltadex.stubs.ShadowCallViewModel
import com.daltadex.teams.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.UUID

private fun View.descendants(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).descendants() } } ?: emptyList())

@RunWith(RobolectricTestRunner::class)
class MoreMenuTest {
    @Test
    fun reactionsAndRaisedHandGoToTheCall() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val callId = UUID.randomUUID()
        // With the device's animations off, a reaction shows as a still bubble for a while.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val device = Device()
        InCallActivity.start(app, callId.toString())
        device.settle()

        assertTrue(device.tap("More"))
        assertTrue(device.texts().toString(), "General" in device.texts() && "Advanced" in device.texts())
        // The chosen Advanced tab's title draws in the theme (dark unless picked otherwise): light text.
        assertTrue(device.tap("Advanced"))
        val advanced = device.roots().flatMap { it.descendants() }.filterIsInstance<TextView>().single { it.id == com.daltadex.teams.R.id.tabTitle }
        assertTrue(Color.luminance(advanced.currentTextColor) > 0.5f)
        // It lines up with the General tab's title, in the same letters.
        val general = device.roots().flatMap { it.descendants() }.filterIsInstance<TextView>().single { it.text.toString() == "General" && it.isShown }
        fun middle(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1] + v.height / 2
        assertEquals(middle(general), middle(advanced))
        assertEquals(general.textSize, advanced.textSize)
        assertTrue(device.tap("Thumbs up"))
        assertEquals(listOf("thumbs-up"), ShadowCallViewModel.call(callId).reactions)
        val bubbles = device.roots().flatMap { it.descendants() }.filterIsInstance<ReactionAnimationLayout>().single()
        assertEquals(1, bubbles.childCount)

        assertTrue(device.tap("More"))
        assertTrue(device.tap("Raise hand"))
        assertTrue(ShadowCallViewModel.call(callId).handRaised)
        assertTrue(device.tap("More"))
        assertTrue(device.tap("Lower hand"))
        assertTrue(!ShadowCallViewModel.call(callId).handRaised)
    }

    @Test
    @Config(qualifiers = "w900dp-h1000dp")
    fun onAWideScreenTheGeneralPagesReactionsOpenThePopup() {
        val callId = UUID.randomUUID()
        val device = Device()
        InCallActivity.start(ApplicationProvider.getApplicationContext<Application>(), callId.toString())
        device.settle()

        assertTrue(device.tap("More"))
        assertTrue(device.texts().toString(), device.tap("Reactions"))
        assertTrue(device.texts().toString(), "Send a reaction" in device.texts())
        // The pop-up lies on screen, above the controls, and each of its reactions takes a tap.
        val popup = device.roots().first { it.findViewById<View>(R.id.all_reactions_recycler_view) != null }
        assertTrue(IntArray(2).also { popup.getLocationOnScreen(it) }[1] >= 0)
        assertTrue(device.tap("Thumbs down"))
        assertEquals(listOf("thumbs-down"), ShadowCallViewModel.call(callId).reactions)
    }
}
