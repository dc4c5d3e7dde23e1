/*
 * Shows up to three smart-reply suggestions as small outlined buttons that wrap across rows, and
 * reports which one was tapped. SmartReplyChipsHost uses the UI state, the showChips flag and the
 * busy flag to decide whether anything is drawn. SmartReplyChipsContent then lays the buttons out
 * in a FlowRow with 8 dp gaps in both directions.
 */
package com.daltadex.teams.ui.messages.nativemessages.ai

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.daltadex.teams.ai.smartreply.SmartReplyUiState
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.button.WebexButtonSize

/**
 * Host composable for smart reply chips
 */
@Composable
fun SmartReplyChipsHost(
    uiState: SmartReplyUiState,
    suggestions: List<String>,
    showChips: Boolean,
    isBusy: Boolean,
    onChipClick: (suggestion: String, index: Int) -> Unit,
) {
    // True only for the Idle state with chips allowed; the content is then composed even when
    // suggestions is empty, leaving an empty FlowRow.
    val shouldShowNoneMessage = uiState is SmartReplyUiState.Idle && showChips

    // Recompute only when the inputs change
    val shouldShowChips =
        remember(showChips, suggestions, shouldShowNoneMessage, isBusy) {
            // Example: showChips true, no suggestions, Idle state and not busy gives true; the
            // same inputs with isBusy true give false.
            showChips && (suggestions.isNotEmpty() || shouldShowNoneMessage) && !isBusy
        }

    if (!shouldShowChips) return

    SmartReplyChipsContent(
        suggestions = suggestions,
        onChipClick = { suggestion, index -> onChipClick(suggestion, index) },
    )
}

@Composable
private fun SmartReplyChipsContent(
    suggestions: List<String>,
    onChipClick: (suggestion: String, index: Int) -> Unit,
) {
    // A tapped chip reports its position counting from one, so the second suggestion arrives as
    // index 2; suggestions after the third are never shown or reported.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Show at most three suggestions
        suggestions.take(3).forEachIndexed { index, suggestion ->
            WebexButton.SecondaryOutlinedButton(
                onClick = {
                    onChipClick(suggestion, index + 1) // 1-based index
                },
                text = suggestion,
                size = WebexButtonSize.SMALL,
            )
        }
    }
}
