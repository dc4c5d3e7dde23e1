/*
 * What the message editor and its mentions need of the conversation's view model: the
 * conversation it writes in.
 */
package com.daltadex.teams.ui.messages.nativemessages

import java.util.UUID

interface MessagesViewModel {
    val conversationId: UUID
}
