/*
 * Developer toggles for notification experiments (e.g. "experimentalMeetingReminder"), kept in
 * their own shared preferences file; every toggle is off until set.
 */
package com.daltadex.teams.appshared.notifications

import android.content.Context

object NotificationToggles {
    const val PREFS_NAME = "notification_toggles"

    fun getToggleValue(context: Context, name: String): Boolean =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(name, false)

    fun setToggleValue(context: Context, name: String, value: Boolean) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(name, value).apply()
    }
}
