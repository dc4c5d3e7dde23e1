/*
 * Time-to-interactive bookkeeping around pushes: named event timers, counters, FCM delivery stats
 * and the launch reason when a push started the app. Values are only kept and logged here.
 */
package com.daltadex.teams.appshared.telemetry

import android.os.SystemClock
import com.daltadex.teams.logging.TeamsLogger

/**
 * Times and counts push-related launch events, keeping all its state in one shared object.
 * startEventTimer stores the elapsedRealtime start time under a name, and stopEventTimer removes
 * that entry and logs the difference in milliseconds. A stop therefore needs an earlier start: a
 * second stop, or a stop for an unknown name, logs nothing. Starting the same name again
 * overwrites its start time. Counters begin at zero, so after two updateCount("x") calls
 * count("x") returns 2, and an unknown name reads 0. The FCM delivery stats and the quick-call tap
 * flag can be read from outside, but they change only through their synchronized setters.
 */
object TTITelemetryUtils {
    private val timers = HashMap<String, Long>()
    private val counts = HashMap<String, Int>()
    private var launchSubReason = ""
    private var launchedByFcm = false
    private var precedingNotification = false
    var lastFcmDeliveryMillis = 0; private set
    var lastFcmPriorityLowered = false; private set
    var userTappedQuickCallNotification = false; private set

    @Synchronized fun startEventTimer(name: String) { timers[name] = SystemClock.elapsedRealtime() }

    @Synchronized fun stopEventTimer(name: String) {
        val start = timers.remove(name) ?: return
        TeamsLogger.debug("TTI", "$name took ${SystemClock.elapsedRealtime() - start} ms")
    }

    @Synchronized fun updateCount(name: String) { counts[name] = (counts[name] ?: 0) + 1 }

    @Synchronized fun count(name: String): Int = counts[name] ?: 0

    @Synchronized fun setFCMStats(deliveryMillis: Int, priorityLowered: Boolean) {
        lastFcmDeliveryMillis = deliveryMillis
        lastFcmPriorityLowered = priorityLowered
    }

    @Synchronized fun setPrecedingNotification() { precedingNotification = true }

    @Synchronized fun setLaunchedByFcmNotification(value: Boolean) { launchedByFcm = value }

    @Synchronized fun wasLaunchedByFcmNotification(): Boolean = launchedByFcm

    @Synchronized fun setLaunchSubReason(reason: String) { launchSubReason = reason }

    @Synchronized fun setUserTappedQuickCallNotification(tapped: Boolean) { userTappedQuickCallNotification = tapped }
}
