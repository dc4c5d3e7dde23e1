/*
 * PEOPLE-6: the calendar sources, from the drawer's calendar row: the device calendar screen
 * asks for calendar access when the user turns it on and then lists the device's calendars by
 * account (the device's calendar provider is played here by a provider holding two calendars).
 */
package com.daltadex.teams.ui.localcalendars

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.teams.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class CalendarSourcesTest {

    class DeviceCalendars : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply {
                addRow(arrayOf<Any>(1L, "ada@example.com", "Work", 0x3366CC, 1))
                addRow(arrayOf<Any>(2L, "ada@example.com", "Birthdays", 0xCC6633, 0))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun deviceCalendarsListedOnceAccessIsGranted() {
        val app = RuntimeEnvironment.getApplication()
        ShadowCoreFramework.preferences(app).edit().putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.gms" })
        Robolectric.setupContentProvider(DeviceCalendars::class.java, CalendarContract.AUTHORITY)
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
    }
}
