/*
 * The note over the call screen that people wait in the meeting's lobby; a plain frame the in-call layout holds, as nothing fills it yet.
 */
package com.daltadex.teams.ui.calls.incall

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class InCallLobbyNotification @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
