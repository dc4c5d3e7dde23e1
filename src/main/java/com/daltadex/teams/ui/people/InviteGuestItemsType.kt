/*
 * Gives every item of the list the same null content type, whatever the index.
 */
package com.daltadex.teams.ui.people

class InviteGuestItemsType(private val items: List<Any?>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // No content type; the item is still looked up so the index is checked.
        items[index]
        return null
    }
}
