/*
 * INCALL-10: in a meeting, the call screen's Whiteboard control opens the meeting's whiteboard picker, which
 * lists the user's boards; its plus button makes a new board and opens it for everyone, and the call
 * screen then says a whiteboard is open. A board tapped in the list is previewed and opened for
 * everyone from there. The list toggles between a list and a grid, and its banner goes when dismissed.
 */
package com.daltadex.teams.ui.calls.incall

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.daltadex.host.Device
import com.daltadex.teams.ui.calls.incall.moremenu.MoreMenuBottomSheetFragment
import com.daltadex.stubs.ShadowCallViewModel
import com.daltadex.stubs.ShadowWhiteboardPickerViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class MeetingWhiteboardsTest {
    private fun openPicker(): Pair<Device, UUID> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val callId = UUID.randomUUID()
        ShadowCallViewModel.joinMeeting(callId, "https://meet.example.test/j/4567890123", "Planning", "Ana Host")
        val device = Device()
        InCallActivity.start(app, callId.toString())
        device.settle()
        assertTrue(device.texts().toString(), device.tap("Whiteboard"))
        return device to callId
    }

    @Test
    fun newWhiteboardOpensForEveryone() {
        val (device, callId) = openPicker()
        assertTrue(device.texts().toString(), "Whiteboards" in device.texts() && "No whiteboards yet" in device.texts())

        assertTrue(device.tap("New whiteboard"))
        assertEquals("Whiteboard 1", ShadowWhiteboardPickerViewModel.openForAll(callId.toString())?.primaryLabel)
        assertTrue(device.texts().toString(), "Whiteboard open for everyone" in device.texts())
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val shown = all((device.current as FragmentActivity).supportFragmentManager)
        assertTrue(shown.toString(), shown.none { it is MoreMenuBottomSheetFragment })
    }

    @Test
    fun listShowsTheUsersBoardsAsAListOrAGrid() {
        val (device, _) = openPicker()
        device.tap("New whiteboard")
        assertTrue(device.tap("Whiteboard"))
        assertTrue(device.texts().toString(), "Whiteboard 1" in device.texts())

        assertTrue(device.tap("Show as a grid"))
        assertTrue(device.texts().toString(), "Whiteboard 1" in device.texts())
        assertTrue(device.tap("Show as a list"))

        val banner = "A whiteboard you open here is shared with everyone in the meeting."
        assertTrue(banner in device.texts())
        assertTrue(device.tap("Close"))
        assertTrue(device.texts().toString(), banner !in device.texts())
    }

    @Test
    fun tappedBoardIsPreviewedAndOpensForEveryone() {
        val (device, callId) = openPicker()
        device.tap("New whiteboard")
        device.tap("Whiteboard")
        device.tap("New whiteboard")
        assertTrue(device.tap("Whiteboard"))
        assertTrue(device.texts().toString(), device.tap("Whiteboard 1"))
        assertTrue(device.texts().toString(), device.tap("Open for everyone"))
        assertEquals("Whiteboard 1", ShadowWhiteboardPickerViewModel.openForAll(callId.toString())?.primaryLabel)
    }
}
