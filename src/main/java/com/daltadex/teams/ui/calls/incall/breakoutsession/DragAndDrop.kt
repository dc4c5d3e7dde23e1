/*
 * Lets the user long-press an item and drag a floating copy of it over drop areas. All the pieces
 * share one DragTargetInfo, provided through LocalDragTargetInfo. LongPressDraggable must wrap the
 * other pieces: it owns that object and draws the shadow above its content while isDragging is
 * true. DragListTarget and DragTarget start drags from a lazy list row or a single item, and they
 * track the pointer in window coordinates as the finger moves. On release they store the payload
 * in dataToDrop and then clear the drag, and DropTarget checks the pointer position against its
 * own bounds to report hover and the dropped payload.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.launch

val LocalDragTargetInfo = compositionLocalOf { DragTargetInfo() }
/**
 * Distance in window pixels from the list's top or bottom edge within which a moving drag starts
 * auto-scrolling.
 */
private const val DRAG_AUTO_SCROLL_DISTANCE = 80f

@Composable
fun LongPressDraggable(
    modifier: Modifier = Modifier,
    content: @Composable() (BoxScope.() -> Unit)
) {
    // remember keeps one DragTargetInfo across recompositions, so every drag source and drop
    // target below shares this drag state.
    val state = remember { DragTargetInfo() }
    CompositionLocalProvider(
        LocalDragTargetInfo provides state
    ) {
        Box(modifier = modifier.fillMaxSize()) {
            content()
            // The shadow is composed after content, so it draws on top. It only exists during a
            // drag, and its remembered size and position leave composition when the drag ends.
            if (state.isDragging) {
                val targetSize = remember {
                    mutableStateOf(IntSize.Zero)
                }
                val targetPosition = remember {
                    mutableStateOf(Offset.Zero)
                }
                Box(modifier = Modifier
                    .onGloballyPositioned {
                        targetSize.value = it.size
                        targetPosition.value = it.localToWindow(Offset.Zero)
                    }
                    .graphicsLayer {
                        val offset = state.dragPositionInWindow
                        scaleX = 1.0f
                        scaleY = 1.0f
                        // Hidden until the shadow has been measured
                        alpha = if (targetSize.value == IntSize.Zero) 0f else .9f
                        translationX = offset.x - targetPosition.value.x
                        // Subtracting the shadow box's own window y turns the window position into
                        // a translation. Example: the box sits at window y 100 and the pointer is
                        // at y 400, so translationY is 300 and the shadow's top is at the pointer.
                        // translationX subtracts the box's window x in the same way.
                        translationY = offset.y - targetPosition.value.y
                    }) {
                    state.draggableComposable?.invoke()
                }
            }
        }
    }
}

/**
 * Rows get their payload from their contentType, so callers must pass the drag data as contentType
 * when adding items. shadowContents renders that value as the floating shadow.
 */
@Composable
fun <T> DragListTarget(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    shadowContents: @Composable (T) -> Unit,
    content: LazyListScope.() -> Unit,
) {
    val currentState = LocalDragTargetInfo.current
    var viewPositionInWindow by remember { mutableStateOf(Offset.Zero) }
    val isDraggingDown  = remember { mutableStateOf(false) }
    val isDraggingUp  = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val currentPosition = currentState.dragPositionInWindow
    val prePosition = currentState.preDragPositionInWindow
    val dragData = remember {
        mutableStateOf<T?>(null)
    }
    val currentShadowContents by rememberUpdatedState(shadowContents)
    LazyColumn(
        modifier = modifier
            .onGloballyPositioned { layoutCoordinates ->
                viewPositionInWindow = layoutCoordinates.localToWindow(Offset.Zero)
                val viewRect = layoutCoordinates.boundsInWindow()
                // The direction comes from the last onDrag step, because onDrag copies the current
                // position into preDragPositionInWindow before moving it. When both values are
                // equal, neither flag is set and no scroll starts.
                isDraggingDown.value = currentPosition.y > prePosition.y
                isDraggingUp.value = currentPosition.y < prePosition.y
                // Scroll the list when the drag comes close to its top or bottom edge
                when {
                    // Example: the list bottom is at window y 1000 and the drag moves down to y
                    // 930. Since 930 + 80 = 1010 exceeds 1000, autoScrollDown is launched. Going
                    // up with the top at 200 and the pointer at 260, 260 - 80 = 180 is above the
                    // top, so autoScrollUp runs.
                    isDraggingDown.value && viewRect.bottom < currentPosition.y +
                            DRAG_AUTO_SCROLL_DISTANCE -> {
                        scope.launch {
                            autoScrollDown(state)
                        }
                    }
                    isDraggingUp.value && viewRect.top > currentPosition.y -
                            DRAG_AUTO_SCROLL_DISTANCE -> {
                        scope.launch {
                            autoScrollUp(state)
                        }
                    }
                }
            }
            .pointerInput(state) {
                // Keyed on state, so a new LazyListState restarts the detector. A drag start first
                // clears the previous shadow, payload and dataToDrop; the drag then begins even
                // when no row matched, with no shadow. onDragEnd publishes the row payload before
                // clearing, while onDragCancel clears without publishing, which leaves dataToDrop
                // null. Each onDrag consumes the change and shifts the position by dragAmount.
                detectDragGesturesAfterLongPress(
                    onDragStart = { offset ->
                        currentState.draggableComposable = null
                        dragData.value = null
                        currentState.dataToDrop = null
                        val offsetY = offset.y.toInt()

                        // The visible item under the touch point supplies the drag data
                        state.layoutInfo.visibleItemsInfo.firstOrNull {
                            val currentItemOffset = it.offset
                            val size = it.size

                            // The end is exclusive: for a row at offset 200 with size 100, y
                            // 250 matches, while y 300 goes to the next row starting at 300
                            // rather than to this row.
                            offsetY in currentItemOffset until (currentItemOffset + size)
                        }?.run {
                            // A row whose contentType is null leaves dragData null, so no shadow
                            // is set and nothing is dropped.
                            dragData.value = this.contentType as T?
                            dragData.value?.let {
                                currentState.draggableComposable = { currentShadowContents(it) }
                            }
                        }
                        currentState.isDragging = true
                        currentState.dragPositionInWindow = viewPositionInWindow +
                                Offset(0f,offset.y)
                        currentState.preDragPositionInWindow = viewPositionInWindow +
                                Offset(0f,offset.y)
                    },
                    onDragEnd = {
                        currentState.dataToDrop = dragData.value
                        clearCurrentState(currentState)
                    },
                    onDragCancel = { clearCurrentState(currentState) },
                    onDrag = { change, dragAmount ->
                        change.consume()
                        currentState.preDragPositionInWindow =
                            currentState.dragPositionInWindow
                        currentState.dragPositionInWindow += Offset(x = dragAmount.x,
                            y = dragAmount.y)
                    }
                )
            },
        state = state,
        content = { content() }
    )
}

