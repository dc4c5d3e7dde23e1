/*
 * The state of a message row's own content while something works on it (a translation): loading,
 * done with the new text, or failed.
 */
package com.daltadex.teams.ui.messages.nativemessages

sealed class MessageItemState {
    object Loading : MessageItemState()
    data class Success(val text: String) : MessageItemState()
    data class Error(val message: String?) : MessageItemState()
}
