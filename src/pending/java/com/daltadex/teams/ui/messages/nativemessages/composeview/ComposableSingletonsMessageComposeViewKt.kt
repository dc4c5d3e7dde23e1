/*
 * Provides two composable samples of MessageComposeView, both using fakeSpaceIndicators and
 * fakeComposeOptions. The first keeps its state in a remembered MutableState so that changes
 * survive recomposition. The second is static, showing the option panel open with a quote.
 */
package com.daltadex.teams.ui.messages.nativemessages.composeview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.daltadex.teams.ui.messages.ComposeViewUiState

object `ComposableSingletons$MessageComposeViewKt` {
  // Every event toggles the option panel
  internal val `lambda$695247700`: @Composable () -> Unit = @Composable {
    var uiStatePreview:
        MutableState<ComposeViewUiState> = remember{ mutableStateOf(value = ComposeViewUiState(spaceIndicators =
        fakeSpaceIndicators)) }
    MessageComposeView(state = uiStatePreview.value, attachments = emptyList(), quote = null,
        options = fakeComposeOptions, onEvent = {
      uiStatePreview.value = uiStatePreview.value.copy(isOptionPanelOpen =
          !uiStatePreview.value.isOptionPanelOpen)
    })
  }

  internal val `lambda$_2094340857`: @Composable () -> Unit = @Composable {
    // Nothing here is remembered and onEvent does nothing, so the open panel and the quote stay
    // fixed.
    MessageComposeView(state = ComposeViewUiState(isOptionPanelOpen = true, spaceIndicators =
        fakeSpaceIndicators), attachments = emptyList(), quote = ComposeQuote(userName = "userQ",
        text = "Hello"), options = fakeComposeOptions, onEvent = {
    })
  }
}
