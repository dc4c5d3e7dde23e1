/*
 * The size class of the app's window, which decides the layout: compact (a phone: one pane, bottom
 * navigation, back arrows), medium, or expanded (a navigation rail and a detail pane), and whether
 * the device has Google Play services.
 */
package com.daltadex.teams.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

class DeviceInfoManager(private val context: Context) {
    private companion object {
        const val MEDIUM_WIDTH_DP = 600
        const val EXPANDED_WIDTH_DP = 840
        const val GMS_PACKAGE = "com.google.android.gms"
    }

    private fun widthDp(activity: Activity) = activity.resources.configuration.screenWidthDp

    fun isCompactDevice(activity: Activity): Boolean = widthDp(activity) < MEDIUM_WIDTH_DP

    fun isExpandedScreen(activity: Activity): Boolean = widthDp(activity) >= EXPANDED_WIDTH_DP

    /** The rail replaces the bottom navigation on windows wider than a phone. */
    fun isNavigationRailVisible(activity: Activity): Boolean = !isCompactDevice(activity)

    /**
     * A screen shows a back arrow on a compact window, and on a wider one unless the device is unfolded
     * to two panes ([isFold], the app's fold state), as the conversation's updateToolbarIcon shows it.
     */
    fun shouldShowBackButton(activity: Activity, isFold: Boolean): Boolean = isCompactDevice(activity) || !isFold

    val isGmsDevice: Boolean
        get() = try {
            context.packageManager.getPackageInfo(GMS_PACKAGE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
}
