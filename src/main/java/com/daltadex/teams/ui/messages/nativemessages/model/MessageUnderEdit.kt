/*
 * The message the user is editing in the compose bar: its row in the message list (-1 when none
 * is being edited), so that the row can be drawn as under edit and back again.
 */
package com.daltadex.teams.ui.messages.nativemessages.model

import java.util.UUID

data class MessageUnderEdit(val rowIndex: Int = -1, val messageId: UUID? = null)
