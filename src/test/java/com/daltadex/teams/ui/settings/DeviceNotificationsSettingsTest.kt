/*
 * SET-4: the device notifications page (the notification settings' Notification preferences row) lists the notification
 * groups the user's capabilities offer; a group's row opens the device's notification settings of
 * the app for that group.
 */
package com.daltadex.teams.ui.settings

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import android.provider.Settings
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.teams.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeviceNotificationsSettingsTest {
    @Test
    fun groupRowOpensTheDevicesSettingsForIt() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        val device = Device().launch()
        device.current!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        device.settle()
        assertTrue(device.tap("Notifications"))
        assertTrue(device.tap("Notification preferences"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Device notifications", "Message notifications", "Meeting notifications", "Call notifications")))

        assertTrue(device.tap("Call notifications"))
        val started = device.forOtherApps.last()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.action)
        assertEquals("GROUP_CALLS", started.getStringExtra("NOTIFICATION_GROUP"))
    }
}
