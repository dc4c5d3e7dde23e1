/*
 * INCALL-1: the in-call screen's More opens the more menu sheet with its General and Advanced
 * pages; a reaction chosen there is sent to the call, and the raised hand goes up and shows as
 * "Lower hand" the next time.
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
class MoreMenuTest {
    @Test
    fun reactionsAndRaisedHandGoToTheCall() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val callId = UUID.randomUUID()
        val device = Device()
        InCallActivity.start(app, callId.toString())
        device.settle()

        assertTrue(device.tap("More"))
        assertTrue(device.texts().toString(), "General" in device.texts() && "Advanced" in device.texts())
        assertTrue(device.tap("Thumbs up"))
        assertEquals(listOf("thumbs-up"), ShadowCallViewModel.call(callId).reactions)

        assertTrue(device.tap("More"))
        assertTrue(device.tap("Raise hand"))
        assertTrue(ShadowCallViewModel.call(callId).handRaised)
        assertTrue(device.tap("More"))
        assertTrue(device.tap("Lower hand"))
        assertTrue(!ShadowCallViewModel.call(callId).handRaised)
    }
}
