/*
 * Produces each member-list item's key by calling the supplied key function with the index and the
 * item found at that index.
 */
package com.daltadex.teams.ui.whiteboardhub.views

import kotlin.jvm.internal.Lambda

class WhiteboardMemberListKeyLambda(
    private val key: (Int, Any?) -> Any,
    private val items: List<*>
) : Lambda<Any>(1), (Int) -> Any {

    override fun invoke(
        index: Int
    ) = key(index, items[index])
}
