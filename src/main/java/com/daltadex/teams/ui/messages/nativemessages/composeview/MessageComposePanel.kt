/*
 * Collects the compose-view state flows with lifecycle awareness and picks what to render. It
 * shows nothing when the UI state asks to hide, the voice-clip bar when a voice clip is present,
 * and otherwise the full compose view.
 */
package com.daltadex.teams.ui.messages.nativemessages.composeview

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.daltadex.teams.ui.messages.ComposeViewUiState

import kotlinx.coroutines.flow.StateFlow

@Composable
fun MessageComposePanel(
    composeViewUiState: StateFlow<ComposeViewUiState>,
    composeAttachmentState: StateFlow<List<ComposeAttachment>?>,
    composeQuoteState: StateFlow<ComposeQuote?>,
    composeVoiceClipState: StateFlow<VoiceClip?>,
    composeOptionListState: StateFlow<List<ComposeViewOption>?>,
    composeViewEvent: (ComposeViewEvent) -> Unit
) {
    val composeViewUiStateValue = composeViewUiState.collectAsStateWithLifecycle()
    // Because this return comes first, the later flows are not collected in any composition where
    // the view is hidden.
    if (composeViewUiStateValue.value.shouldHideComposeView) {
        return
    }
    val attachmentListValue = composeAttachmentState.collectAsStateWithLifecycle()
    val quoteValue = composeQuoteState.collectAsStateWithLifecycle()
    val voiceClipStateValue = composeVoiceClipState.collectAsStateWithLifecycle()
    val composeOptionListValue = composeOptionListState.collectAsStateWithLifecycle()
    // A non-null voice clip takes priority. The attachments, quote and option values collected
    // above are then not passed on.
    voiceClipStateValue.value?.let {
        VoiceClipBar(it, composeViewEvent)
        return
    }
    MessageComposeView(
        composeViewUiStateValue.value,
        attachmentListValue.value,
        quoteValue.value,
        composeOptionListValue.value,
        composeViewEvent
    )
}
