/*
 * Turns a user's text and chosen writing action into on-device proofreading or rewriting results,
 * published as a single StateFlow of UI states. processText validates the input and picks the
 * proofreader or a rewriter style, then handleSmartWriterOperation does the work on a coroutine:
 * it obtains a wrapper, checks the feature status, and either reports unavailability, starts a
 * download, or runs inference. handleRunInference maps the returned list to Success or Error.
 * currentAction is shared by all these steps, so every emitted result is tagged with the most
 * recently requested action; clearRewriteState resets both.
 */
package com.daltadex.teams.ai.rewrite

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltadex.teams.ai.SmartWriterClientWrapper
import com.daltadex.teams.ai.createDownloadCallback
import com.daltadex.teams.ai.getOrCreateWrapper
import com.daltadex.teams.logging.TeamsLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The dispatcher defaults to Dispatchers.IO and can be replaced in tests; a non-null clientWrapper
 * is passed to getOrCreateWrapper and is closed in onCleared.
 */
class SmartWriterViewModel(
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val clientWrapper: SmartWriterClientWrapper? = null
) : ViewModel() {

    /**
     * Starts as Idle and returns to Idle only through clearRewriteState.
     */
    private val _rewriteUiState = MutableStateFlow<MessageRewriteUiState>(MessageRewriteUiState.Idle)
    val rewriteUiState: StateFlow<MessageRewriteUiState> = _rewriteUiState
    private var currentAction: WritingAction = WritingAction.UNKNOWN

    // Wrapper returned or created by getOrCreateWrapper
    private var createdWrapper: SmartWriterClientWrapper? = null

    fun processText(text: String, action: WritingAction, context: Context) {
        // This is stored before validation and before any coroutine starts, so a second call made
        // while a first is still running retags the first call's later Success or Error.
        currentAction = action

        // Validate input
        if (text.isEmpty()) {
            _rewriteUiState.value = MessageRewriteUiState.InvalidInput
            return
        }

        // Process text using SmartWriterClientWrapper
        when (action) {
            WritingAction.FIX_MISTAKE -> {
                handleSmartWriterOperation(text, context, ClientType.PROOFREADER)
            }

            else -> {
                // When the mapping carries no rewrite style, nothing is launched and the UI state
                // stays as it was.
                val apiAction = mapActionToApi(action)
                apiAction.rewriteStyle?.let { style ->
                    handleSmartWriterOperation(text, context, ClientType.REWRITER, style)
                }
            }
        }
    }

    private fun handleSmartWriterOperation(
        text: String, 
        context: Context, 
        clientType: ClientType,
        rewriteStyle: Int? = null
    ) {
        viewModelScope.launch(dispatcher) {
            try {
                // Use the injected wrapper or create one for this client type
                val wrapper = getOrCreateWrapper(clientWrapper, context, clientType, rewriteStyle) { 
                    // The wrapper is recorded both through this callback and through the return
                    // value, so onCleared can close whichever one was last set.
                    newWrapper -> 
                    replaceCreatedWrapper(newWrapper)
                }
                replaceCreatedWrapper(wrapper)

                // Check feature status before running inference:
                // 0 = not available, 1 = downloadable, 2 = downloading, otherwise available
                val status = createdWrapper?.getFeatureStatus()
                when (status) {
                    0 -> {
                        TeamsLogger.info("AISmartWritingAssistance", "Feature not available")
                        _rewriteUiState.emit(MessageRewriteUiState.NotAvailable)
                    }

                    // A download already running (2) is followed through the same callback.
                    1, 2 -> {
                        TeamsLogger.info("AISmartWritingAssistance", "Starting download...")
                        _rewriteUiState.emit(MessageRewriteUiState.Downloading)
                        // Download failure reports Error, while completion runs inference on the
                        // same text, so a single processText call can end in Success after the
                        // download.
                        createdWrapper?.downloadFeature(
                            createDownloadCallback(
                                "AISmartWritingAssistance",
                                viewModelScope,
                                { _ ->
                                    _rewriteUiState.value = MessageRewriteUiState.Error(currentAction)
                                },
                                {
                                    handleRunInference {
                                        createdWrapper?.runInference(text) ?: emptyList()
                                    }
                                }
                            )
                        )
                    }

                    else -> {
                        TeamsLogger.debug("AISmartWritingAssistance", "Feature available, running inference")
                        handleRunInference {
                            createdWrapper?.runInference(text) ?: emptyList()
                        }
                    }
                }
            } catch (error: Throwable) {
                TeamsLogger.error("AISmartWritingAssistance", error, "Failed to process smart writer operation")
                _rewriteUiState.emit(MessageRewriteUiState.Error(currentAction))
            }
        }
    }

    @Synchronized
    private fun replaceCreatedWrapper(wrapper: SmartWriterClientWrapper?) {
        val previous = createdWrapper
        if (previous != null && previous !== wrapper && previous !== clientWrapper) {
            previous.close()
        }
        createdWrapper = wrapper
    }

    private suspend fun handleRunInference(runInference: suspend () -> List<String>) {
        val results = runInference()
        // An empty list, including the emptyList() returned when no wrapper exists, becomes Error;
        // for example, two suggestions give Success with both strings.
        val uiState = if (results.isNotEmpty()) {
            MessageRewriteUiState.Success(results, currentAction)
        } else {
            MessageRewriteUiState.Error(currentAction)
        }
        _rewriteUiState.emit(uiState)
    }

    fun clearRewriteState() {
        _rewriteUiState.value = MessageRewriteUiState.Idle
        // Resetting the action keeps a later result from being tagged with an action the user has
        // dismissed.
        currentAction = WritingAction.UNKNOWN
    }

    // Maps by WritingAction declaration order; ordinal 1 has no rewrite style
    private fun mapActionToApi(action: WritingAction): ActionMapping = when (action.ordinal) {
        // The mapping depends on the declaration order of WritingAction, so reordering its entries
        // changes which style each action uses; ordinals above 7 throw.
        0 -> ActionMapping(6)
        1 -> ActionMapping(null, true)
        2 -> ActionMapping(3)
        3 -> ActionMapping(1)
        4 -> ActionMapping(5)
        5 -> ActionMapping(4)
        6 -> ActionMapping(2)
        7 -> ActionMapping(6)
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Closes the injected and the created wrapper when the ViewModel is destroyed.
     */
    override fun onCleared() {
        // Both wrappers are closed here because the ViewModel is their last user.
        clientWrapper?.close()
        createdWrapper?.close()
        super.onCleared()
    }
}
