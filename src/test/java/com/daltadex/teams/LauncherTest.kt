/*
 * START-1: the launcher starts as Android would start it and sends a signed-out user to onboarding,
 * which shows its first screen.
 */
package com.daltadex.teams

import com.daltadex.host.Device
import com.daltadex.teams.onboarding.OnboardingActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    @Test
    fun signedOutUserLandsInOnboarding() {
        val device = Device().launch()
        assertTrue(device.current is OnboardingActivity)
        assertTrue(device.texts().isNotEmpty())
    }
}
