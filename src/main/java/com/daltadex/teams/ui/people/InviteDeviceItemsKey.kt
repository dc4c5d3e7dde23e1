/*
 * Turns an index into a key by handing that index's item to key.
 */
package com.daltadex.teams.ui.people

class InviteDeviceItemsKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
