/*
 * Looks up the item at an index and returns its content type; an out-of-range index throws.
 */
package com.daltadex.teams.ui.settings

class ItemContentTypeFunction(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
