/*
 * The dots under a pager that tell which of its pages shows (the lobby's media pager); a plain
 * view the lobby layout holds, as nothing attaches a pager to it yet.
 */
package com.daltadex.teams.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

class ScrollingPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
