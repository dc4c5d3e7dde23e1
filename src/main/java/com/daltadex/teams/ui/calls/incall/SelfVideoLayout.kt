/*
 * The user's own video tile (the lobby's preview); the in-call screens that fill it are in no file, so it is a plain frame the lobby layout holds.
 */
package com.daltadex.teams.ui.calls.incall

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SelfVideoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
