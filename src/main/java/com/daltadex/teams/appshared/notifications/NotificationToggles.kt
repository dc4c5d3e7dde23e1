/*
 * Developer toggles for notification experiments (e.g. "experimentalMeetingReminder"), kept in
 * their own shared preferences file, where a push reads them before the core is up; every toggle is
 * off until set. They are set from the core's feature toggles of the same names (the developer
 * options' feature list) once a user is signed in and whenever one of those is switched.
 */
package com.daltadex.teams.appshared.notifications

import android.content.Context

object NotificationToggles {
    const val PREFS_NAME = "notification_toggles"

    /** The toggles the push service reads. */
    private val NAMES = listOf("experimentalMeetingReminder", "experimentalWakeUCFOnMeetingExpired")

    fun getToggleValue(context: Context, name: String): Boolean =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(name, false)

    fun setToggleValue(context: Context, name: String, value: Boolean) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(name, value).apply()
    }

    /** Sets each toggle as the core's feature toggle of its name says. */
    fun update(context: Context, isFeatureEnabled: (String) -> Boolean) {
        NAMES.forEach { setToggleValue(context, it, isFeatureEnabled(it)) }
    }
}
