/*
 * How a shared stream sits beside the participants' video: in equal halves, over the whole screen,
 * or with the video as a small overlay on it.
 */
package com.daltadex.teams.ui.calls.incall.videolayout

enum class MediaStreamLayoutState {
    EqualLayout,
    FullScreenLayout,
    OverlayLayout
}
