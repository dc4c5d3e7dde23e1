/*
 * Toolbar helpers: the toolbar's title is announced by accessibility services as the heading of
 * its screen.
 */
package com.daltadex.teams.util

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat

/** Marks the view that shows this toolbar's title as a heading. */
fun Toolbar.setToolBarAccessibilityHeading() {
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (child is TextView && child.text == title) ViewCompat.setAccessibilityHeading(child, true)
    }
}
