/*
 * PEOPLE-6: the calendar sources, from the drawer's calendar row: the device calendar screen
 * asks for calendar access when the user turns it on and then lists the device's calendars by
 * account (the device's calendar provider holds two calendars here); a calendar the user turns off
 * is still off when the screen opens again.
 */
package com.daltadex.teams.ui.localcalendars

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.daltadex.host.Device
import com.daltadex.host.DeviceCalendars
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.teams.R
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class CalendarSourcesTest {

    @Test
    @Config(qualifiers = "h1000dp")
    fun deviceCalendarsListedOnceAccessIsGranted() {
        val app = RuntimeEnvironment.getApplication()
        ShadowCoreFramework.preferences(app).edit().putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        DeviceCalendars.install("ada@example.com|Work, ada@example.com|Birthdays")
        val device = Device().launch()
        device.current!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        device.settle()

        assertTrue(device.texts().toString(), device.tap("Calendars"))
        assertTrue(device.texts().toString(), device.tap("Device calendar"))
        assertTrue(device.texts().toString(), device.tap("Show device calendar events"))
        val activity = device.current!!
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.READ_CALENDAR))
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        device.settle()
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("ada@example.com", "Work", "Birthdays")))

        // A calendar the user turns off stays off when the screen is opened again.
        assertEquals(ToggleableState.On, device.toggleOf("Work"))
        assertTrue(device.tap("Work"))
        device.back()
        assertTrue(device.texts().toString(), device.tap("Device calendar"))
        assertEquals(ToggleableState.Off, device.toggleOf("Work"))
        assertEquals(ToggleableState.On, device.toggleOf("Birthdays"))
    }

    private fun Device.toggleOf(text: String): ToggleableState? =
        nodes(merged = true).single { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            .config.getOrNull(SemanticsProperties.ToggleableState)
}
