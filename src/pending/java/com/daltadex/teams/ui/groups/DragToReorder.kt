/*
 * Adds a modifier that lets a space-group row be dragged vertically to reorder it. A remembered
 * Animatable holds the row's vertical offset. A pointer-input coroutine passes that offset to
 * dragToReorderGesture, along with the row height, index, haptic feedback and the start,
 * slide-state and stop callbacks. The offset modifier then draws the row shifted by the animated
 * value, rounded to whole pixels.
 */
package com.daltadex.teams.ui.groups

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.coroutineScope
import kotlin.math.roundToInt

fun Modifier.dragToReorder(
    onStartDrag: () -> Unit,
    fragment: SpaceGroupsManagementFragment,
    itemHeight: Int,
    updateSlideState: (Int, SpaceGroupsManagementFragment.SlideState) -> Unit,
    spaceGroupIndex: Int,
    onStopDrag: (fromIndex: Int, toIndex: Int?) -> Unit,
): Modifier = composed {
    // Create an `Animatable` instance for the offset of the dragged item.
    val offsetY = remember { Animatable(0f) }
    // Read here during composition, because a CompositionLocal cannot be read inside the
    // non-composable pointer-input block.
    val hapticFeedback = LocalHapticFeedback.current
    val currentOnStartDrag = rememberUpdatedState(onStartDrag)
    val currentUpdateSlideState = rememberUpdatedState(updateSlideState)
    val currentOnStopDrag = rememberUpdatedState(onStopDrag)
    // Keyed on the index and height, so the gesture coroutine restarts only when they change and
    // is otherwise kept across recompositions; the offset lambda reads offsetY.value at placement,
    // so dragging re-places the row without recomposing it.
    pointerInput(spaceGroupIndex, itemHeight) {
        // Gesture handling in a coroutine scope.
        coroutineScope {
            dragToReorderGesture(
                parentCoroutineScope = this,
                onStartDrag = { currentOnStartDrag.value() },
                offsetY = offsetY,
                fragment = fragment,
                itemHeight = itemHeight,
                updateSlideState = { index, state -> currentUpdateSlideState.value(index, state) },
                spaceGroupIndex = spaceGroupIndex,
                onStopDrag = { fromIndex, toIndex -> currentOnStopDrag.value(fromIndex, toIndex) },
                hapticFeedback = hapticFeedback
            )
        }
    }
        .offset { IntOffset(0, offsetY.value.roundToInt()) }
}
