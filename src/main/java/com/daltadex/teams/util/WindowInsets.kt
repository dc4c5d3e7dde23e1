/*
 * Short forms for the system bars' insets: the top one, and the insets with the system bars used up.
 */
package com.daltadex.teams.util

import androidx.core.view.WindowInsetsCompat

val WindowInsetsCompat.topSystemWindowInset: Int
    get() = getInsets(WindowInsetsCompat.Type.systemBars()).top

val WindowInsetsCompat.consumeSystemWindowInsets: WindowInsetsCompat
    get() = WindowInsetsCompat.CONSUMED
