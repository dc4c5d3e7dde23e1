/*
 * Names the in-call video layouts, with None meaning no layout.
 */
package com.daltadex.teams.ui.calls.incall.videolayout

enum class VideoLayoutType {
    None,
    GRID,
    STACK,
    STAGE,
}
