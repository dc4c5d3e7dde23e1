/*
 * Renders the search field's hint as a single line of medium-size secondary text, ellipsized when
 * too long, with its theme color chosen by isEnabled.
 */
package com.daltadex.teams.ui.messages.nativemessages.directchat

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import com.daltadex.teams.R
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

// Placeholder text of the search field, dimmed when the field is disabled.
internal class SearchInputHintText(
  val isEnabled: Boolean
) {
  @Composable
  operator fun invoke() {
    var text: String = stringResource(R.string.imc_direct_chat_search_participants_hint)
    var fontSize: FontSize = FontSize.MEDIUM
    var overflow: TextOverflow = TextOverflow.Ellipsis
    var hintColor: Color = if (isEnabled) { WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal } else {
      WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryDisabled
    }
    // With softWrap off and maxLines set to 1, the hint never wraps, so an over-long hint is cut
    // at the end with an ellipsis.
    WebexText.SecondaryText(text = text, fontSize = fontSize, overflow = overflow, softWrap = false, maxLines = 1, color = hintColor)
  }
}
