/*
 * Reads the item at the given index, which throws when the index is out of range, and always
 * returns null whatever the item is.
 */
package com.daltadex.teams.ui.whiteboardhub.views

import kotlin.jvm.internal.Lambda

class SearchResultsContentTypeLambda(
    private val items: List<*>
) : Lambda<Any?>(1), (Int) -> Any? {

    override fun invoke(
        index: Int
    ): Any? {
        items[index]
        return null
    }
}
