/*
 * SETTINGS-12: the phone service account screen, opened from the drawer's phone service row (the
 * calling row of an account that uses a phone service), asks for the discovery server,
 * refuses an empty entry, then takes the user's name and password and shows the account signed in
 * with the phone service connected; the calling notifications' switches then take a tap.
 */
package com.daltadex.teams.ui.settings.ucpreferences

import android.view.View
import android.widget.EditText
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.daltadex.host.Device
import com.daltadex.scf.commonhead.models.CallingNotificationPreferenceItemType
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowMobileSettingsViewModel
import com.daltadex.teams.R
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UCAccountPreferencesTest {
    private fun Device.enter(id: Int, text: String) {
        current!!.findViewById<EditText>(id).requestFocus()
        assertTrue(type(text))
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun signsInWithServerThenCredentials() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        ShadowMobileSettingsViewModel.phoneServiceAccount()
        val device = Device().launch()
        device.current!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        device.settle()
        assertTrue(device.tap("Calling"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Phone services", "Apply")))
        // The toolbar's title has room beside the toolbar's own layout.
        val titles = ArrayList<View>().also { device.current!!.window.decorView.findViewsWithText(it, "Phone services", View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(titles.any { it.width > 0 })

        assertTrue(device.tap("Apply"))
        assertEquals("Enter the server address or the domain", ShadowToast.getTextOfLatestToast())
        device.enter(R.id.server_address, "ucm.example.com")
        assertTrue(device.tap("Apply"))

        device.enter(R.id.username, "ada")
        device.enter(R.id.password, "secret")
        assertTrue(device.texts().toString(), device.tap("Sign in"))
        val texts = device.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Signed in", "ada", "ucm.example.com", "Connected")))

        // With the phone service connected, the calling notifications' switches take a tap.
        device.back()
        device.current!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        device.settle()
        assertTrue(device.tap("Notifications"))
        assertTrue(device.tap("Calling"))
        assertTrue(device.tap("Call pickup"))
        val settings: MobileSettingsViewModel = GlobalContext.get().get()
        assertFalse(settings.notificationCallingSettings.single { it.itemType == CallingNotificationPreferenceItemType.CallPickUp }.selected)
    }
}
