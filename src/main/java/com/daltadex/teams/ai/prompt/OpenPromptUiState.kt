/*
 * Lists the states a prompt screen can be in, where only Success carries data, which is the
 * generated text.
 */
package com.daltadex.teams.ai.prompt

/**
 * UI State for prompts
 */
sealed class OpenPromptUiState {
    object Idle : OpenPromptUiState() 
    object InvalidInput : OpenPromptUiState()
    object Downloading : OpenPromptUiState()
    object Error : OpenPromptUiState()
    object NotAvailable : OpenPromptUiState()
    data class Success(val result: String) : OpenPromptUiState()
}
