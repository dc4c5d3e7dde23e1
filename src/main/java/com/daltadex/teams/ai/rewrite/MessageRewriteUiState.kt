/*
 * Screen states of one smart-writer request: nothing asked, empty input, feature unavailable on
 * this device, model downloading, the suggested texts, or an error. Results and errors carry the
 * action that was asked for.
 */
package com.daltadex.teams.ai.rewrite

sealed class MessageRewriteUiState {
    object Idle : MessageRewriteUiState()
    object InvalidInput : MessageRewriteUiState()
    object NotAvailable : MessageRewriteUiState()
    object Downloading : MessageRewriteUiState()
    data class Success(val results: List<String>, val action: WritingAction) : MessageRewriteUiState()
    data class Error(val action: WritingAction) : MessageRewriteUiState()
}
