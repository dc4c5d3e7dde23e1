/*
 * Supplies a content-type function that returns null for every grid item.
 */
package com.daltadex.teams.ui.calls.incall.whiteboard.views

object GridViewItemsNoContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
