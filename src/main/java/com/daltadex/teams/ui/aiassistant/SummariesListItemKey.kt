/*
 * Adapts a per-item key function to lookup by index; an out-of-range index throws
 * IndexOutOfBoundsException.
 */
package com.daltadex.teams.ui.aiassistant

// Maps a list index to the key of the item at that index.
class SummariesListItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
