/*
 * SET-4: the drawer's notifications row opens the notification settings page beside the list, with
 * the sections the core offers; a section whose page is not in the build yet leaves the page as it is.
 */
package com.daltadex.teams.ui.settings

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.teams.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {
    @Test
    @Config(qualifiers = "h1000dp")
    fun notificationsRowOpensTheNotificationSections() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        val device = Device().launch()
        device.current!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        device.settle()

        assertTrue(device.tap("Notifications"))
        val texts = device.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Configure", "Notification preferences", "Messaging", "Quiet hours")))
        assertTrue(device.tap("Quiet hours"))
        assertTrue(device.texts().contains("Notification preferences"))
    }
}
