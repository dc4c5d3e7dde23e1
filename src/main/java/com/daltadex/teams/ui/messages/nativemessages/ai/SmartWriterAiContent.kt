/*
 * The writing tools over the composer: while shown, one entry a rewrite (improve, fix mistakes,
 * shorten...); picking one rewrites the draft on the device, with the send button's progress shown
 * meanwhile, and the first result replaces the draft.
 */
package com.daltadex.teams.ui.messages.nativemessages.ai

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.daltadex.teams.ai.rewrite.MessageRewriteUiState
import com.daltadex.teams.ai.rewrite.SmartWriterViewModel
import com.daltadex.teams.ai.rewrite.WritingAction
import com.daltadex.teams.ai.translate.TranslateViewModel

@Composable
internal fun SmartWriterAiContent(
    sendMessageContent: String,
    showOptions: Boolean,
    translateViewModel: TranslateViewModel,
    smartWriterViewModel: SmartWriterViewModel,
    onRewrittenTextUpdate: (String) -> Unit,
    onToggleSendProgressBar: (Boolean) -> Unit,
    onShowSmartWriterOptions: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    val rewrite by smartWriterViewModel.rewriteUiState.collectAsStateWithLifecycle()
    LaunchedEffect(rewrite) {
        when (val state = rewrite) {
            is MessageRewriteUiState.Success -> {
                onToggleSendProgressBar(false)
                state.results.firstOrNull()?.let(onRewrittenTextUpdate)
                smartWriterViewModel.clearRewriteState()
            }
            is MessageRewriteUiState.Error, MessageRewriteUiState.NotAvailable, MessageRewriteUiState.InvalidInput -> {
                onToggleSendProgressBar(false)
                smartWriterViewModel.clearRewriteState()
            }
            else -> Unit
        }
    }
    if (showOptions) {
        Column {
            WritingAction.entries.filter { it != WritingAction.UNKNOWN }.forEach { action ->
                Text(
                    action.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() },
                    Modifier.fillMaxWidth().clickable {
                        onShowSmartWriterOptions(false)
                        onToggleSendProgressBar(true)
                        smartWriterViewModel.processText(sendMessageContent, action, context)
                    }.padding(12.dp),
                )
            }
        }
    }
}
