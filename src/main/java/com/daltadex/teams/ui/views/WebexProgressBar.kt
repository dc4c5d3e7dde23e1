/*
 * The app's spinning progress indicator for View layouts (the in-call screen's "moving your
 * meeting" banner, image rows, filter and health pages): a ProgressBar in the platform's
 * indeterminate circular style.
 */
package com.daltadex.teams.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class WebexProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle,
) : ProgressBar(context, attrs, defStyleAttr) {
    init {
        isIndeterminate = true
    }
}
