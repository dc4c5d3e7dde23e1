/*
 * The microphone (or camera) control's button: whether it is muted (selected) and usable
 * (enabled), as a view's states, and the icon the in-call panel draws, as Compose state so that a
 * new icon redraws the control. The lobby screen's layout holds it as a view.
 */
package com.daltadex.teams.ui.calls.incall

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import androidx.compose.runtime.mutableIntStateOf
import com.daltadex.teams.palette.R

class MuteButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr) {
    val mutableIcon = mutableIntStateOf(R.drawable.ic_microphone_on_32)
}
