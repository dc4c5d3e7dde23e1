/*
 * Returns null as the content type for every index, so all rows share one type.
 */
package com.daltadex.teams.ui.people

class InvitePeopleItemsType(private val items: List<Any?>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // No content type; the item is still looked up so the index is checked.
        items[index]
        return null
    }
}
