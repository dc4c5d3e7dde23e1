/*
 * Adapts a per-item key function to the index form by looking up items[index].
 */
package com.daltadex.teams.ui.calls.callhistory

/**
 * Key function by index for the calls in LazyColumn.
 */
class ContentViewItemKey(
    private val key: (item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any = key(items[index])
}
