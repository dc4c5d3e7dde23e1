/*
 * The sheet shown while a voice clip is recorded: the running time, a hint to hold (or to swipe
 * left to cancel), and the mic that grows open. Sliding the finger left past a third of the sheet
 * cancels the recording; the cancel listener is told. With auto-send off, the timer sits in the
 * middle and the clip is previewed before it is sent.
 */
package com.daltadex.teams.ui.voiceclips

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import com.daltadex.teams.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VoiceClipSheetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {

    val recordingTimer = TextView(context).apply { text = "00:00" }
    private val hint = TextView(context)
    private var onCancel: (() -> Unit)? = null
    private var downX = 0f
    private var autoSend = true

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(recordingTimer)
        addView(hint)
    }

    fun setTimerToCenter() {
        gravity = Gravity.CENTER
    }

    fun setAutoSendDisabled() {
        autoSend = false
    }

    fun setOnCancelListener(listener: () -> Unit) {
        onCancel = listener
    }

    fun handleTouchEvent(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = event.rawX
            MotionEvent.ACTION_MOVE -> if (width > 0 && downX - event.rawX > width / 3f) {
                downX = Float.NEGATIVE_INFINITY
                onCancel?.invoke()
            }
        }
    }

    fun animateMicOpenInitial() {
        visibility = VISIBLE
        hint.text = context.getString(if (autoSend) R.string.accessibility_record_voice_clip_swipe_left else R.string.accessibility_record_voice_clip)
    }

    fun animateTouchAndHoldText() {
        hint.text = context.getString(R.string.voice_clip_touch_and_hold)
    }

    /** Closes the mic (the sheet goes) after a short moment, then runs [completion]. */
    fun animateMicOpenEnd(scope: LifecycleCoroutineScope, disableMicOnComplete: Boolean, completion: () -> Unit) {
        scope.launch {
            delay(MIC_CLOSE_MS)
            visibility = GONE
            completion()
        }
    }

    fun cancelAnimation() {
        animate().cancel()
    }

    private companion object {
        const val MIC_CLOSE_MS = 150L
    }
}
