/*
 * A screen that wants the touch events its host activity receives.
 */
package com.daltadex.teams.ui.camera

import android.view.MotionEvent

interface HandleTouchEvent {
    fun onTouchEvent(event: MotionEvent)
}
