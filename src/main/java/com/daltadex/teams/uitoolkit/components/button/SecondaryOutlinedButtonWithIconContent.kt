/*
 * Fills a secondary outlined button with only the leading icon for iconId, passing buttonSize on
 * to LeadingIcon.
 */
package com.daltadex.teams.uitoolkit.components.button

import androidx.compose.runtime.Composable

/**
 * The composable function to show the leading icon with outlined button.
 *
 */
@Composable internal fun SecondaryOutlinedButtonWithIconContent(
  iconId: Int,
  buttonSize: WebexButtonSize
) {
  LeadingIcon(iconId, buttonSize)
}
