/*
 * A message row of the conversation's list as the screen acts on it (its menu, reply, forward,
 * pin, translate): the core's row and the message's ids, text and state read from it.
 */
package com.daltadex.teams.ui.messages.nativemessages.model

import com.daltadex.scf.commonhead.models.MessagesListRow
import com.daltadex.teams.appshared.utils.isValidUuid
import java.util.UUID

data class MessageItem(val messagesListRow: MessagesListRow) {
    private val details get() = messagesListRow.messageDetails

    /** The conversation (space) the message is in. */
    @get:JvmName("spaceIdValue")
    val spaceId: UUID
        get() = details.conversationId

    fun getSpaceId(): UUID = spaceId

    fun messageId(): UUID = details.messageId

    /** The thread the message belongs to: its parent, or the message itself when it starts one. */
    fun parentMessageId(): UUID = if (isMessageReply()) details.parentMessageId else details.messageId

    fun isMessageReply(): Boolean = details.parentMessageId.isValidUuid()

    fun isPinned(): Boolean = details.isPinned

    fun senderContactId(): UUID = details.contactId

    fun copyOfMessageText(): String = details.messageText

    fun isTranslationSupported(): Boolean = details.isTranslationSupported
}
