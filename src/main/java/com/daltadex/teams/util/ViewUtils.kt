/*
 * View helpers shared by the screens. requireActivity finds the Activity behind a context, through
 * any wrappers around it.
 */
package com.daltadex.teams.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ViewUtils {
    @JvmStatic
    fun requireActivity(context: Context): Activity {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        throw IllegalStateException("No activity behind $context")
    }
}
