/*
 * The states of the smart-reply chips: nothing asked yet or nothing to offer (Idle), replies being
 * worked out (Loading), the replies found (Success), or a failure (Error).
 */
package com.daltadex.teams.ai.smartreply

sealed class SmartReplyUiState {
    object Idle : SmartReplyUiState()
    object Loading : SmartReplyUiState()
    data class Success(val suggestions: List<String>) : SmartReplyUiState()
    object Error : SmartReplyUiState()
}
