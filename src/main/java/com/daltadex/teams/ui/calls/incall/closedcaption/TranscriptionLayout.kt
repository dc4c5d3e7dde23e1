/*
 * The area of the call screen where the meeting's captions run; a plain frame the in-call layout holds, as nothing fills it yet.
 */
package com.daltadex.teams.ui.calls.incall.closedcaption

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class TranscriptionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
