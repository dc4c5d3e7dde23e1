/*
 * The margins, in pixels, that an in-call child screen asks the host to keep around the video
 * layout (ParentFragmentCallback.updateLayoutViewMargin).
 */
package com.daltadex.teams.ui.calls.incall

data class LayoutMarginInfo(
    val start: Int = 0,
    val top: Int = 0,
    val end: Int = 0,
    val bottom: Int = 0
)
