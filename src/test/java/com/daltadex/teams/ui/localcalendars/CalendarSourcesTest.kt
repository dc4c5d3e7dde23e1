/*
 * PEOPLE-6: the calendar sources, from the drawer's calendar row: the device calendar screen
 * asks for calendar access when the user turns it on and then lists the device's calendars by
 * account (the device's calendar provider holds two calendars here), each ticked box showing its
 * tick; a calendar the user turns off is still off when the screen opens again, and Back leaves
 * the screen after the device is turned.
 */
package com.daltadex.teams.ui.localcalendars

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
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
import org.junit.Assert.assertFalse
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
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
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
        assertTrue(shadowOf(device.current!!).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.READ_CALENDAR))
        device.answerPermissions(true)
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("ada@example.com", "Work", "Birthdays")))

        // A calendar the user turns off stays off when the screen is opened again.
        assertEquals(ToggleableState.On, device.toggleOf("Work"))
        assertTrue(device.tickPixels("Work") > 10)
        assertTrue(device.tap("Work"))
        device.back()
        assertTrue(device.texts().toString(), device.tap("Device calendar"))
        assertEquals(ToggleableState.Off, device.toggleOf("Work"))
        assertEquals(ToggleableState.On, device.toggleOf("Birthdays"))

        // Back still leaves the calendar screen after the device is turned.
        device.back()
        device.rotate()
        device.back()
        assertFalse(device.texts().toString(), device.texts().contains("Device calendar"))
    }

    private fun Device.toggleOf(text: String): ToggleableState? =
        nodes(merged = true).single { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            .config.getOrNull(SemanticsProperties.ToggleableState)

    /** How many pixels of the box at the start of the row showing [text] stand out from the box's own fill (its tick). */
    private fun Device.tickPixels(text: String): Int {
        val row = nodes(merged = true).single { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }.boundsInWindow
        val root = roots().first()
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        val dp = RuntimeEnvironment.getApplication().resources.displayMetrics.density
        val pixels = ((row.left + 4 * dp).toInt() until (row.left + 20 * dp).toInt()).flatMap { x ->
            ((row.center.y - 8 * dp).toInt() until (row.center.y + 8 * dp).toInt()).map { y -> shot.getPixel(x, y) }
        }
        val fill = pixels.groupingBy { it }.eachCount().maxByOrNull { it.value }!!.key
        return pixels.count { p -> listOf(16, 8, 0).any { s -> Math.abs((p shr s and 0xFF) - (fill shr s and 0xFF)) > 40 } }
    }
}
