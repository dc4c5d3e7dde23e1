/*
 * The call screen's panel of the meeting's simultaneous interpretation (the language heard); a plain frame the in-call layout holds, as nothing fills it yet.
 */
package com.daltadex.teams.ui.calls.incall.simutaneousinterpretation

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class InterpreterLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
