/*
 * INCALL-9: a cloud-stored file shared into a call shows its page in the call screen's share area,
 * with the preparing line until the page has loaded.
 */
package com.daltadex.teams.ui.calls.incall

import android.app.Application
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import com.daltadex.host.Device
import com.daltadex.scf.commonhead.models.StagedFile
import com.daltadex.scf.commonhead.models.StagedFileDataType
import com.daltadex.stubs.ShadowCallViewModel
import com.daltadex.teams.R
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
    @Test
    fun sharedFileShowsItsPageOnceLoaded() {
        val callId = UUID.randomUUID()
        ShadowCallViewModel.joinMeeting(callId, "https://meet.example.test/j/1234567890", "Review", "Ana Host")
        val device = Device()
        InCallActivity.start(ApplicationProvider.getApplicationContext<Application>(), callId.toString())
        device.settle()
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val screen = all((device.current as FragmentActivity).supportFragmentManager).filterIsInstance<InCallFragment>().single()

        val file = StagedFile().apply {
            dataType = StagedFileDataType.ECM_Box
            fileFullPath = "https://files.example.test/plan.pdf"
        }
        screen.shareEcmFile(file)
        device.settle()
        val page = device.current!!.findViewById<WebView>(R.id.ecm_webview)
        assertEquals("https://files.example.test/plan.pdf", shadowOf(page).lastLoadedUrl)
        assertTrue(device.texts().toString(), "Preparing to share" in device.texts())

        shadowOf(page).webViewClient.onPageFinished(page, file.fileFullPath)
        device.settle()
        assertFalse(device.texts().toString(), "Preparing to share" in device.texts())
    }
}
