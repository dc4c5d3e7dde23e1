/*
 * The bubble over the call screen that names who is speaking; a plain frame the in-call layout holds, as nothing fills it yet.
 */
package com.daltadex.teams.ui.calls.incall.videolayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SpeakingBubbleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
