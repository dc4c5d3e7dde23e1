/*
 * Renders the given AI-generated label string as medium-weight primary text; the instance is drawn
 * by calling it like a composable function.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.daltadex.teams.uitoolkit.components.text.WebexText

internal class CallRecordingDetailsAdapterSummaryAIGeneratedLabel(private val aiGeneratedLabel: String) {
    @Composable
    operator fun invoke() {
        // Padding is 6dp horizontally and 3dp vertically around the text.
        WebexText.PrimaryText(
            aiGeneratedLabel,
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 3.dp),
            fontWeight = FontWeight.Medium
        )
    }
}
