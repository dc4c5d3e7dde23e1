/*
 * What an in-call child screen asks of the host's call control bar: toggle it, or show it pinned.
 */
package com.daltadex.teams.ui.calls.incall

enum class ControlBarEvent {
    TOGGLE,
    SHOW_PIN
}
