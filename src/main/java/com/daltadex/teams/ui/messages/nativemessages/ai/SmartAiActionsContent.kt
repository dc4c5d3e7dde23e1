/*
 * Builds the on-device AI action UI for a message draft, offering either a translate picker or
 * writing tools, and switching to a results sheet once output exists. SmartWriterAiContent keeps a
 * remembered SmartWriterScreenState and collects the UI state flows of both view models. On each
 * recomposition it passes the current values to HandleTranslateState or
 * handleStatesForSmartRewrite. Those handlers turn each state into status text, toasts, metrics
 * and callbacks that write back into the screen state. Because the handlers run during
 * composition, success paths clear the view model state so the same result is not handled again.
 */
package com.daltadex.teams.ui.messages.nativemessages.ai

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.daltadex.teams.R
import com.daltadex.teams.ai.rewrite.MessageRewriteUiState
import com.daltadex.teams.ai.rewrite.SmartWriterViewModel
import com.daltadex.teams.ai.rewrite.WritingAction
import com.daltadex.teams.ai.translate.TranslateUiState
import com.daltadex.teams.ai.translate.TranslateViewModel
import com.daltadex.teams.appshared.telemetry.ai.OnDeviceAIMetrics
import com.daltadex.teams.appshared.utils.isNotEmptyOrBlank
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.util.OSUtils
import com.daltadex.teams.wrapper.R.string as wrapperString

/**
 * The text parameter is the draft being acted on, and isTranslateEnabled chooses between the
 * translate-first picker and the writing-tools path. The callbacks report inserted text, whether
 * the send progress bar is visible, and whether the host keeps its smart-writer options shown.
 */
@Composable
internal fun SmartWriterAiContent(
    text: String,
    isTranslateEnabled: Boolean,
    translateViewModel: TranslateViewModel,
    smartWriterViewModel: SmartWriterViewModel,
    updateRewrittenText: (String) -> Unit,
    toggleSendProgressBar: (Boolean) -> Unit,
    onUpdateShowSmartWriterOptions: (Boolean) -> Unit
) {
    val context = LocalContext.current

    // Collect states
    val rewriteState = smartWriterViewModel.rewriteUiState.collectAsStateWithLifecycle()
    val translateState = translateViewModel.translateUiState.collectAsStateWithLifecycle()
    // States for UI
    var screenState by remember { mutableStateOf(SmartWriterScreenState()) }

    // While results are shown, neither picker nor state handler is composed, so incoming translate
    // or rewrite states are not acted on until the results are closed.
    if (screenState.showResults) {
        SmartWriteResultsBottomSheet(
            isTranslationResult = screenState.isTranslatedResult,
            results = screenState.writerContent,
            onOptionsSelected = { text ->
                updateRewrittenText(text)
                screenState = screenState.reset()
            },
            onDismissRequest = { screenState = screenState.reset() }
        )
    } else {
        if (isTranslateEnabled) {
            val result = screenState.translateStatus
            // Evaluated on every recomposition of this branch and passed to the sheet together
            // with the status string and the language list.
            val isNanoSupported = OSUtils.isGeminiNanoAvailable(context)
            val listOfSupportedLanguages = translateViewModel.supportLanguages()
            AiActionsBottomSheet(
                result,
                isNanoSupported,
                listOfSupportedLanguages,
                onWritingToolsSelected = {
                    onUpdateShowSmartWriterOptions(false)
                    screenState = screenState.showWritingTools()
                },
                onTranslate = {
                    translateViewModel.translate(
                        targetLanguage = it, text = text
                    )
                },
                onDismissRequest = {
                    onUpdateShowSmartWriterOptions(false)
                }
            )
            // On success it hides the host options, shows the single translation flagged as a
            // translated result, and blanks the status. It then clears the view model so Success
            // is not replayed; on error it blanks the status and clears the view model.
            HandleTranslateState(translateState.value, context, onSuccess = { translation ->
                onUpdateShowSmartWriterOptions(false)
                screenState = screenState.showResults(listOf(translation), true).updateTranslateStatus("")
                translateViewModel.clearState()
            }, onError = {
                onUpdateShowSmartWriterOptions(false)
                screenState = screenState.updateTranslateStatus("")
                translateViewModel.clearState()
            }, onStatus = {
                screenState = screenState.updateTranslateStatus(it)
            })
        } else {
            if (screenState.showWritingTools) {
                // UNKNOWN is filtered out so it is never offered as a choice.
                val actions = WritingAction.entries.filter { it != WritingAction.UNKNOWN }
                SmartWriterBottomSheet(
                    writingActions = actions, onDismissRequest = {
                    screenState = screenState.hideWritingTools()
                }, onActionSelected = { action ->
                    OnDeviceAIMetrics.sendWritingActionSelectedEvent(action.name)
                    TeamsLogger.debug(
                        "AISmartWritingAssistance",
                        "Smart writer action: $action"
                    )
                    smartWriterViewModel.processText(text, action, context)
                    toggleSendProgressBar(true)
                    screenState = screenState.hideWritingTools()
                })
            }
            // Runs on every recomposition of this branch, even when the writing tools are hidden,
            // so rewrite results arriving later are still picked up.
            handleStatesForSmartRewrite(
                uiState = rewriteState.value,
                isTextEntered = isNotEmptyOrBlank(text),
                context = context,
                onSuccess = { results ->
                    screenState = screenState.showResults(results)
                },
                toggleSendProgressBar = { updateProgressBar -> toggleSendProgressBar(updateProgressBar) },
                onReset = { smartWriterViewModel.clearRewriteState() })
        }
    }
}

