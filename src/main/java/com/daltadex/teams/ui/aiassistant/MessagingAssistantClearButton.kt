/*
 * Draws the assistant header's clear action as a large ghost accent button inside a row. It is
 * shown only when the header button is neither hidden nor disabled. A click only sets the shared
 * dialog flag to true, and this code never sets it back to false.
 */
package com.daltadex.teams.ui.aiassistant

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.daltadex.teams.R
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.button.WebexButtonSize

class MessagingAssistantClearButton(
    private val headerButton: AiAssistantHeaderButton,
    private val showDialog: MutableState<Boolean>,
) {

    @Composable
    operator fun RowScope.invoke() {
        if (!headerButton.button.isHidden && headerButton.button.isEnabled) {
            // Keyed on the flag, so recomposition keeps the same click lambda.
            val onClick = remember(showDialog) { { showDialog.value = true } }
            WebexButton.GhostAccentButton(
                onClick = onClick,
                modifier = Modifier.padding(start = 12.dp, top = 10.dp, end = 0.dp, bottom = 10.dp),
                text = stringResource(R.string.ai_assistant_clear_dialog_positive_button),
                contentDescription = stringResource(R.string.acc_ai_assistant_clear),
                enabled = headerButton.button.isEnabled,
                size = WebexButtonSize.LARGE,
                testTag = "ai_summary_clear_icon"
            )
        }
    }
}
