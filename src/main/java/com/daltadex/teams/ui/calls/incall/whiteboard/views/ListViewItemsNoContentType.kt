/*
 * Supplies a content-type function that returns null for every list item.
 */
package com.daltadex.teams.ui.calls.incall.whiteboard.views

object ListViewItemsNoContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
