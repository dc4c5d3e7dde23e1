/*
 * Looks up the item at the index, throwing for an out-of-range index, then discards it and always
 * returns null.
 */
package com.daltadex.teams.ui.whiteboardhub.views

import kotlin.jvm.internal.Lambda

class WhiteboardMemberListContentTypeLambda(
    private val items: List<*>
) : Lambda<Any?>(1), (Int) -> Any? {

    override fun invoke(
        index: Int
    ): Any? {
        items[index]
        return null
    }
}
