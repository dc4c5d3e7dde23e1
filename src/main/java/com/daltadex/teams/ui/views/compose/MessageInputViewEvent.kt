/*
 * What the message editor asks of its screen while the user types a mention: show the people
 * popup filtered by the text after "@", or dismiss it.
 */
package com.daltadex.teams.ui.views.compose

sealed class MessageInputViewEvent {
    data class ShowMentionPopup(val filterText: String) : MessageInputViewEvent()
    object DismissMentionPopup : MessageInputViewEvent()
}
