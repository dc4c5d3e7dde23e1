/*
 * Lays out the message compose area as a full-width column, with the input bar on top and the
 * option panel 8 dp below it. Both children get the same callback, so every user action goes up
 * through composeViewEvent to the caller. The panel's visibility depends only on
 * state.isOptionPanelOpen. Two dark-theme previews render it with the panel closed and open, using
 * no attachments, no quote and the default options.
 */
package com.daltadex.teams.ui.messages.nativemessages.composeview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.daltadex.teams.ui.messages.ComposeViewUiState
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.uitoolkit.theme.ThemeType

/**
 * state defaults to a new ComposeViewUiState, so callers that leave it out get that class's
 * defaults; the nullable attachments, quote and options are passed on unchanged.
 */
@Composable
fun MessageComposeView(
    state: ComposeViewUiState = ComposeViewUiState(),
    attachments: List<ComposeAttachment>?,
    quote: ComposeQuote?,
    options: List<ComposeViewOption>?,
    composeViewEvent: (ComposeViewEvent) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Main input bar
        MessageComposeInputBar(
            uiState = state,
            attachments = attachments,
            quote = quote,
            composeViewEvent = composeViewEvent
        )
        
        // Option panel, shown according to state.isOptionPanelOpen
        ComposeOptionPanel(
            isShowExtraPanel = state.isOptionPanelOpen,
            options = options,
            composeViewEvent = composeViewEvent
        )
    }
}

// Dark theme previews
@Preview(showBackground = true)
@Composable
private fun MessageComposeViewPreview() {
    WebexTheme(themeType = ThemeType.DARK) {
        MessageComposeView(
            attachments = emptyList(),
            quote = null,
            options = fakeComposeOptions,
            composeViewEvent = {} // No-op for preview
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun MessageComposeViewWithOptionPanelPreview() {
    WebexTheme(themeType = ThemeType.DARK) {
        // Differs from the preview above only in passing a state with isOptionPanelOpen set to
        // true.
        MessageComposeView(
            state = ComposeViewUiState(isOptionPanelOpen = true),
            attachments = emptyList(),
            quote = null,
            options = fakeComposeOptions,
            composeViewEvent = {} // No-op for preview
        )
    }
}
