/*
 * View helpers: a non-null activity, a view's top relative to the window, the fragment a view
 * belongs to, showing or hiding the soft keyboard for a view, and listening for the keyboard
 * coming up or going, playing a reaction animation once, and spinning a view (a busy button).
 */
package com.daltadex.teams.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object ViewUtils {
    /** Spins [view] about its centre, a turn a second, until its animation is cleared. */
    fun applyRotationAnimation(view: View) {
        view.startAnimation(android.view.animation.RotateAnimation(0f, 360f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f,
            android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 1000
            repeatCount = android.view.animation.Animation.INFINITE
            interpolator = android.view.animation.LinearInterpolator()
        })
    }

    /** Clips the view (and its background) to a rectangle with corners of [radius] pixels. */
    fun clipToRoundRect(view: View, radius: Int) {
        view.outlineProvider = object : android.view.ViewOutlineProvider() {
            override fun getOutline(v: View, outline: android.graphics.Outline) = outline.setRoundRect(0, 0, v.width, v.height, radius.toFloat())
        }
        view.clipToOutline = true
    }

    /** The activity a context stands for, unwrapping context wrappers. */
    fun requireActivity(context: Context): Activity {
        var c = context
        while (c !is Activity) c = (c as android.content.ContextWrapper).baseContext
        return c
    }

    /** Sets the view's animation with [setAnimation] and plays it once; [onAnimationEnd] runs when it ends. */
    fun playAnimation(animationView: com.airbnb.lottie.LottieAnimationView, setAnimation: () -> Unit, onAnimationEnd: (() -> Unit)?) {
        setAnimation()
        onAnimationEnd?.let { end ->
            animationView.addAnimatorListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    animationView.removeAnimatorListener(this)
                    end()
                }
            })
        }
        animationView.playAnimation()
    }

    /** The FragmentActivity that shows [view]. */
    @JvmStatic
    fun getFragmentActivity(view: View): androidx.fragment.app.FragmentActivity =
        UIUtils.getFragmentActivity(view.context) ?: throw IllegalStateException("No activity for the view")

    /** [activity], which must be there. */
    @JvmStatic
    fun <T : Activity> requireActivity(activity: T?): T =
        activity ?: throw IllegalStateException("No activity")

    /** The top of [view] in window coordinates. */
    @JvmStatic
    fun getRelativeTop(view: View): Int {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return location[1]
    }

    /** The fragment [view] belongs to, or null when it sits directly in an activity. */
    @JvmStatic
    fun findFragmentOrNull(view: View): Fragment? = try {
        FragmentManager.findFragment(view)
    } catch (e: IllegalStateException) {
        null
    }

    /** Brings the soft keyboard up for [view]; whether it came up. */
    @JvmStatic
    fun showKeyboard(view: View): Boolean {
        view.requestFocus()
        return (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT) == true
    }

    @JvmStatic
    /** Starts [intent] through [launcher] for [fragment]; [onFailure] runs when no app takes it. */
    fun requestActivityForResult(
        fragment: Fragment,
        launcher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>,
        intent: android.content.Intent,
        onFailure: () -> Unit
    ) {
        try {
            launcher.launch(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            onFailure()
        }
    }

    fun hideKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Calls [onChange] with true when the soft keyboard comes up over [root] and false when it goes
     * (the visible part of the window shrinks by more than a quarter of the root's height). Returns
     * the function that stops listening.
     */
    @JvmStatic
    fun setKeyboardVisibilityListener(root: View, onChange: (Boolean) -> Unit): () -> Unit {
        var shown = false
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val frame = Rect()
            root.getWindowVisibleDisplayFrame(frame)
            val isShow = root.rootView.height - frame.height() > root.rootView.height / 4
            if (isShow != shown) {
                shown = isShow
                onChange(isShow)
            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(listener)
        return { root.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }
}

/** The top of this view in window coordinates. */
fun View.getRelativeTop(): Int = ViewUtils.getRelativeTop(this)

/** Brings the soft keyboard up for this view once it has been laid out. */
fun View.showKeyboardWithDelay(delayMs: Long = 100L) {
    postDelayed({ ViewUtils.showKeyboard(this) }, delayMs)
}
