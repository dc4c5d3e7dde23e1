/*
 * Looks up the item at an index and returns its key.
 */
package com.daltadex.teams.ui.settings

class ItemKeyFunction(private val key: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
