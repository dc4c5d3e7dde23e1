/*
 * A message to forward: the conversation it is in and its id.
 */
package com.daltadex.teams.ui.sharing

import java.io.Serializable
import java.util.UUID

data class ForwardMessageItem(val conversationId: UUID, val messageId: UUID) : Serializable