@Composable
fun<T> DragTarget(
    modifier: Modifier = Modifier,
    dragData: T,
    shadowContents: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    val currentState = LocalDragTargetInfo.current
    var viewPositionInWindow by remember { mutableStateOf(Offset.Zero) }
    val currentDragData by rememberUpdatedState(dragData)
    val currentShadowContents by rememberUpdatedState(shadowContents)
    Box(
        modifier = modifier
            .onGloballyPositioned { layoutCoordinates ->
                viewPositionInWindow = layoutCoordinates.localToWindow(Offset.Zero)
            }
            .pointerInput(Unit) {

                // Keyed on Unit, so the detector is not restarted when dragData or shadowContents
                // change. The start position adds only the touch y to the view's window origin, so
                // the shadow starts at the item's left edge.
                detectDragGesturesAfterLongPress(
                    onDragStart = { offset ->
                        currentState.draggableComposable = null
                        currentState.isDragging = true
                        currentState.dragPositionInWindow = viewPositionInWindow +
                                Offset(0f,offset.y)
                        currentState.preDragPositionInWindow = viewPositionInWindow +
                                Offset(0f,offset.y)

                        currentShadowContents?.let {
                            // Without shadowContents, draggableComposable stays null and the
                            // shadow box is composed empty.
                            currentState.draggableComposable = it
                        }
                    },
                    onDrag = { change, dragAmount ->
                        change.consume()
                        currentState.preDragPositionInWindow =
                            currentState.dragPositionInWindow
                        currentState.dragPositionInWindow += Offset(x = dragAmount.x,
                            y = dragAmount.y)
                    },
                    onDragCancel = { clearCurrentState(currentState) },
                    onDragEnd = {
                        currentState.dataToDrop = currentDragData
                        clearCurrentState(currentState)
                    }
                )
            }
    ) {
        content()
    }
}

/**
 * Resets position and the dragging flag but keeps dataToDrop and draggableComposable, so a drop
 * target can read the payload after the drag is over. DragListTarget clears both when its next
 * drag starts; DragTarget only replaces the shadow.
 */
private fun clearCurrentState(currentState: DragTargetInfo) {
    currentState.dragPositionInWindow = Offset.Zero
    currentState.preDragPositionInWindow = Offset.Zero
    currentState.isDragging = false
}

/**
 * content receives whether the pointer lies inside this box and, once a drag is released there,
 * the dropped payload cast to T.
 */
@Composable
fun <T> DropTarget(
    modifier: Modifier = Modifier,
    content: @Composable (BoxScope.(inBound: Boolean, data: T?) -> Unit)
) {
    var currentState = LocalDragTargetInfo.current
    // Read during composition and tested in the positioning callback. Example: bounds from (0,
    // 500) to (400, 700) contain a pointer at (120, 600), so this box counts as the target.
    val dragPosition = currentState.dragPositionInWindow
    var isCurrentDropTarget by remember { mutableStateOf(false) }

    Box(modifier = modifier.onGloballyPositioned {
        it.boundsInWindow().let { rect ->
            isCurrentDropTarget = rect.contains(dragPosition)

        }
    }) {
        // Data is only handed over once the drag has ended over this target
        val data =
            if (isCurrentDropTarget && !currentState.isDragging)
                // Because the drag is over, dataToDrop holds the payload just published by
                // onDragEnd, or null after a cancelled list drag.
                currentState.dataToDrop as T?
            else null

        content(isCurrentDropTarget, data)
    }
}
