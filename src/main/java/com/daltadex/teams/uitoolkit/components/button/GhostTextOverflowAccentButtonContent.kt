/*
 * Shows a one-line button label with ellipsis. If the text first overflows, it switches to the
 * title and can show a subtitle beneath it. The caller owns both MutableState parameters, so the
 * switch survives recomposition and happens at most once.
 */
package com.daltadex.teams.uitoolkit.components.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow

/**
 * The composable function to show the text overflow ghost accent button content
 *
 */
@Composable internal fun RowScope.GhostTextOverflowAccentButtonContent(
  label: MutableState<String>,
  buttonSize: WebexButtonSize,
  title: String,
  isTextTooLong: MutableState<Boolean>,
  subtitle: String
) {
  Column(
    verticalArrangement = Arrangement.SpaceBetween,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Text(
      text = label.value,
      maxLines = 1,
      overflow = TextOverflow.Ellipsis,
      style = getTextStyleFor(buttonSize),

      // On first overflow, switch the label to the title and show the subtitle below
      onTextLayout = { textLayoutResult ->
        if (textLayoutResult.multiParagraph.didExceedMaxLines && !isTextTooLong.value) {
          label.value = title
          // Setting the flag stops later layout passes from reassigning the label, even if the
          // title also overflows and is cut off.
          isTextTooLong.value = true
        }
      }

    )
    if (isTextTooLong.value && subtitle.isNotEmpty()) {
      // An empty subtitle adds no second line. This text is visual only, since semantics hide it
      // from accessibility services.
      Text(
        modifier = Modifier.semantics { invisibleToUser() },
        text = subtitle,
        style = getTextStyleFor(buttonSize)
      )
    }
  }
}
