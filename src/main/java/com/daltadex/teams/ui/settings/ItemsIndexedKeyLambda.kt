/*
 * Turns a key function of index and item into one of index alone by looking the item up in items
 * first.
 */
package com.daltadex.teams.ui.settings

/**
 * Maps a list index to the key of its item for [itemsIndexed] in the settings drawer.
 */
class ItemsIndexedKeyLambda(
    private val key: (Int, Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key.invoke(index, items[index])
    }
}
