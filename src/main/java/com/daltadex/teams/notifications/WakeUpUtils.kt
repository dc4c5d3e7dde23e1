/*
 * Keeps the device awake while a push that may ring is handled: a partial wake lock held for a
 * bounded time, released by the system when the timeout passes.
 */
package com.daltadex.teams.notifications

import android.content.Context
import android.os.PowerManager
import com.daltadex.teams.TeamsApplication
import com.daltadex.teams.logging.TeamsLogger

object WakeUpUtils {
    fun acquireLocksInBackground(timeoutMillis: Long) {
        val pm = TeamsApplication.applicationContext().getSystemService(Context.POWER_SERVICE) as? PowerManager ?: return
        TeamsLogger.debug("PushNotification", "Acquiring wake lock for $timeoutMillis ms")
        pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "teams:push").acquire(timeoutMillis)
    }
}
