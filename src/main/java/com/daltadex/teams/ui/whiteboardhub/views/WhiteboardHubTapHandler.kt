/*
 * Routes tap gestures on one whiteboard hub item: a long press sets the caller-owned menu flag,
 * and a plain tap reports the item to the hub's event handlers.
 */
package com.daltadex.teams.ui.whiteboardhub.views

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

import com.daltadex.teams.ui.whiteboardhub.WhiteboardHubEventHandlers
import com.daltadex.teams.ui.whiteboardhub.WhiteboardItemWithThumbnail

internal class WhiteboardHubTapHandler(
    private val showMenu: MutableState<Boolean>,
    private val eventHandlers: WhiteboardHubEventHandlers,
    private val whiteboardHubItem: WhiteboardItemWithThumbnail
) {
    /**
     * Suspends in the given pointer input scope until that scope's gesture detection is cancelled.
     */
    suspend fun detect(scope: PointerInputScope) {
        scope.detectTapGestures(
            onLongPress = { showMenu.value = true },
            onTap = { eventHandlers.onItemClicked(whiteboardHubItem)
            }
        )
    }
}
