/*
 * A content-type lookup that returns null for every item, whatever its value.
 */
package com.daltadex.teams.ui.messages.nativemessages.directchat

object DirectChatNullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
