/*
 * Intents to the app's own parts: the PendingIntent flags that update an existing intent's extras,
 * made immutable as Android 12 and later require.
 */
package com.daltadex.teams.util

import android.app.PendingIntent
import android.os.Build

object IntentUtils {
    @JvmField
    val updateCurrentPendingIntentForOS12: Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
}
