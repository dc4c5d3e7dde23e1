/*
 * States of one language model's download. Each state except Idle carries the language code it
 * concerns, and Error also carries a message.
 */
package com.daltadex.teams.ai.translate

sealed class ModelDownloadState {
    data class Downloading(val languageCode: String) : ModelDownloadState()
    data class Downloaded(val languageCode: String) : ModelDownloadState()
    data class Error(val message: String, val languageCode: String) : ModelDownloadState()
    data class AlreadyAvailable(val languageCode: String) : ModelDownloadState()
    object Idle : ModelDownloadState()
}
