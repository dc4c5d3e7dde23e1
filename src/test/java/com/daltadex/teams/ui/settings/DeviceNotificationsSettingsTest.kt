/*
 * SET-4: the device notifications page (a destination of the main graph) lists the notification
 * groups the user's capabilities offer; a group's row opens the device's notification settings of
 * the app for that group.
 */
package com.daltadex.teams.ui.settings

import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.teams.R
import com.daltadex.teams.util.NavUtils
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
        NavUtils.getTeamsDefaultNavController(device.current as FragmentActivity).navigate(R.id.deviceNotificationSettingsFragment)
        device.settle()
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Device notifications", "Message notifications", "Meeting notifications", "Call notifications")))

        assertTrue(device.tap("Call notifications"))
        val started = device.forOtherApps.last()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.action)
        assertEquals("GROUP_CALLS", started.getStringExtra("NOTIFICATION_GROUP"))
    }
}
