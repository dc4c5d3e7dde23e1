/*
 * Turns a list index into the key of its item; an out-of-range index throws.
 */
package com.daltadex.teams.ui.messages.nativemessages.directchat

class DirectChatItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
