/*
 * Dp to pixels in the form the View-side settings screens call it: 16.getDp().
 */
package com.daltadex.teams.util

/** This many dp in pixels of this device. */
fun Int.getDp(): Int = getDp(this)
