/*
 * INCALL-6: in a meeting, the more menu's Advanced page opens the meeting's options; a toggled
 * option changes the meeting only once Apply is tapped (each tap flips the switch it shows), and
 * Apply closes the screen.
 */
package com.daltadex.teams.ui.calls.incall

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCallViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class MeetingOptionsTest {
    @Test
    fun toggledOptionIsAppliedToTheMeeting() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val callId = UUID.randomUUID()
        val meeting = ShadowCallViewModel.joinMeeting(callId, "2345678901", "Weekly sync", "Ana Host")
            .apply { options["Lock meeting"] = false; options["Allow attendees to unmute"] = true }
        val device = Device()
        InCallActivity.start(app, callId.toString())
        device.settle()

        assertTrue(device.tap("More"))
        assertTrue(device.tap("Advanced"))
        assertTrue(device.texts().toString(), device.tap("Meeting options"))
        assertTrue(device.texts().toString(), "Allow attendees to unmute" in device.texts())
        assertTrue(device.tap("Lock meeting"))
        assertEquals(false, meeting.options["Lock meeting"])
        // A switch tapped twice is back where it was: each tap flips the value the row shows.
        assertTrue(device.tap("Allow attendees to unmute"))
        assertTrue(device.tap("Allow attendees to unmute"))

        assertTrue(device.tap("Apply"))
        assertEquals(true, meeting.options["Lock meeting"])
        assertEquals(true, meeting.options["Allow attendees to unmute"])
        assertTrue(device.texts().toString(), "Lock meeting" !in device.texts())
    }
}
