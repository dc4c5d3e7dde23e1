/*
 * View helpers: a non-null activity, a view's top relative to the window, the fragment a view
 * belongs to, and showing or hiding the soft keyboard for a view.
 */
package com.daltadex.teams.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object ViewUtils {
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

    @JvmStatic
    fun showKeyboard(view: View) {
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
