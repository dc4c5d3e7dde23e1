/*
 * INCALL-11: over a file the user shares in a call, the annotation toolbar's tools open their
 * menu lists; a pick goes to the core and comes back marked in the list.
 */
package com.daltadex.teams.ui.calls.incall

import android.app.Application
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import com.daltadex.host.Device
import com.daltadex.scf.commonhead.models.StagedFile
import com.daltadex.scf.commonhead.models.StagedFileDataType
import com.daltadex.stubs.ShadowAnnotationPresenterViewModel
import com.daltadex.stubs.ShadowCallViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
// A tall phone, so that the call screen's control panel leaves the share room to show.
@Config(qualifiers = "w411dp-h1400dp")
class AnnotationToolbarTest {
    private val callId = UUID.randomUUID()
    private val device = Device()

    private fun shareFile() {
        ShadowCallViewModel.joinMeeting(callId, "https://meet.example.test/j/1234567890", "Review", "Ana Host")
        InCallActivity.start(ApplicationProvider.getApplicationContext<Application>(), callId.toString())
        device.settle()
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val screen = all((device.current as FragmentActivity).supportFragmentManager).filterIsInstance<InCallFragment>().single()
        screen.shareEcmFile(StagedFile().apply {
            dataType = StagedFileDataType.ECM_Box
            fileFullPath = "https://files.example.test/plan.pdf"
        })
        device.settle()
    }

    /** The color row of the open menu with this color. */
    private fun swatch(color: String): View =
        device.roots().flatMap { root -> ArrayList<View>().also { root.findViewsWithText(it, color, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) } }.single()

    @Test
    fun penColorPickedInTheToolbarReachesTheCore() {
        shareFile()
        assertTrue(device.tap("Pen"))
        assertTrue(device.texts().toString(), "Highlighter" in device.texts())

        assertTrue(device.tap("#1E88E5"))
        assertEquals("#1E88E5", ShadowAnnotationPresenterViewModel.pen(callId).color.color)
        assertTrue(swatch("#1E88E5").isSelected)
    }

    @Test
    fun textToolColorIsTheTextToolsNotThePens() {
        shareFile()
        device.tap("Text")
        device.tap("#43A047")
        assertEquals("#43A047", ShadowAnnotationPresenterViewModel.textColor(callId).color)
        assertEquals("#E53935", ShadowAnnotationPresenterViewModel.pen(callId).color.color)
    }
}
