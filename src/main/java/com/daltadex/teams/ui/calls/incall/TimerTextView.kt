/*
 * A text view that shows a running time: start hands it an update that it runs at once and then
 * once a second while it is attached to a window (the in-call toolbar's call timer sets the call's
 * duration and its spoken form through it). Detaching stops it; isStarted tells whether it runs.
 */
package com.daltadex.teams.ui.calls.incall

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TimerTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    private var update: ((TimerTextView) -> Unit)? = null

    private val tick = object : Runnable {
        override fun run() {
            update?.invoke(this@TimerTextView)
            postDelayed(this, TICK_MILLIS)
        }
    }

    fun isStarted(): Boolean = update != null

    fun start(update: (TimerTextView) -> Unit) {
        stop()
        this.update = update
        tick.run()
    }

    fun stop() {
        removeCallbacks(tick)
        update = null
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val TICK_MILLIS = 1000L
    }
}
