/*
 * Maps an index to a key by passing the indexed item to key.
 */
package com.daltadex.teams.ui.people

class InviteGuestItemsKey(private val key: (index: Int, item: Any?) -> Any, private val items: List<Any?>) :
    (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
