/*
 * Accessibility helpers: whether a screen reader is on, and announcing a text to it.
 */
package com.daltadex.teams.appshared.utils

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

object AccessibilityUtil {
    @JvmStatic
    fun isAccessibilityEnabled(context: Context?): Boolean =
        (context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.isTouchExplorationEnabled == true

    /** Announces [text] through the screen reader of [view]'s window. */
    @JvmStatic
    fun announceForAccessibilityCompat(view: View?, text: CharSequence?) {
        view ?: return
        announceForAccessibilityCompat(view.context, text)
    }

    @JvmStatic
    fun announceForAccessibilityCompat(context: Context?, text: CharSequence?) {
        val manager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return
        if (!manager.isEnabled || text.isNullOrEmpty()) return
        @Suppress("DEPRECATION")
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
        event.text.add(text)
        manager.sendAccessibilityEvent(event)
    }
}
