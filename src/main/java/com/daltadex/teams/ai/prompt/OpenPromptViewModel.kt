/*
 * Runs a text-and-image prompt through a client wrapper and reports its progress and result as a
 * UI state flow. generateContent rejects empty input, then on the dispatcher obtains a wrapper and
 * reads its feature status. Depending on that status it reports unavailability, starts a download
 * that triggers inference once it completes, or runs inference directly. handleRunInference turns
 * the returned text into Success or Error, and thrown errors also end in Error. Wrappers are
 * closed when the view model is cleared.
 */
package com.daltadex.teams.ai.prompt

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.mlkit.genai.common.DownloadStatus
import com.daltadex.teams.logging.TeamsLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class OpenPromptViewModel(
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val clientWrapper: OpenPromptClientWrapper? = null
) : ViewModel() {
    /**
     * Holds the wrapper in use; the inference lambda reads it at call time, so it must be set
     * before inference runs.
     */
    private var createdWrapper: OpenPromptClientWrapper? = null

    private val _uiState: MutableStateFlow<OpenPromptUiState> = MutableStateFlow(OpenPromptUiState.Idle)
    val uiState: StateFlow<OpenPromptUiState> = _uiState

    fun generateContent(text: String, image: Bitmap?, config: OpenPromptConfig = OpenPromptConfig()) {
        // Only missing text and a missing image together give InvalidInput, and nothing is
        // launched; either one alone is accepted.
        if (text.isBlank() && image == null) {
            _uiState.value = OpenPromptUiState.InvalidInput
            return
        }

        // The lambda reads createdWrapper when invoked, not when built, so it sees the wrapper
        // assigned inside the coroutine; with no wrapper it yields an empty string, which becomes
        // Error.
        val inference: suspend () -> String = inference@{ createdWrapper?.generateContent(text, image, config) ?: "" }

        viewModelScope.launch(dispatcher) {
            try {
                // The wrapper may also be handed back through the callback
                createdWrapper = createdWrapper ?: getOrCreateWrapper(clientWrapper) { createdWrapper = it }
                when (createdWrapper?.getFeatureStatus()) {
                    // Unavailable
                    0 -> {
                        TeamsLogger.info("AiAssistant", "Open Prompt unavailable")
                        _uiState.emit(OpenPromptUiState.NotAvailable)
                    }

                    // Downloadable
                    1 -> {
                        TeamsLogger.info("AiAssistant", "Open Prompt downloadable. Starting download")
                        _uiState.emit(OpenPromptUiState.Downloading)
                        // State stays Downloading until the handler sees DownloadCompleted, which
                        // then starts inference.
                        createdWrapper?.downloadFeature(createDownloadStatusHandler { handleRunInference(inference) })
                    }

                    // Downloading
                    2 -> {
                        TeamsLogger.info("AiAssistant", "Open Prompt downloading")
                        _uiState.emit(OpenPromptUiState.Downloading)
                        // State stays Downloading until the handler sees DownloadCompleted, which
                        // then starts inference.
                        createdWrapper?.downloadFeature(createDownloadStatusHandler { handleRunInference(inference) })
                    }

                    // Available, or no status: run inference anyway
                    else -> {
                        TeamsLogger.debug("AiAssistant", "Open Prompt available. Running inference")
                        handleRunInference(inference)
                    }
                }
            } catch (t: Throwable) {
                TeamsLogger.error("AiAssistant", t, "Failed to generate content")
                _uiState.emit(OpenPromptUiState.Error)
            }
        }
    }

    /**
     * The callback cannot suspend, so on completion it launches a new coroutine in viewModelScope
     * and on failure sets the state value directly instead of emitting. Start and progress only
     * log.
     */
    private fun createDownloadStatusHandler(runInference: suspend () -> Unit): (DownloadStatus) -> Unit = { status ->
        when (status) {
            is DownloadStatus.DownloadStarted -> TeamsLogger.debug("AiAssistant", "Starting download for open prompt model")

            is DownloadStatus.DownloadProgress -> TeamsLogger.debug("AiAssistant", "Open prompt model ${status.totalBytesDownloaded} bytes downloaded")

            DownloadStatus.DownloadCompleted -> {
                TeamsLogger.debug("AiAssistant", "Open prompt model download complete")
                viewModelScope.launch(dispatcher) {
                    runInference()
                }
            }

            is DownloadStatus.DownloadFailed -> _uiState.value = OpenPromptUiState.Error
        }
    }

    fun clearState() {
        _uiState.value = OpenPromptUiState.Idle
    }

    /**
     * For example, a result of "  " is blank and gives Error, while "Hi" gives Success("Hi").
     */
    private suspend fun handleRunInference(runInference: suspend () -> String) {
        try {
            val result = runInference()
            if (result.isNotBlank()) {
                _uiState.emit(OpenPromptUiState.Success(result))
            } else {
                _uiState.emit(OpenPromptUiState.Error)
            }
        } catch (t: Throwable) {
            TeamsLogger.error("AiAssistant", t, "Content generation failed")
            _uiState.emit(OpenPromptUiState.Error)
        }
    }

    /**
     * viewModelScope is cancelled after this, which also stops a pending completion-triggered
     * inference.
     */
    override fun onCleared() {
        clientWrapper?.close()
        createdWrapper?.close()
        super.onCleared()
    }
}
