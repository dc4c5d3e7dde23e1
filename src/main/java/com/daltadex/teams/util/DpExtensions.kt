/*
 * Dp to pixels in the form the View-side settings screens call it: 16.getDp().
 */
package com.daltadex.teams.util

/** This many dp in pixels of this device. */
fun Int.getDp(): Int = getDp(this)

/** This many dp in pixels of this device, unrounded (the image rows' corner radius). */
fun Float.getDp(): Float = android.util.TypedValue.applyDimension(
    android.util.TypedValue.COMPLEX_UNIT_DIP, this, android.content.res.Resources.getSystem().displayMetrics)
