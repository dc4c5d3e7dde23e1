/*
 * Draws one lazy-grid cell by looking up its whiteboard item in a captured list by position. It
 * then hands the item to WhiteboardListView.GridViewItem, along with the shared modifier and the
 * click, menu and thumbnail callbacks.
 */
package com.daltadex.teams.ui.calls.incall.whiteboard.views

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.daltadex.teams.ui.calls.incall.whiteboard.WhiteboardSourceViewModel
import com.daltadex.teams.ui.calls.incall.whiteboard.WhiteboardMoreMenuItemType

/**
 * Every cell reuses the same modifier and callbacks, and the list must be the one the grid's item
 * count came from, because cells find their items by position.
 */
class GridViewItemContent(
    private val items: List<WhiteboardSourceViewModel.WhiteboardItemEx>,
    private val modifier: Modifier,
    private val onItemClicked: (itemInfo: WhiteboardSourceViewModel.WhiteboardItemEx) -> Unit,
    private val onMoreMenuItemClicked: (itemInfo: WhiteboardSourceViewModel.WhiteboardItemEx, itemType: WhiteboardMoreMenuItemType) -> Unit,
    private val onRequestThumbnail: (itemInfo: WhiteboardSourceViewModel.WhiteboardItemEx) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        WhiteboardListView.GridViewItem(
            itemInfo = items[index],
            modifier = modifier,
            onItemClicked = onItemClicked,
            onMoreMenuItemClicked = onMoreMenuItemClicked,
            onRequestThumbnail = onRequestThumbnail
        )
    }
}
