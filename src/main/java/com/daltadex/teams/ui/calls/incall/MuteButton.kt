/*
 * The microphone control's state on the in-call panel: whether the microphone is muted (selected)
 * and usable (enabled), and the icon the panel draws, as Compose state so that a new icon redraws
 * the control.
 */
package com.daltadex.teams.ui.calls.incall

import androidx.compose.runtime.mutableIntStateOf
import com.daltadex.teams.palette.R

class MuteButton {
    val mutableIcon = mutableIntStateOf(R.drawable.ic_microphone_on_32)

    var selected = false
        private set
    var enabled = true
        private set

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
