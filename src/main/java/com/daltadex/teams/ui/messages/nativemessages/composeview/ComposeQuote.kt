/*
 * The message being quoted above the compose field: who sent it and the text shown for it, with
 * the sender it belongs to; and the sample sender the previews quote.
 */
package com.daltadex.teams.ui.messages.nativemessages.composeview

data class ComposeQuote(
    val parentDisplayable: Any? = null,
    val senderName: String,
    val messageToDisplay: String
)

/** The sender of the previews' sample quote. */
internal val mockContactWithComposeUpdates: Any? = null
