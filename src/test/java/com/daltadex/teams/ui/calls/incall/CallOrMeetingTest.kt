/*
 * INCALL-1 through the app, for a signed-in user: a number dialled from the dial pad is a call (the
 * toolbar says so, and the more menu's Advanced page offers no meeting's information); its video
 * control switches the call to video, and the other party's frames (from the media stand-in) then
 * replace their initials on the stage.
 */
package com.daltadex.teams.ui.calls.incall

import android.os.Bundle
import android.view.View
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCallViewModel
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class CallOrMeetingTest {
    @Before
    fun signIn() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
    }

    private fun Device.view(id: Int): View = roots().firstNotNullOf { it.findViewById<View>(id) }

    @Test
    fun aDialledNumberIsACallThatSwitchesToVideo() {
        val device = Device().launch()
        TeamsActivity.startTeamsActivity(RuntimeEnvironment.getApplication(), R.id.nav_calls, Bundle(), "test")
        device.settle()
        assertTrue(device.tap("Dial pad"))
        assertTrue(device.type("5550177"))
        assertTrue(device.tap("Call"))
        val callId = UUID.fromString((device.current as InCallActivity).callId)
        assertTrue(device.texts().toString(), "In call" in device.texts())

        assertTrue(device.tap("More"))
        assertTrue(device.tap("Advanced"))
        assertFalse(device.texts().toString(), "Meeting information" in device.texts())
        device.back()

        assertTrue(device.view(R.id.remote_video_avatar).isShown)
        assertTrue(device.tap("Video"))
        assertTrue(ShadowCallViewModel.call(callId).video)
        assertFalse(device.view(R.id.remote_video_avatar).isShown)
        assertEquals(1f, device.view(R.id.remote_video_texture).alpha)
        assertFalse(device.texts().toString(), "Video" in device.texts())
    }
}
