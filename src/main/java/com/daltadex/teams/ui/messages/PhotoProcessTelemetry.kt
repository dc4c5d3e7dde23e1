/*
 * Times how long picked photos take to be staged in the compose bar: startProcess notes when and
 * how many, and the log line carries the count.
 */
package com.daltadex.teams.ui.messages

import com.daltadex.teams.logging.TeamsLogger

object PhotoProcessTelemetry {
    var startTime: Long = 0L
        private set

    fun startProcess(count: Int) {
        startTime = System.currentTimeMillis()
        TeamsLogger.info("PhotoProcess", "start processing $count photos")
    }
}
