/*
 * Settings kept per signed-in user, in the app's preferences: yes/no choices such as the user's
 * "maybe later" on the calendar prompt of the meetings tab. Push session telemetry takes the
 * instance to know that a user's settings are available.
 */
package com.daltadex.teams.ui.settings

import android.content.Context
import com.daltadex.teams.TeamsApplication

class PerUserSettings {

    enum class BooleanPerUserPreference {
        SHARED_PREFERENCE_IS_MAYBE_LATER_CALENDAR_FTE_CLICKED,
        SHARED_PREFERENCE_IS_HIDE_DEVICE_CAL_EVENTS_CLICKED,
        DISPLAY_WEBEX_OVERLAY_REQUEST,
    }

    private val preferences by lazy {
        TeamsApplication.get().getSharedPreferences(PREFERENCES_FILENAME, Context.MODE_PRIVATE)
    }

    fun getBooleanPref(preference: BooleanPerUserPreference): Boolean = preferences.getBoolean(preference.name, false)

    fun setBooleanPref(preference: BooleanPerUserPreference, value: Boolean) {
        preferences.edit().putBoolean(preference.name, value).apply()
    }

    private companion object {
        const val PREFERENCES_FILENAME = "per_user_settings"
    }
}
