/*
 * Holds the text, cursor, mention query and mention ranges produced by findMessageDelta.
 */
package com.daltadex.teams.ui.messages.nativemessages.composeview

data class MessageInputState(
    val plainText: String = "", val currentCursor: Int = 0, val mentionQuery: String? = null, val mentions: List<MentionRange>? = null
)
