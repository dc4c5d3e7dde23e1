/*
 * The state of one drag in the breakout assignment lists (DragAndDrop.kt): whether a drag is under
 * way, where the finger is now and was one step before (in window coordinates), the floating copy
 * of the dragged row, and the payload handed to the drop target once the finger lifts. Each field
 * is Compose state, so the shadow and the drop targets follow it. autoScrollDown and autoScrollUp
 * move a list one step while a drag nears its bottom or top edge.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset

class DragTargetInfo {
    var isDragging: Boolean by mutableStateOf(false)
    var dragPositionInWindow by mutableStateOf(Offset.Zero)
    var preDragPositionInWindow by mutableStateOf(Offset.Zero)
    var draggableComposable by mutableStateOf<(@Composable () -> Unit)?>(null)
    var dataToDrop by mutableStateOf<Any?>(null)
}

/** How far one auto-scroll step moves the list, in pixels. */
private const val AUTO_SCROLL_STEP = 40f

suspend fun autoScrollDown(state: LazyListState) {
    state.scrollBy(AUTO_SCROLL_STEP)
}

suspend fun autoScrollUp(state: LazyListState) {
    state.scrollBy(-AUTO_SCROLL_STEP)
}
