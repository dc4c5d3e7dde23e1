/*
 * Feeds the smart reply view model's state into SmartReplyChipsHost, together with fragment flags
 * for chip visibility and draft text, and sends chip clicks back to the fragment.
 */
package com.daltadex.teams.ui.messages.nativemessages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.daltadex.teams.ai.smartreply.SmartReplyUiState
import com.daltadex.teams.ui.messages.nativemessages.ai.SmartReplyChipsHost

internal class SmartReplyChipsContent(private val fragment: MessageFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val uiStateFlow =
            fragment.smartReplyViewModel.uiState
        // Collection follows the lifecycle, so new values are taken only while the owner is at
        // least started.
        val uiState by uiStateFlow.collectAsStateWithLifecycle()
        // Only a Success state carries suggestions; any other state gives an empty list.
        val suggestions = (uiState as? SmartReplyUiState.Success)?.suggestions ?: emptyList()
        SmartReplyChipsHost(
            uiState = uiState,
            suggestions = suggestions,
            showChips = fragment.shouldShowSmartReplyChips.value,
            isBusy = fragment.messageHasText,
            onChipClick = fragment::onSmartReplyChipClick,
        )
    }
}
