/*
 * INCALL-8: an app someone shares with everyone in the meeting is offered in a dialog; Open shows
 * the app's page in the call screen's app pane, which closes when the sharing stops or its Back
 * arrow is tapped. Not now
 * leaves the call screen as it was, and the offer does not come back when the screen is drawn again.
 */
package com.daltadex.teams.ui.calls.incall

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCallViewModel
import com.daltadex.teams.ui.views.CustomAppWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class EmbeddedAppTest {
    private fun appPage(device: Device): CustomAppWebView? {
        fun find(v: View): CustomAppWebView? = v as? CustomAppWebView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return device.roots().firstNotNullOfOrNull { find(it) }
    }

    private fun meeting(): Pair<Device, UUID> {
        val callId = UUID.randomUUID()
        ShadowCallViewModel.joinMeeting(callId, "https://meet.example.test/j/2345678901", "Planning", "Ana Host")
        val device = Device()
        InCallActivity.start(ApplicationProvider.getApplicationContext<Application>(), callId.toString())
        device.settle()
        return device to callId
    }

    @Test
    fun sharedAppOpensInThePaneAndClosesWhenSharingStops() {
        val (device, callId) = meeting()
        val instance = ShadowCallViewModel.shareEmbeddedApp(callId, "Ana Host", "Team poll", "https://apps.example.test/poll")
        device.settle()
        assertTrue(device.texts().toString(), "Ana Host shared Team poll" in device.texts())

        assertTrue(device.tap("Open"))
        assertTrue(device.texts().toString(), "Team poll" in device.texts())
        assertEquals("https://apps.example.test/poll", shadowOf(appPage(device)).lastLoadedUrl)
        // A turn of the device keeps the app's page in its pane.
        device.rotate()
        assertTrue(device.texts().toString(), "Team poll" in device.texts())

        ShadowCallViewModel.stopEmbeddedApp(callId, instance)
        device.settle()
        assertNull(appPage(device))
    }

    @Test
    fun backArrowClosesTheAppPane() {
        val (device, callId) = meeting()
        ShadowCallViewModel.shareEmbeddedApp(callId, "Ana Host", "Team poll", "https://apps.example.test/poll")
        device.settle()
        assertTrue(device.tap("Open"))
        assertTrue(device.tap("Back"))
        assertNull(appPage(device))
        assertTrue(device.texts().toString(), "Connected" in device.texts())
    }

    @Test
    fun notNowLeavesTheCallScreen() {
        val (device, callId) = meeting()
        ShadowCallViewModel.shareEmbeddedApp(callId, "Ana Host", "Team poll", "https://apps.example.test/poll")
        device.settle()
        assertTrue(device.tap("Not now"))
        assertFalse(device.texts().toString(), "Ana Host shared Team poll" in device.texts())
        assertNull(appPage(device))
        // Back from the whiteboards (which take the call screen's place on a phone), the offer stays declined.
        assertTrue(device.tap("More"))
        assertTrue(device.tap("Whiteboard"))
        device.back()
        assertTrue(device.texts().toString(), "Not now" !in device.texts() && "Connected" in device.texts())
    }
}
