/*
 * Whether the app runs on a car's own system, where the device's notification settings page is not
 * offered: the device reports the car user interface.
 */
package com.daltadex.teams.appshared.utils

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import com.daltadex.teams.TeamsApplication

object MercedesAutoUtils {
    const val loggingTag = "CarSystem"

    fun isMercedesAuto(): Boolean {
        val uiModeManager = TeamsApplication.applicationContext().getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        return uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_CAR
    }
}
