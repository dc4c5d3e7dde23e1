/*
 * A layout that lets its listeners see every touch on it before its children handle it (the
 * conversation screen uses it to follow a finger held on the voice-clip button).
 */
package com.daltadex.teams.ui.camera

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class InterceptTouchEvent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    val onTouchListener = mutableListOf<HandleTouchEvent>()

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        onTouchListener.forEach { it.onTouchEvent(ev) }
        return super.onInterceptTouchEvent(ev)
    }
}
