/*
 * INCALL-9: a meeting's Share lists the user's cloud-stored files; the one picked shows its page in
 * the call screen's share area, with the preparing line until the page has loaded. The file is a
 * share of the call: Stop sharing ends it and closes its page.
 */
package com.daltadex.teams.ui.calls.incall

import android.app.Application
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCallViewModel
import com.daltadex.teams.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ShareEcmTest {
    @After
    fun clearFiles() {
        System.clearProperty("ecm.files")
    }

    /** A joined meeting's call screen, the user's cloud storage holding two files. */
    private fun meetingScreen(): Device {
        val callId = UUID.randomUUID()
        ShadowCallViewModel.joinMeeting(callId, "https://meet.example.test/j/1234567890", "Review", "Ana Host")
        val device = Device()
        InCallActivity.start(ApplicationProvider.getApplicationContext<Application>(), callId.toString())
        device.settle()
        System.setProperty("ecm.files", "https://files.example.test/plan.pdf,https://files.example.test/budget.xlsx")
        return device
    }

    @Test
    fun filePickedFromShareShowsItsPageOnceLoaded() {
        val device = meetingScreen()
        assertTrue(device.tap("Share"))
        assertTrue(device.texts().toString(), "budget.xlsx" in device.texts())
        assertTrue(device.tap("plan.pdf"))
        val page = device.current!!.findViewById<WebView>(R.id.ecm_webview)
        assertEquals("https://files.example.test/plan.pdf", shadowOf(page).lastLoadedUrl)
        assertTrue(device.texts().toString(), "Preparing to share" in device.texts())

        shadowOf(page).webViewClient.onPageFinished(page, "https://files.example.test/plan.pdf")
        device.settle()
        assertFalse(device.texts().toString(), "Preparing to share" in device.texts())
    }

    /** A shared file shows Stop sharing; Stop sharing closes it, the meeting goes on, and another file can be shared. */
    @Test
    fun aSharedFileIsStoppedAndAnotherSharedAfter() {
        val device = meetingScreen()
        assertTrue(device.tap("Share"))
        assertTrue(device.tap("plan.pdf"))
        assertTrue(device.texts().toString(), "Stop sharing" in device.texts())

        assertTrue(device.tap("Stop sharing"))
        assertEquals(null, device.current!!.findViewById<WebView>(R.id.ecm_webview))
        assertFalse(device.texts().toString(), "Stop sharing" in device.texts())
        assertTrue(device.texts().toString(), "In meeting" in device.texts())

        assertTrue(device.tap("Share"))
        assertTrue(device.tap("budget.xlsx"))
        assertEquals("https://files.example.test/budget.xlsx", shadowOf(device.current!!.findViewById<WebView>(R.id.ecm_webview)).lastLoadedUrl)
        assertTrue(device.texts().toString(), "Stop sharing" in device.texts())
    }

    @Test
    fun aSharedFilesPageStaysShownAfterTheDeviceTurns() {
        val device = meetingScreen()
        assertTrue(device.tap("Share"))
        assertTrue(device.tap("plan.pdf"))
        device.rotate()
        val page = device.current!!.findViewById<WebView>(R.id.ecm_webview)
        assertTrue("page: $page", page != null && page.isShown)
    }
}
