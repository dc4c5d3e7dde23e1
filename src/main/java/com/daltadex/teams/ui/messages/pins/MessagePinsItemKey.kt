/*
 * Turns a key function of index and item into one of index only, by first looking up the item at
 * that index.
 */
package com.daltadex.teams.ui.messages.pins

internal class MessagePinsItemKey(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
