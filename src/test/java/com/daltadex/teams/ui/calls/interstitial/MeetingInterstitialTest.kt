/*
 * CALLS-9 through the app, opened for a signed-in, calling-only user: Join on an ongoing meeting's
 * bricklet opens the meeting's page before joining, and the page closes when the meeting ends
 * (not when another call ends).
 */
package com.daltadex.teams.ui.calls.interstitial

import android.os.Bundle
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowBrickletsViewModel
import com.daltadex.stubs.ShadowCallHistoryViewModel
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowMobileSettingsViewModel
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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
        val meeting = ShadowBrickletsViewModel.meetingStarted("Weekly sync")
        TeamsActivity.startTeamsActivity(RuntimeEnvironment.getApplication(), R.id.nav_calls, Bundle(), "test")
        device.settle()

        assertTrue(device.tap("Join"))
        val page = device.current as MeetingInterstitialActivity
        assertFalse(page.isFinishing)
        val other = ShadowBrickletsViewModel.callStarted("Design review")
        ShadowBrickletsViewModel.callEnded(other.callId)
        device.settle()
        assertFalse(page.isFinishing)
        ShadowBrickletsViewModel.callEnded(meeting.callId)
        device.settle()
        assertTrue(page.isFinishing)

        // The bricklet's button text refreshes every second while its screen lives: close the
        // screens, so that no refresh is left half done for the tests after this one.
        repeat(5) { device.current?.finish(); device.settle() }
    }
}
