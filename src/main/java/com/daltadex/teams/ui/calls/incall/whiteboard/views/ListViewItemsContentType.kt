/*
 * Turns a per-item content-type function into a lookup by position for a lazy list.
 */
package com.daltadex.teams.ui.calls.incall.whiteboard.views

import com.daltadex.teams.ui.calls.incall.whiteboard.WhiteboardSourceViewModel

class ListViewItemsContentType(
    private val contentType: (item: WhiteboardSourceViewModel.WhiteboardItemEx) -> Any?,
    private val items: List<WhiteboardSourceViewModel.WhiteboardItemEx>
) : (Int) -> Any? {
    /**
     * The result may be null, and the captured list must match the list's item count.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
