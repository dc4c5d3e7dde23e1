/*
 * INCALL-5: in a meeting, the more menu's Advanced page opens the meeting's information, which
 * shows the host and the meeting's number and link as the core holds them, and on its encryption
 * page the end-to-end encrypted media and the meeting's security code; the services page leads on
 * to the services in the meeting and who is connected through them. Copying the meeting's
 * information from the Advanced page puts its link on the clipboard. On a wide screen the meeting's
 * information opens in a popup over the call instead of the sheet, with no services page for a
 * meeting no service takes part in.
 */
package com.daltadex.teams.ui.calls.incall

import android.app.Application
import android.content.ClipboardManager
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCallViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import androidx.fragment.app.FragmentActivity
import com.daltadex.teams.ui.calls.incall.meetinginfo.MeetingInfoBottomSheetFragment
import com.daltadex.teams.ui.calls.incall.meetinginfo.MeetingInfoPopupDialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class MeetingInfoTest {
    @Test
    fun advancedPageShowsTheMeetingsInformation() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val callId = UUID.randomUUID()
        System.setProperty("meeting.services", "Video device gateway: Room 4")
        try {
            ShadowCallViewModel.joinMeeting(callId, "https://meet.example.test/j/2345678901", "Weekly sync", "Ana Host")
                .apply { endToEndEncrypted = true }
        } finally {
            System.clearProperty("meeting.services")
        }
        val device = Device()
        InCallActivity.start(app, callId.toString())
        device.settle()

        assertTrue(device.tap("More"))
        assertTrue(device.tap("Advanced"))
        assertTrue(device.texts().toString(), device.tap("Meeting information"))
        val texts = device.texts()
        assertTrue(texts.toString(), "Ana Host" in texts)
        assertTrue(texts.toString(), "https://meet.example.test/j/2345678901" in texts)

        assertTrue(device.tap("Encryption"))
        val encryption = device.texts()
        assertTrue(encryption.toString(), "Encrypted end to end" in encryption)
        // The sheet shows the whole page: its lines are not cut off at the screen's foot.
        fun View.descendants(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).descendants() } } ?: emptyList())
        val media = device.roots().flatMap { it.descendants() }.filterIsInstance<TextView>().single { it.text.toString() == "Encrypted end to end" }
        val shown = Rect()
        assertTrue(shown.toString(), media.getGlobalVisibleRect(shown) && shown.height() == media.height)
        assertTrue(encryption.toString(), encryption.any { it.matches(Regex("\\d{4} \\d{4} \\d{4}")) })

        assertTrue(device.tap("Services"))
        assertTrue(device.tap("Service and participants details"))
        assertTrue(device.texts().toString(), "Video device gateway: Room 4" in device.texts())
        device.back()
        assertTrue(device.texts().toString(), "Services" !in device.texts())

        assertTrue(device.tap("More"))
        assertTrue(device.tap("Advanced"))
        assertTrue(device.tap("Copy meeting information"))
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text.toString()
        assertTrue(clip, "https://meet.example.test/j/2345678901" in clip)
    }

    @Test
    @Config(qualifiers = "w840dp-h1200dp")
    fun wideScreenShowsTheMeetingsInformationInAPopup() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val callId = UUID.randomUUID()
        ShadowCallViewModel.joinMeeting(callId, "https://meet.example.test/j/3456789012", "Design review", "Bo Host")
        val device = Device()
        InCallActivity.start(app, callId.toString())
        device.settle()

        assertTrue(device.tap("More"))
        assertTrue(device.tap("Advanced"))
        assertTrue(device.tap("Meeting information"))
        assertTrue(device.texts().toString(), "Bo Host" in device.texts())
        // No service takes part in this meeting: no services page.
        assertTrue(device.texts().toString(), "Services" !in device.texts())
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val shown = all((device.current as FragmentActivity).supportFragmentManager)
        assertTrue(shown.any { it is MeetingInfoPopupDialogFragment })
        assertTrue(shown.none { it is MeetingInfoBottomSheetFragment })
    }
}
