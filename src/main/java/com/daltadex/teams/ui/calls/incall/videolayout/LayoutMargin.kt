/*
 * The margins of a video layout on each side, in pixels; a negative side leaves that margin as it
 * is when the margins are applied.
 */
package com.daltadex.teams.ui.calls.incall.videolayout

data class LayoutMargin(val start: Int = -1, val top: Int = -1, val end: Int = -1, val bottom: Int = -1)
