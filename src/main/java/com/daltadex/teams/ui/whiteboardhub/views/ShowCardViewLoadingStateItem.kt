/*
 * Shows the loading-state grid cell as the new-whiteboard item, forwarding the click callback
 * unchanged.
 */
package com.daltadex.teams.ui.whiteboardhub.views

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import kotlin.Unit

@Composable
fun LazyGridItemScope.ShowCardViewLoadingStateItem(onNewWhiteboardClicked: () -> Unit) {
    NewWhiteboardItem(onNewWhiteboardClicked = onNewWhiteboardClicked)
}
