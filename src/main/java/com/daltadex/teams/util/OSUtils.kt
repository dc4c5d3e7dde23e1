/*
 * What kind of device the app runs on: a medium or expanded (tablet-sized) window, a tablet, a
 * Chrome OS device, a landscape window.
 */
package com.daltadex.teams.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import com.daltadex.teams.TeamsApplication

object OSUtils {
    /** Smallest width from which a window counts as medium (dp). */
    private const val MEDIUM_WIDTH_DP = 600

    /** Whether the window of [context] is at least medium-sized (600dp wide or more). */
    @JvmStatic
    fun isMediumOrExpandedDevice(context: Context?): Boolean {
        val configuration = (context ?: return false).resources.configuration
        return configuration.screenWidthDp >= MEDIUM_WIDTH_DP
    }

    /** Whether the window shows two panes side by side (medium or expanded), or the device runs Chrome OS. */
    @JvmStatic
    fun isDualPaneOrChromeBook(context: Context?): Boolean = isMediumOrExpandedDevice(context) || isChromeOS()

    /** Whether the device's smallest side is tablet-sized. */
    @JvmStatic
    fun isTabletDevice(): Boolean = Resources.getSystem().configuration.smallestScreenWidthDp >= MEDIUM_WIDTH_DP

    @JvmStatic
    fun isChromeOS(): Boolean =
        TeamsApplication.applicationContext().packageManager.hasSystemFeature("org.chromium.arc.device_management")

    /** Whether the device can place calls over the mobile network (it has telephony). */
    @JvmStatic
    fun hasCallCapability(): Boolean =
        TeamsApplication.applicationContext().packageManager.hasSystemFeature(android.content.pm.PackageManager.FEATURE_TELEPHONY)
    /** Whether the app came from the app store, whose in-app purchases it can then offer. */
    @JvmStatic
    fun isInAppPurchasingSupported(context: Context): Boolean =
        @Suppress("DEPRECATION") context.packageManager.getInstallerPackageName(context.packageName) == "com.android.vending"

    @JvmStatic
    fun isHorizontalMode(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /** Whether the device holds the system service that runs the on-device AI model (Gemini Nano). */
    @JvmStatic
    fun isGeminiNanoAvailable(context: Context): Boolean =
        runCatching { context.packageManager.getPackageInfo(AI_CORE_PACKAGE, 0) }.isSuccess

    private const val AI_CORE_PACKAGE = "com.google.android.aicore"
}
