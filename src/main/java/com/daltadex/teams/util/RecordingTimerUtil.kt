/*
 * The running time of a voice clip being recorded: repeatDelayed counts whole seconds on the main
 * thread and calls back each time; recorderTime shows the count as m:ss; totalLength is the
 * length in seconds; cancel stops counting and reset starts from zero again.
 */
package com.daltadex.teams.util

import android.os.Handler
import android.os.Looper

class RecordingTimerUtil {
    private val handler = Handler(Looper.getMainLooper())
    private var tick: Runnable? = null

    var totalLength: Int = 0
        private set

    fun repeatDelayed(delayMs: Long, action: () -> Unit) {
        cancel()
        tick = object : Runnable {
            override fun run() {
                totalLength++
                action()
                handler.postDelayed(this, delayMs)
            }
        }.also { handler.postDelayed(it, delayMs) }
    }

    fun recorderTime(): String = "%d:%02d".format(totalLength / 60, totalLength % 60)

    fun cancel() {
        tick?.let { handler.removeCallbacks(it) }
        tick = null
    }

    fun reset() {
        totalLength = 0
    }
}
