/*
 * What a call's video views tell the in-call screen: a view of the stage changed size, or the user
 * tapped a shared stream. VideoViewType names the view.
 */
package com.daltadex.teams.ui.calls.incall

interface ViewActionsCallback {
    fun onViewSizeChanged(viewType: VideoViewType, width: Int, height: Int)

    fun onViewClicked(viewType: VideoViewType) {}
}

enum class VideoViewType {
    REMOTE_VIEW,
    SHARE_VIEW
}
