/*
 * Supplies the key for an index by calling key with that index's item.
 */
package com.daltadex.teams.ui.people

class InvitePeopleItemsKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
