/*
 * Draws one lazy-list row by finding its whiteboard item in a captured list by position. It then
 * hands the item to WhiteboardListView.ListViewItem, along with the shared modifier and the
 * callbacks.
 */
package com.daltadex.teams.ui.calls.incall.whiteboard.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.daltadex.teams.ui.calls.incall.whiteboard.WhiteboardSourceViewModel
import com.daltadex.teams.ui.calls.incall.whiteboard.WhiteboardMoreMenuItemType

/**
 * Every row reuses the same modifier and callbacks, and the list must be the one the lazy list's
 * count came from, because rows find their items by position.
 */
class ListViewItemContent(
    private val items: List<WhiteboardSourceViewModel.WhiteboardItemEx>,
    private val modifier: Modifier,
    private val onItemClicked: (itemInfo: WhiteboardSourceViewModel.WhiteboardItemEx) -> Unit,
    private val onMoreMenuItemClicked: (itemInfo: WhiteboardSourceViewModel.WhiteboardItemEx, itemType: WhiteboardMoreMenuItemType) -> Unit,
    private val onRequestThumbnail: (itemInfo: WhiteboardSourceViewModel.WhiteboardItemEx) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        WhiteboardListView.ListViewItem(
            itemInfo = items[index],
            modifier = modifier,
            onItemClicked = onItemClicked,
            onMoreMenuItemClicked = onMoreMenuItemClicked,
            onRequestThumbnail = onRequestThumbnail
        )
    }
}
