/*
 * Screen states for a translation, from model download through translating to a result. Success
 * holds the translated text and a key that defaults to empty.
 */
package com.daltadex.teams.ai.translate

sealed class TranslateUiState {
        object Idle : TranslateUiState()
        object ModelDownloading : TranslateUiState()
        object ModelDownloaded : TranslateUiState()
        object Translating : TranslateUiState()
        data class Success(val translatedText: String, val key: String = "") : TranslateUiState()
        object Error : TranslateUiState()
        object ErrorDownloading : TranslateUiState()
    }
