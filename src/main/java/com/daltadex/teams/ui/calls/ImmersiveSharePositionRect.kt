/*
 * Where the presenter's video sits over an immersive share, in pixels of the shared stream.
 */
package com.daltadex.teams.ui.calls

data class ImmersiveSharePositionRect(
    val left: Int = 0,
    val top: Int = 0,
    val width: Int = 0,
    val height: Int = 0
)
