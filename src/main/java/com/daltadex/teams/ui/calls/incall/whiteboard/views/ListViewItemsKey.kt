/*
 * Turns a per-item key function into the index-based key lookup a lazy list expects.
 */
package com.daltadex.teams.ui.calls.incall.whiteboard.views

import com.daltadex.teams.ui.calls.incall.whiteboard.WhiteboardSourceViewModel

class ListViewItemsKey(
    private val key: (item: WhiteboardSourceViewModel.WhiteboardItemEx) -> Any,
    private val items: List<WhiteboardSourceViewModel.WhiteboardItemEx>
) : (Int) -> Any {
    /**
     * Reads the captured list by position, so an out-of-range index throws.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
