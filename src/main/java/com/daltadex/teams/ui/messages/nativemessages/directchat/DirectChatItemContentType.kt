/*
 * Turns a list index into its item's content type by applying the lambda; an out-of-range index
 * throws.
 */
package com.daltadex.teams.ui.messages.nativemessages.directchat

class DirectChatItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