/**
 * Idle does nothing, the download and translating states only replace the status text, and Success
 * and Error hand off to the callbacks.
 */
@Composable
private fun HandleTranslateState(
    state: TranslateUiState,
    context: Context,
    onSuccess: (String) -> Unit,
    onError: () -> Unit,
    onStatus: (String) -> Unit
) {
    when (state) {
        is TranslateUiState.Idle -> Unit
        is TranslateUiState.ModelDownloading -> {
            onStatus(context.getString(wrapperString.LS_DownloadInProgress))
        }

        is TranslateUiState.ModelDownloaded -> {
            onStatus(context.getString(wrapperString.LS_DownloadCompleted))
        }

        is TranslateUiState.Translating -> {
            onStatus(context.getString(wrapperString.LS_Translating))
        }

        is TranslateUiState.ErrorDownloading -> {
            onStatus(context.getString(wrapperString.LS_DownloadFailed))
        }

        is TranslateUiState.Success -> {
            onSuccess(state.translatedText)
        }

        is TranslateUiState.Error -> {
            // The toast is shown before onError, so the status is blanked after the user has been
            // told.
            Toast.makeText(context, context.getString(R.string.failed_to_translate), Toast.LENGTH_LONG).show()
            onError()
        }
    }
}

/**
 * A plain function called from composition, so a lingering state repeats its toasts and metrics
 * whenever the caller recomposes.
 */
private fun handleStatesForSmartRewrite(
    uiState: MessageRewriteUiState,
    isTextEntered: Boolean,
    context: Context,
    onSuccess: (List<String>) -> Unit,
    toggleSendProgressBar: (Boolean) -> Unit,
    onReset: () -> Unit
) {
    when (uiState) {
        is MessageRewriteUiState.Idle -> Unit

        is MessageRewriteUiState.InvalidInput -> {
            TeamsLogger.debug("AISmartWritingAssistance", "show toast for InvalidInput")
            toggleSendProgressBar(false)
            // With a blank draft, InvalidInput only hides the progress bar and shows no toast.
            if (isTextEntered) {
                Toast.makeText(context, context.getString(R.string.ai_rewrite_invalid_input), Toast.LENGTH_LONG)
                    .show()
            }
        }

        is MessageRewriteUiState.NotAvailable -> {
            OnDeviceAIMetrics.sendAiFeatureNotAvailableEvent("smart_rewrite")
            Toast.makeText(context, context.getString(R.string.ai_rewrite_not_supported), Toast.LENGTH_LONG).show()
            toggleSendProgressBar(false)
            onReset()
        }

        is MessageRewriteUiState.Downloading -> {
            // Leaves the progress bar on and does not clear state, since the download is still in
            // progress.
            Toast.makeText(context, context.getString(R.string.ai_rewrite_downloading_feature), Toast.LENGTH_LONG)
                .show()
        }

        is MessageRewriteUiState.Success -> {
            // Order matters: results go into the screen state first, then the rewrite state is
            // cleared so Success is not handled twice, then progress is hidden.
            OnDeviceAIMetrics.sendAiActionSuccessEvent(uiState.action.name)
            onSuccess(uiState.results)
            onReset()
            toggleSendProgressBar(false)
        }

        is MessageRewriteUiState.Error -> {
            // Like Success, this clears the view model state once handled.
            OnDeviceAIMetrics.sendAiActionErrorEvent(uiState.action.name)
            Toast.makeText(context, context.getString(R.string.ai_rewrite_error), Toast.LENGTH_LONG).show()
            toggleSendProgressBar(false)
            onReset()

        }
    }
}
