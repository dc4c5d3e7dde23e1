/*
 * Supplies the time picker fragment's composable content by delegating to
 * AiAssistantCustomizeSummaryDurationLayout.
 */
package com.daltadex.teams.ui.aiassistant

import androidx.compose.runtime.Composable

@Composable
fun AiAssistantTimePickerFragment.TimePickerContent() {
    AiAssistantCustomizeSummaryDurationLayout()
}
