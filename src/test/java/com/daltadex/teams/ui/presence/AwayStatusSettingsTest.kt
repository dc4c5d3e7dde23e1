/*
 * SET-4: the availability picker's Away entry opens the away status settings; a greeting picked
 * there is the user's choice at once, and a number of rings only once saved; the choices (and a
 * number added) are as left after a new start.
 */
package com.daltadex.teams.ui.presence

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.teams.R
import com.daltadex.teams.ui.profile.ProfileViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AwayStatusSettingsTest {
    /**
     * A greeting takes effect as soon as it is tapped, checked before Save. A number of rings
     * takes effect only after Save.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    fun greetingAndRingsPickedInAwaySettingsAreKept() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        val device = Device().launch()
        device.current!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        device.settle()
        assertTrue(device.tap("Availability"))
        assertTrue(device.tap("Away"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Greeting", "Default greeting", "Number of rings", "2 rings")))

        assertTrue(device.tap("Greeting"))
        assertTrue(device.tap("Personal greeting"))
        val profileViewModel: ProfileViewModel = GlobalContext.get().get()
        assertEquals("Personal greeting", profileViewModel.awayStatusSelectedOptions?.selectedGreetingOptionsOrDefault?.text)

        assertTrue(device.tap("Number of rings"))
        assertTrue(device.tap("4 rings"))
        // After tapping "4 rings" the stored choice is still "2 rings", because rings are kept
        // only when Save is tapped.
        assertEquals("2 rings", profileViewModel.awayStatusSelectedOptions?.selectedNumberOfRingsOptionsOrDefault?.title)
        assertTrue(device.tap("Save"))
        // After Save, the settings screen shows both choices.
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Personal greeting", "4 rings")))
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun awayChoicesAreKeptForANewStart() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        // Reopens the away settings from the drawer on the given Device. It is used for both the
        // first launch and the relaunch.
        fun openAway(device: Device) {
            device.current!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
            device.settle()
            assertTrue(device.tap("Availability"))
            assertTrue(device.tap("Away"))
        }
        val device = Device().launch()
        openAway(device)
        // Sets a personal greeting, an away period of one week and a call forwarding number, 1234,
        // then saves them all.
        assertTrue(device.tap("Greeting"))
        assertTrue(device.tap("Personal greeting"))
        assertTrue(device.tap("Away for"))
        assertTrue(device.tap("1 week"))
        assertTrue(device.tap("Send calls to"))
        assertTrue(device.tap("Add a number"))
        assertTrue(device.type("1234"))
        assertTrue(device.tap("Save"))
        device.back()
        // A new start: the core's stand-ins and the app's objects start afresh, with the files the app left.
        com.daltadex.host.StandInResetter().reset(null)
        // onCreate runs again on the same application object, rebuilding the app's objects before
        // a fresh Device is launched.
        com.daltadex.teams.TeamsApplication.get().onCreate()
        val again = Device().launch()
        openAway(again)
        // All three choices must come back from what the first run left behind.
        assertTrue(again.texts().toString(), again.texts().containsAll(listOf("Personal greeting", "1 week", "1234")))
    }
}
