/*
 * The message being quoted above the compose field: who sent it and the text shown for it, with
 * the sender it belongs to.
 */
package com.daltadex.teams.ui.messages.nativemessages.composeview

data class ComposeQuote(
    val parentDisplayable: Any? = null,
    val senderName: String,
    val messageToDisplay: String
)
