/*
 * The meeting whiteboard picker's small types: its two screens (the board list and a board's
 * preview) as navigation routes, how the list shows, and what a board's more menu offers.
 */
package com.daltadex.teams.ui.calls.incall.whiteboard

sealed class WhiteboardNavRouter(val path: String) {
    object WhiteboardList : WhiteboardNavRouter("whiteboard_list")
    object WhiteboardPreview : WhiteboardNavRouter("whiteboard_preview")
}

enum class WhiteboardListViewStatus { Loading, List, Grid, Error, Empty }

enum class WhiteboardMoreMenuItemType { OpenForall, Preview }
