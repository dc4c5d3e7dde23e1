/*
 * Builds a lazy-list item key by passing the index and the item stored at that index to the
 * supplied key function.
 */
package com.daltadex.teams.ui.whiteboardhub.views

import kotlin.jvm.internal.Lambda

class SearchResultsKeyLambda(
    private val key: (Int, Any?) -> Any,
    private val items: List<*>
) : Lambda<Any>(1), (Int) -> Any {

    override fun invoke(
        index: Int
    ) = key(index, items[index])
}
