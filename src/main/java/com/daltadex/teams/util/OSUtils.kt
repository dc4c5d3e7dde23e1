/*
 * Facts about the device the app runs on. A tablet is a screen at least 600 dp wide on its
 * shorter side.
 */
package com.daltadex.teams.util

import android.content.res.Resources

object OSUtils {
    @JvmStatic
    fun isTabletDevice(): Boolean = Resources.getSystem().configuration.smallestScreenWidthDp >= 600
}
