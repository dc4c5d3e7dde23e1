/*
 * Stands in for the device's calendar provider (the calendar app's store, which Robolectric does
 * not have) on a device with Play services: it holds the calendars it is given as `account|name`
 * entries, comma-separated (the start program's setting device.calendars, or a test's), each shown
 * and with a colour of its own, and answers the app's queries of them by column name.
 */
package com.daltadex.host

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract.Calendars
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class DeviceCalendars : ContentProvider() {
    companion object {
        private var entries = emptyList<List<String>>()

        /** Puts Play services and a calendar provider holding [calendars] on the device. */
        fun install(calendars: String) {
            entries = calendars.split(',').filter { '|' in it }.map { it.split('|', limit = 2).map(String::trim) }
            shadowOf(RuntimeEnvironment.getApplication().packageManager)
                .installPackage(PackageInfo().apply { packageName = "com.google.android.gms" })
            Robolectric.setupContentProvider(DeviceCalendars::class.java, android.provider.CalendarContract.AUTHORITY)
        }
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val columns = projection ?: arrayOf(Calendars._ID, Calendars.ACCOUNT_NAME, Calendars.CALENDAR_DISPLAY_NAME)
        return MatrixCursor(columns).apply {
            entries.forEachIndexed { i, (account, name) ->
                addRow(columns.map {
                    when (it) {
                        Calendars._ID -> i + 1L
                        Calendars.ACCOUNT_NAME -> account
                        Calendars.CALENDAR_DISPLAY_NAME -> name
                        Calendars.CALENDAR_COLOR -> 0x3366CC + i * 0x302010
                        Calendars.VISIBLE -> 1
                        else -> null
                    }
                })
            }
        }
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
