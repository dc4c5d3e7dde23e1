/*
 * Turns a per-item span function into the index-based span lookup a lazy grid expects. It resolves
 * the index against the captured list and then calls the span function with that item.
 */
package com.daltadex.teams.ui.calls.incall.whiteboard.views

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import com.daltadex.teams.ui.calls.incall.whiteboard.WhiteboardSourceViewModel

class GridViewItemsSpan(
    private val span: (LazyGridItemSpanScope, WhiteboardSourceViewModel.WhiteboardItemEx) -> GridItemSpan,
    private val items: List<WhiteboardSourceViewModel.WhiteboardItemEx>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * The scope is passed through unchanged, so the span function can still read grid values such
     * as maxLineSpan. An index outside the list's bounds throws.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = span(scope, items[index])
}
