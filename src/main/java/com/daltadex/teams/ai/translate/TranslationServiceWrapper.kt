/*
 * Hides the translation client so the ViewModel can use a default or an injected implementation.
 * create configures the client, downloadModel must succeed before translateText, and closeClient
 * releases it.
 */
package com.daltadex.teams.ai.translate

import com.google.mlkit.nl.translate.TranslatorOptions

internal interface TranslationServiceWrapper {

    fun create(options: TranslatorOptions)
    fun downloadModel(onSuccess: () -> Unit, onFailure: (Exception) -> Unit)
    fun translateText(text: String, onSuccess: (String) -> Unit, onFailure: (Exception) -> Unit)
    fun checkAndDownloadModels(
        sourceLanguage: String,
        targetLanguage: String,
        previousTargetCode: String?,
        onDownloadStarted: () -> Unit,
        onSuccess: () -> Unit,
        onFailure: (Exception) -> Unit
    )
    fun closeClient()
}
