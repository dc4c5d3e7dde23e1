/*
 * What the screens ask of the device's size: a wide screen (600 dp or more) shows the navigation
 * rail instead of the bottom bar.
 */
package com.daltadex.teams.util

import android.app.Activity

class DeviceInfoManager {
    fun isNavigationRailVisible(activity: Activity): Boolean =
        activity.resources.configuration.screenWidthDp >= RAIL_MIN_WIDTH_DP

    private companion object {
        const val RAIL_MIN_WIDTH_DP = 600
    }
}
