/*
 * SET-4: the away status' call routing page (the away settings' Send calls to row) lists where calls go
 * while away; a number added through its dialog (Save only for a valid number) is listed and
 * chosen, and handed to the core once the page closes.
 */
package com.daltadex.teams.ui.settings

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
class AwayRoutingOptionsTest {
    @Test
    @Config(qualifiers = "h1000dp")
    fun addedNumberIsListedAndChosen() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        val device = Device().launch()
        device.current!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        device.settle()
        assertTrue(device.tap("Availability"))
        assertTrue(device.tap("Away"))
        assertTrue(device.tap("Send calls to"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Send calls to", "Voicemail", "Add a number")))

        assertTrue(device.tap("Add a number"))
        assertTrue(device.type("1"))
        assertTrue(device.texts().toString(), "Enter a phone number or an extension" in device.texts())
        assertTrue(device.type("1234"))
        assertTrue(device.tap("Save"))
        assertTrue(device.texts().toString(), "1234" in device.texts())
        val profile = GlobalContext.get().get<ProfileViewModel>()
        assertEquals("1234", profile.awayStatusSelectedOptions?.selectedRoutingOptionOrDefault?.text)
        device.back()
        assertEquals("1234", profile.scfProfileViewModel.awayStatusSelectedOptions.selectedRoutingOptionOrDefault.text)
        assertTrue(device.texts().toString(), "1234" in device.texts())
    }
}
