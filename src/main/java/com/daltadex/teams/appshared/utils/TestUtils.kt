/*
 * Whether the app runs under the host-side test runner rather than on a device.
 */
package com.daltadex.teams.appshared.utils

import android.os.Build

object TestUtils {
    @JvmStatic
    fun isTest(): Boolean = Build.FINGERPRINT == "robolectric"

    /** Whether a test runner drives the app (the only one here is the host-side runner). */
    @JvmStatic
    fun isInstrumentation(): Boolean = isTest()
}
