/*
 * Adapts a per-item content-type function to an index lookup over items; a null result passes
 * through unchanged.
 */
package com.daltadex.teams.ui.calls.callhistory

/**
 * Content type by index for the recordings in LazyColumn.
 */
class RecordingsViewItemContentType(
    private val contentType: (item: Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
