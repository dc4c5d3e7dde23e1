/*
 * The "jump to the latest message" arrow over the message list: it shows while the list is
 * scrolled up and hides at the bottom.
 */
package com.daltadex.teams.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton

class ArrowImageButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatImageButton(context, attrs, defStyle) {

    fun toggleVisibility(isScrolledToBottom: Boolean) {
        visibility = if (isScrolledToBottom) GONE else VISIBLE
    }
}
