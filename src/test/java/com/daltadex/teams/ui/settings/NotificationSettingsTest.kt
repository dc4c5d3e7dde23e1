/*
 * SET-4: the drawer's notifications row opens the notification settings page beside the list, with
 * the sections the core offers (quiet hours opens its page). The messaging page saves the user's
 * choice for spaces: one of the main ones, or a custom set of kinds. The calling page keeps its
 * switches off limits while the phone service is down. With several phone lines, the calling
 * page's device settings row lists the lines, and each opens the device's notification settings
 * for its line.
 */
package com.daltadex.teams.ui.settings

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowMobileSettingsViewModel
import com.daltadex.teams.appshared.settings.Settings
import com.daltadex.teams.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import com.daltadex.scf.commonhead.models.CallingNotificationPreferenceItemType
import com.daltadex.scf.commonhead.models.SpaceNotificationType
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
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
        assertTrue(texts.toString(), texts.containsAll(listOf("Configure", "Notification preferences", "Messages", "Quiet hours")))
        assertTrue(device.tap("Quiet hours"))
        assertTrue(device.texts().toString(), device.texts().contains("Manage quiet hours"))
        device.back()

        assertTrue(device.tap("Messages"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Notify me about", "All messages", "Off", "Custom")))
        val settings: MobileSettingsViewModel = GlobalContext.get().get()
        fun selected() = settings.defaultSpaceNotificationPreferences.value!!.options.single { it.isSelected }.type
        assertEquals(SpaceNotificationType.AllMessages, selected())
        assertTrue(device.tap("Off"))
        assertEquals(SpaceNotificationType.Off, selected())

        assertTrue(device.tap("Custom"))
        assertTrue(device.tap("Messages in spaces"))
        assertTrue(device.tap("Save"))
        assertEquals(SpaceNotificationType.Custom, selected())
        val custom = settings.customSpaceNotificationPreferences.value!!.options.filter { it.isSelected }.map { it.type }
        assertTrue(custom.toString(), SpaceNotificationType.SpacesMessages in custom)

        // The calling page's switches need the phone service, which is not connected here.
        device.back()
        assertTrue(device.tap("Calling"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Incoming calls", "Banners and sounds", "Call pickup")))
        device.tap("Call pickup")
        assertTrue(settings.notificationCallingSettings.single { it.itemType == CallingNotificationPreferenceItemType.CallPickUp }.selected)
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun perLineChannelsOpenTheDeviceSettingsOfEachLine() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        ShadowMobileSettingsViewModel.multiLineAccount("Work", "+14155550100", "Home", "+14155550199")
        val device = Device().launch()
        device.current!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        device.settle()
        assertTrue(device.tap("Notifications"))
        assertTrue(device.tap("Calling"))
        assertTrue(device.tap("Device notification settings"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Incoming calls", "Work", "Home")))
        val settings: Settings = GlobalContext.get().get()
        assertEquals("1:+14155550100|2:+14155550199", settings.multilinePushInfo)

        assertTrue(device.tap("Line 2, Home, +14155550199"))
        val next = device.forOtherApps.last()
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, next.action)
        assertEquals(2, next.getIntExtra("lineId", 0))
    }
}
