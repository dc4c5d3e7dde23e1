/*
 * INCALL-12: a call that runs on a paired device shows that device's name on the in-call screen (a
 * call started while a room device is paired runs on it);
 * a guest who joins a locked meeting waits in its lobby, sees the meeting's title and can notify
 * the host, turn the camera on, and step away and come back.
 */
package com.daltadex.teams.ui.calls.incall

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.daltadex.host.Device
import com.daltadex.scf.commonhead.models.DeviceImageType
import com.daltadex.stubs.ShadowCallViewModel
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowDeviceConnectedViewModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class PairedDeviceAndLobbyTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun callOnPairedDeviceShowsTheDevice() {
        val callId = UUID.randomUUID()
        ShadowCallViewModel.runOnDevice(callId, "Room 4 desk", DeviceImageType.DeskPro)
        val device = Device()
        InCallActivity.start(app, callId.toString())
        device.settle()

        assertTrue(device.texts().toString(), "Room 4 desk" in device.texts())
    }

    @Test
    fun aCallStartedWithARoomDevicePairedRunsOnIt() {
        ShadowCoreFramework.preferences(app).edit().putString(ShadowDeviceConnectedViewModel.PAIRED_DEVICE, "Board Room").commit()
        val device = Device()
        InCallActivity.start(app, UUID.randomUUID().toString())
        device.settle()

        assertTrue(device.texts().toString(), "Board Room" in device.texts())
    }

    @Test
    fun lockedMeetingKeepsTheGuestInTheLobby() {
        val callId = UUID.randomUUID()
        val meeting = ShadowCallViewModel.joinMeeting(callId, "2345678901", "Weekly sync", "Ana Host")
        meeting.options["Lock meeting"] = true
        meeting.participants.add("Bo Lee")
        val device = Device()
        InCallActivity.start(app, callId.toString())
        device.settle()

        assertTrue(device.texts().toString(), "Weekly sync" in device.texts() && "Waiting in the lobby" in device.texts())
        // Nobody in the meeting shows on the stage before the host lets the guest in, and the call is not connected yet.
        assertFalse(device.texts().toString(), "Bo Lee" in device.texts() || "Connected" in device.texts())
        assertTrue(device.tap("Notify host"))
        assertTrue(ShadowCallViewModel.call(callId).hostNotified)
        // The camera turns on; stepping away turns it and the microphone off, until the user is back.
        assertTrue(device.tap("Start video"))
        assertFalse(ShadowCallViewModel.call(callId).videoMuted)
        assertTrue(device.tap("Step away"))
        assertTrue(ShadowCallViewModel.call(callId).videoMuted && ShadowCallViewModel.call(callId).muted)
        assertTrue(device.texts().toString(), device.tap("I'm back") && "Step away" in device.texts())
    }
}
