/*
 * SET-5 calling settings: the drawer's calling row opens the calling settings page beside the list
 * with the sections the core offers (the phone service shown as not connected), and hiding the
 * call controls, once switched on, is kept by the core and shown again when the page reopens. The
 * block list blocks a number given in full international form and refuses one without; its header
 * keeps the list's side padding off the screen's edge. The phone service's banner, shown while it
 * is not connected, opens its account page, where it signs in once given a server it can find and
 * the user's credentials; then the banner is gone. The background connection, turned on, runs its
 * foreground service, whose ongoing notification shows until it is turned off.
 */
package com.daltadex.teams.ui.settings

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.daltadex.host.Device
import com.daltadex.scf.commonhead.viewmodels.IBlockUsersViewModel
import com.daltadex.stubs.ShadowCoreFramework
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

@RunWith(RobolectricTestRunner::class)
class CallingSettingsTest {
    @Test
    @Config(qualifiers = "h1000dp")
    fun callingRowOpensCallingSettingsAndKeepsASwitch() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        val device = Device().launch()
        val drawer = device.current!!.findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.openDrawer(GravityCompat.START, false)
        device.settle()

        assertTrue(device.tap("Calling"))
        val texts = device.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Phone services", "Disconnected", "Hide call controls")))
        assertTrue(device.tap("Hide call controls"))
        val settings: MobileSettingsViewModel = GlobalContext.get().get()
        assertTrue(settings.isHideCallControlEnabled)

        drawer.openDrawer(GravityCompat.START, false)
        device.settle()
        assertTrue(device.tap("General"))
        drawer.openDrawer(GravityCompat.START, false)
        device.settle()
        assertTrue(device.tap("Calling"))
        assertTrue(device.texts().toString(), device.texts().contains("Hide call controls"))
        assertTrue(settings.isHideCallControlEnabled)
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun backgroundConnectionShowsItsOngoingNotification() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        val device = Device().launch()
        device.current!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        device.settle()
        assertTrue(device.tap("Calling"))
        assertTrue(device.tap("Background connection"))
        assertTrue(device.tap("OK"))
        val shade = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager::class.java)
        val ongoing = shade.activeNotifications.single().notification
        assertEquals("Keep the phone service connected in the background", ongoing.extras.getCharSequence("android.title").toString())
        assertTrue(ongoing.flags and android.app.Notification.FLAG_ONGOING_EVENT != 0)

        assertTrue(device.tap("Background connection"))
        assertTrue(shade.activeNotifications.isEmpty())
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun blockListBlocksAFullInternationalNumber() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        val device = Device().launch()
        device.current!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        device.settle()
        assertTrue(device.tap("Calling"))
        assertTrue(device.texts().toString(), device.tap("Blocked numbers"))
        val header = device.nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Calls from these numbers are blocked" }
        assertEquals(16 * device.current!!.resources.displayMetrics.density, header.boundsInRoot.left, 1f)

        assertTrue(device.texts().toString(), device.tap("Block a number"))
        assertTrue(device.type("4155550100"))
        assertTrue(device.tap("Add"))
        assertTrue(device.texts().toString(), device.texts().contains("Enter the number with a plus sign and the country code"))
        assertTrue(device.type("+14155550100"))
        assertTrue(device.tap("Add"))
        assertFalse(device.texts().contains("Add"))
        assertTrue(device.texts().toString(), device.texts().contains("+14155550100"))
        val blockUsers: IBlockUsersViewModel = GlobalContext.get().get()
        assertEquals(listOf("+14155550100"), blockUsers.blockedNumbers)
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun phoneServiceSignsInWithServerAndCredentials() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        val device = Device().launch()
        device.current!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        device.settle()
        assertTrue(device.tap("Calling"))
        // The banner stands over the calling settings while the phone service is not connected, and opens its account page.
        assertTrue(device.tap("Phone services disconnected"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Phone services", "Apply")))
        device.back() // the account page closes the pane
        device.current!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        device.settle()
        assertTrue(device.tap("Calling"))
        assertTrue(device.tap("Phone services"))

        assertTrue(device.texts().toString(), device.tap("Server address"))
        assertTrue(device.type("not a host"))
        assertTrue(device.tap("Sign in"))
        assertTrue(device.texts().toString(), device.texts().contains("No phone service was found at this address."))
        assertTrue(device.tap("Server address"))
        assertTrue(device.type("ucm.example.com"))
        device.network(false)
        assertTrue(device.tap("Sign in"))
        assertTrue(device.texts().toString(), device.texts().contains("The phone service can't be reached. Check your connection and try again."))
        device.network(true)
        assertTrue(device.tap("Sign in"))

        assertTrue(device.texts().toString(), device.tap("User name"))
        assertTrue(device.type("ada"))
        assertTrue(device.tap("Password"))
        assertTrue(device.type("secret"))
        assertTrue(device.tap("Sign in"))
        val texts = device.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Signed in", "ada", "ucm.example.com", "Connected")))
        device.back()
        assertFalse(device.texts().toString(), "Phone services disconnected" in device.texts())
    }
}
