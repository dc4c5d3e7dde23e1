/*
 * A message to go to in a conversation (a space, and the message in it when one is named).
 */
package com.daltadex.teams.ui.messages.nativemessages

import com.daltadex.teams.appshared.utils.NULL_UUID
import java.util.UUID

data class MessagePacket(val conversationId: UUID, val messageId: UUID = NULL_UUID)
