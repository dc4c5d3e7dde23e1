/*
 * CALLS-7 through the app, for a signed-in hunt group agent: the settings drawer's Hunt group row
 * opens the hunt group screen, whose switch logs the user in and out of the hunt group through the
 * core; the state the core keeps is what the screen shows when it opens again.
 */
package com.daltadex.teams.ui.calls

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowMobileSettingsViewModel
import com.google.android.material.materialswitch.MaterialSwitch
import com.daltadex.teams.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class HuntGroupTest {
    @Before
    fun signIn() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        ShadowMobileSettingsViewModel.huntGroupAgent()
    }

    /** Opens the drawer and its Hunt group row; returns the screen's switch. */
    private fun Device.openHuntGroup(): MaterialSwitch {
        current!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        settle()
        assertTrue(texts().toString(), tap("Hunt group"))
        return current!!.findViewById(R.id.hunt_group_state_toggle)
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun drawerRowOpensTheSwitchThatLogsInAndOut() {
        val device = Device().launch()
        val toggle = device.openHuntGroup()
        assertEquals("Hunt group login", toggle.text)
        assertFalse(toggle.isChecked)

        toggle.performClick()
        device.settle()
        assertTrue(toggle.isChecked)

        device.back()
        val again = device.openHuntGroup()
        assertTrue(again.isChecked)
        again.performClick()
        device.settle()
        assertFalse(again.isChecked)
    }

    /** Without a network the phone service is down: the screen shows the error and its switch takes no login. */
    @Test
    @Config(qualifiers = "h1000dp")
    fun offlineTheScreenShowsThePhoneServiceError() {
        val device = Device().launch()
        val toggle = device.openHuntGroup()
        device.network(false)
        toggle.performClick()
        device.settle()
        assertFalse(toggle.isChecked)
        assertTrue(device.texts().toString(), "Phone service disconnected" in device.texts())
        assertFalse(toggle.isEnabled)
    }
}
