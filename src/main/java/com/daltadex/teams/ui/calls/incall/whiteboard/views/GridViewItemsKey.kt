/*
 * Turns a per-item key function into a key lookup by position in a fixed list of whiteboard items.
 */
package com.daltadex.teams.ui.calls.incall.whiteboard.views

import com.daltadex.teams.ui.calls.incall.whiteboard.WhiteboardSourceViewModel

class GridViewItemsKey(
    private val key: (item: WhiteboardSourceViewModel.WhiteboardItemEx) -> Any,
    private val items: List<WhiteboardSourceViewModel.WhiteboardItemEx>
) : (Int) -> Any {
    /**
     * Reads the captured list by position, so an index outside its bounds throws.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
