/*
 * Builds one composable sample that stacks five MessageComposeInputBar instances in a full-size
 * column spaced 20 dp apart. Each instance gets a fixed ComposeViewUiState built with the shared
 * fakeSpaceIndicators. The samples vary only the text, the send-enabled flag, editability, the
 * attachments and the quote, so neighbouring entries can be compared. Every onEvent is a no-op, so
 * interacting with a sample never changes what it shows.
 */
package com.daltadex.teams.ui.messages.nativemessages.composeview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.daltadex.teams.ui.messages.ComposeViewUiState

object `ComposableSingletons$MessageComposeInputBarKt` {
  // Input bar samples: empty, send enabled, with text, with attachments, with attachments and a quote
  internal val `lambda$322595148`: @Composable () -> Unit = @Composable {
    Column(modifier = Modifier
        .fillMaxSize(),
    verticalArrangement = Arrangement.spacedBy(20.dp)) { 
      // The first two samples both have a null textFieldValue and differ only in isSendEnabled,
      // which isolates the send-button state.
      MessageComposeInputBar(state = ComposeViewUiState(textFieldValue = null, spaceIndicators =
          fakeSpaceIndicators, isSendEnabled = false), quote = null, attachments = null, onEvent =
          {
        })
      MessageComposeInputBar(state = ComposeViewUiState(textFieldValue = null, spaceIndicators =
          fakeSpaceIndicators, isSendEnabled = true), quote = null, attachments = null, onEvent =
          {
        })
      MessageComposeInputBar(state = ComposeViewUiState(textFieldValue = TextFieldValue("Hello"),
          spaceIndicators = fakeSpaceIndicators, isSendEnabled = true), quote = null, attachments =
          null, onEvent = {
        })
      // Sets isEditable false and adds three attachments with different extensions; the second
      // attachment passes null positionally as its second argument.
      MessageComposeInputBar(state = ComposeViewUiState(textFieldValue = TextFieldValue("Hello"),
          spaceIndicators = fakeSpaceIndicators, isEditable = false), quote = null, attachments =
          listOf(ComposeAttachment(fileId = "1", fileName = "photo.jpg"), ComposeAttachment(fileId =
          "2", null, fileName = "document.pdf"), ComposeAttachment(fileId = "3", fileName = "photo.exe")),
          onEvent = {
        })
      // Uses the same attachments as the previous sample and adds a ComposeQuote, so the only
      // difference between the two is the quote.
      MessageComposeInputBar(state = ComposeViewUiState(textFieldValue = TextFieldValue("Hello"),
          spaceIndicators = fakeSpaceIndicators, isEditable = false), quote = ComposeQuote(userName
          = "Morgan", text = "Hi everyone"), attachments = listOf(ComposeAttachment(fileId = "1",
          fileName = "photo.jpg"), ComposeAttachment(fileId = "2", null, fileName = "document.pdf"),
          ComposeAttachment(fileId = "3", fileName = "photo.exe")), onEvent = {
        })
    }
  }
}
