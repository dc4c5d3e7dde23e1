/*
 * Reports a handled exception, with an optional message, so that it is kept with the app's crash
 * reports. No crash-report service is linked in: the report goes to Android's log.
 */
package com.daltadex.scf.utils

import android.util.Log

object CrashlyticsLogUtils {
    private const val TAG = "CrashReport"

    @JvmStatic
    @JvmOverloads
    fun logException(throwable: Throwable, message: String? = null) {
        Log.e(TAG, message ?: throwable.toString(), throwable)
    }
}
