/*
 * What the user asks of a whiteboard shown in the call's shared stream: to enlarge it over the
 * stage (its maximize button), or to edit it.
 */
package com.daltadex.teams.ui.calls.incall.whiteboard

enum class WhiteboardUpdateAction {
    Maximize,
    Edit
}
