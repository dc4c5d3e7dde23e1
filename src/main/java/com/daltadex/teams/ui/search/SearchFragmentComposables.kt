/*
 * Holds a shared composable lambda that draws the search field's label as one line of large
 * secondary text, cut off with an ellipsis when too long and tinted with the theme's text input
 * label color.
 */
package com.daltadex.teams.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.daltadex.teams.R
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

internal object SearchFragmentComposables {

  // Single-line "search" label in the text input label color
  val searchLabel: @Composable () -> Unit = {
    WebexText.SecondaryText(
      text = stringResource(R.string.search),
      fontSize = FontSize.LARGE,
      overflow = TextOverflow.Ellipsis,
      softWrap = false,
      maxLines = 1,
      color = WebexTeamsTheme.colors.textInputColors.textInputLabel
    )
  }
}
