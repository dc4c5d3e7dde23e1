/*
 * Collects on-device translation states for one message and acts only on terminal results. On
 * Success it records a success metric and stores the translated text with serverTargetLanguage. On
 * Error or ErrorDownloading it records a failure metric, logs, and asks the fragment to translate
 * messageId on the server instead. Both branches end by clearing translateViewModel state; every
 * other state is ignored.
 */
package com.daltadex.teams.ui.messages.nativemessages

import com.daltadex.teams.ai.translate.TranslateUiState
import com.daltadex.teams.appshared.telemetry.ai.OnDeviceAiTranslationMetrics
import com.daltadex.teams.appshared.utils.toUuid
import com.daltadex.teams.logging.TeamsLogger

import java.util.UUID

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for on-device translation state. Handles success: sets local translation and clears state.
 * Handles error/errorDownloading: sends failure metrics, falls back to server, clears state.
 */
class MessageTranslateCollector(
    private val serverTargetLanguage: String,
    private val isLiveTranslation: Boolean,
    private val fragment: MessageFragment,
    private val messageId: UUID,
) : FlowCollector<TranslateUiState> {
    override suspend fun emit(value: TranslateUiState) {
        when (value) {
            is TranslateUiState.Success -> {
                OnDeviceAiTranslationMetrics.sendTranslationSuccessEvent(serverTargetLanguage, isLiveTranslation)
                // The translation is stored under the state's own key parsed to a UUID, not under
                // the constructor's messageId.
                fragment.messageActionsViewModel.setLocalTranslation(value.key.toUuid(), value.translatedText, serverTargetLanguage)
                fragment.translateViewModel.clearState()
            }
            is TranslateUiState.Error, is TranslateUiState.ErrorDownloading -> {
                OnDeviceAiTranslationMetrics.sendTranslationFailureEvent(serverTargetLanguage, isLiveTranslation)
                TeamsLogger.info("NativeMessage", "Falling back to server for translation")
                // The fallback uses the constructor's messageId and keeps the same
                // isLiveTranslation flag that the failure metric reported.
                fragment.translateFallback(messageId, isLiveTranslation)
                fragment.translateViewModel.clearState()
            }
            else -> { /* Other states need no handling */ }
        }
    }
}
