/*
 * The panel that steers a video device's camera at the far end of the call (far-end camera control); a plain frame the in-call layout holds, as nothing fills it yet.
 */
package com.daltadex.teams.ui.calls.incall

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class FeccPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
