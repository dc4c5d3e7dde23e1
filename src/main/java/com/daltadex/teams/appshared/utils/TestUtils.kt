/*
 * Tells whether the app runs under a test harness (Robolectric plays the device), where a few
 * screens keep the state the test set up instead of rebuilding it from the core.
 */
package com.daltadex.teams.appshared.utils

import android.os.Build

object TestUtils {
    @JvmStatic
    fun isTest(): Boolean = Build.FINGERPRINT == "robolectric"
}
