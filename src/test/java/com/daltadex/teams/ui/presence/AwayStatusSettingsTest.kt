/*
 * SET-4: the availability picker's Away entry opens the away status settings; a greeting picked
 * there is the user's choice at once, and a number of rings only once saved.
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
        assertEquals("2 rings", profileViewModel.awayStatusSelectedOptions?.selectedNumberOfRingsOptionsOrDefault?.title)
        assertTrue(device.tap("Save"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Personal greeting", "4 rings")))
    }
}
