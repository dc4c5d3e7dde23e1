/*
 * Reports a null content type for every index, but reads the item first, so an out-of-range index
 * still throws.
 */
package com.daltadex.teams.ui.settings

/**
 * Content type provider for [itemsIndexed] in the settings drawer; every item has a null content type.
 */
class ItemsIndexedTypeLambda(private val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
