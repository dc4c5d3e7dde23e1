/*
 * Reports a caught exception, with an optional note on what was being done, so that failures the
 * app recovers from are still seen. No crash-reporting service is linked into this build, so the
 * report goes to Android's log.
 */
package com.daltadex.scf.utils;

import android.util.Log;

public final class CrashlyticsLogUtils
{
    private static final String TAG = "CrashlyticsLogUtils";

    private CrashlyticsLogUtils()
    {
    }

    public static void logException(Throwable exception)
    {
        logException(exception, null);
    }

    public static void logException(Throwable exception, String message)
    {
        Log.e(TAG, message != null ? message : String.valueOf(exception), exception);
    }
}
