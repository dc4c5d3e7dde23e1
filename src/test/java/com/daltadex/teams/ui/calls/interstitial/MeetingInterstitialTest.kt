/*
 * CALLS-9 through the app, opened for a signed-in, calling-only user: Join on an ongoing meeting's
 * bricklet opens the meeting's page (which names it) before joining, and the page closes when the
 * service's call-ended push ends the meeting (not when another call ends). Join on the page joins the
 * call, listed among the calls, and Return then opens the call; Leave tells the bricklets it closed.
 */
package com.daltadex.teams.ui.calls.interstitial

import android.Manifest
import android.os.Bundle
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowBrickletsViewModel
import com.daltadex.stubs.ShadowCallHistoryViewModel
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowMobileSettingsViewModel
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.ui.calls.incall.InCallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MeetingInterstitialTest {
    @Before
    fun signIn() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
    }

    @Test
    fun meetingPageClosesWhenTheMeetingEnds() {
        val device = Device().launch()
        ShadowCallHistoryViewModel.useCallingHub()
        ShadowMobileSettingsViewModel.callingOnlyAccount()
        ShadowBrickletsViewModel.meetingStarted("Weekly sync")
        TeamsActivity.startTeamsActivity(RuntimeEnvironment.getApplication(), R.id.nav_calls, Bundle(), "test")
        device.settle()

        assertTrue(device.tap("Join"))
        val page = device.current as MeetingInterstitialActivity
        assertTrue(device.texts().toString(), "Weekly sync" in device.texts())
        assertFalse(page.isFinishing)
        val other = ShadowBrickletsViewModel.callStarted("Design review")
        ShadowBrickletsViewModel.callEnded(other.callId)
        device.settle()
        assertFalse(page.isFinishing)
        // The service's call-ended push for the meeting (keyed by its name) ends it: its page closes and its bricklet goes.
        device.push(mapOf("type" to "callEnded", "callId" to "Weekly sync"))
        assertTrue(page.isFinishing)
        assertTrue(device.texts().toString(), "Weekly sync" !in device.texts())

        // The bricklet's button text refreshes every second while its screen lives: close the
        // screens, so that no refresh is left half done for the tests after this one.
        repeat(5) { device.current?.finish(); device.settle() }
    }

    /** CALLS-4: Join on the page joins the call, so its bricklet says Return; Leave tells the bricklets the call closed, and it says Join again. */
    @Test
    fun joinFromThePageMakesTheBrickletReturnUntilLeave() {
        val device = Device().launch()
        ShadowCallHistoryViewModel.useCallingHub()
        ShadowMobileSettingsViewModel.callingOnlyAccount()
        val meeting = ShadowBrickletsViewModel.meetingStarted("Weekly sync")
        TeamsActivity.startTeamsActivity(RuntimeEnvironment.getApplication(), R.id.nav_calls, Bundle(), "test")
        device.settle()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        assertTrue(device.tap("Join"))
        assertTrue(device.tap("Join"))
        assertTrue(ShadowBrickletsViewModel.joined(meeting.callId))
        assertTrue(device.current is InCallActivity)
        // Back on the list, Return opens the meeting's call (not its page again); the meeting joined is among the calls.
        device.back()
        assertTrue(device.texts().toString(), device.texts().count { it == "Weekly sync" } == 2)
        assertTrue(device.tap("Return"))
        assertEquals(meeting.callId.toString(), (device.current as InCallActivity).callId)
        assertTrue(device.texts().toString(), device.tap("Leave"))
        assertFalse(ShadowBrickletsViewModel.joined(meeting.callId))
        // Right after Leave the meeting's bricklet (its name, then its button) says Join again.
        val texts = device.texts()
        assertEquals(texts.toString(), "Join", texts[texts.indexOf("Weekly sync") + 1])

        repeat(5) { device.current?.finish(); device.settle() }
    }
}
