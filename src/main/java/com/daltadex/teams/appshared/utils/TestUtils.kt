/*
 * Whether the app runs under the host-side test runner rather than on a device.
 */
package com.daltadex.teams.appshared.utils

import android.os.Build

object TestUtils {
    @JvmStatic
    fun isTest(): Boolean = Build.FINGERPRINT == "robolectric"

    /** Whether the app runs under an instrumentation test (the host-side runner counts as one). */
    @get:JvmName("instrumentation")
    val isInstrumentation: Boolean get() = isTest()

    @JvmStatic
    fun isInstrumentation(): Boolean = isTest()

    /** Whether a UI test drives the app. */
    @JvmStatic
    fun isUITest(): Boolean = isTest()
}
