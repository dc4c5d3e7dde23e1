/*
 * Adds long-press detection to a pointer input block and passes the press position to the caller.
 */
package com.daltadex.teams.ui.aiassistant

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.summaryContentPress(
    onLongPressed: (Offset) -> Unit
) {
    detectTapGestures(onLongPress = onLongPressed)
}
