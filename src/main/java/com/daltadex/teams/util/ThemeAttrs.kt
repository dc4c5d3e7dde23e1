/*
 * Reads a colour attribute of the screen's theme.
 */
package com.daltadex.teams.util

import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment

@ColorInt
fun Fragment.getColorFromAttr(@AttrRes attr: Int): Int {
    val value = TypedValue()
    requireContext().theme.resolveAttribute(attr, value, true)
    return value.data
}
