/*
 * Gives every list index the same null content type; because the item is read first, an
 * out-of-range index still throws.
 */
package com.daltadex.teams.ui.messages.pins

internal class MessagePinsContentType(
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        // all items share the same (null) content type
        return null
    }
}
