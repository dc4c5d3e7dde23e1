/*
 * Small view animations: fading views between two alphas together (at once when the device has
 * animations turned off), and sending an accessibility event after a delay.
 */
package com.daltadex.teams.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ContentResolver
import android.provider.Settings
import android.view.View

/** Fades [views] from [startAlpha] to [endAlpha] over [duration] ms, then runs [onAnimationEnd]. */
fun updateAlphaAnimation(
    contentResolver: ContentResolver,
    views: List<View>,
    startAlpha: Float,
    endAlpha: Float,
    onAnimationEnd: () -> Unit,
    duration: Long,
): Animator {
    val scale = Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
    return AnimatorSet().apply {
        playTogether(views.map { ObjectAnimator.ofFloat(it, View.ALPHA, startAlpha, endAlpha) })
        this.duration = if (scale == 0f) 0L else duration
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) = onAnimationEnd()
        })
        start()
    }
}

/** Sends the accessibility event [eventType] for this view after [delayMs] ms. */
fun View.sendAccessibilityEventWithDelay(eventType: Int, delayMs: Long) {
    postDelayed({ sendAccessibilityEvent(eventType) }, delayMs)
}
