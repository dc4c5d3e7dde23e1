/*
 * INCALL-2: a call put on hold shows the hold screen in the control panel's place; its resume is
 * refused with an alert while a call of the phone's own dialer is in progress, and resumes the call
 * in the core once that call is over.
 */
package com.daltadex.teams.ui.calls.incall

import android.app.Application
import android.media.AudioManager
import androidx.test.core.app.ApplicationProvider
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCallViewModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class HoldCallTest {
    @Test
    fun resumeWaitsForThePhonesOwnCallToEnd() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val audioManager = app.getSystemService(AudioManager::class.java)
        val callId = UUID.randomUUID()
        val device = Device()
        InCallActivity.start(app, callId.toString())
        device.settle()
        assertTrue(device.tap("Hold"))
        assertTrue(ShadowCallViewModel.call(callId).onHold)
        assertFalse(device.texts().toString(), "Mute" in device.texts())

        audioManager.mode = AudioManager.MODE_IN_CALL
        assertTrue(device.tap("Resume"))
        assertTrue(device.texts().toString(), "Can't resume the call" in device.texts())
        assertTrue(ShadowCallViewModel.call(callId).onHold)
        assertTrue(device.tap("OK"))

        audioManager.mode = AudioManager.MODE_NORMAL
        assertTrue(device.tap("Resume"))
        assertFalse(ShadowCallViewModel.call(callId).onHold)
        assertTrue(device.texts().toString(), "Connected" in device.texts())
    }
}
