/*
 * Sizes and theme colours in code: dp to pixels, and the colour a theme attribute holds.
 */
package com.daltadex.teams.util

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import kotlin.math.roundToInt

/** [dp] in pixels of this device. */
fun getDp(dp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics).roundToInt()

/** This many dp in pixels of this device. */
val Int.dp: Int @JvmName("dpInPixels") get() = getDp(this)

/** The colour the theme attribute [attr] holds (a colour value or a colour resource). */
@ColorInt
fun Context.getColorFromAttr(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) getColor(value.resourceId) else value.data
}

@ColorInt
fun getColorFromAttr(fragment: Fragment, @AttrRes attr: Int): Int = fragment.requireContext().getColorFromAttr(attr)

@ColorInt
@JvmName("getColorFromAttrOf")
fun getColorFromAttr(context: Context, @AttrRes attr: Int): Int = context.getColorFromAttr(attr)

/** The width of this device's display, in pixels. */
fun Context.getMetricsWidthExtensionFunc(): Int = resources.displayMetrics.widthPixels
