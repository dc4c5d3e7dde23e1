/*
 * Fills a secondary outlined button with only the leading image for imageId, passing buttonSize on
 * to LeadingImage.
 */
package com.daltadex.teams.uitoolkit.components.button

import androidx.compose.runtime.Composable

/**
 * The composable function to show the leading image with outlined button.
 *
 */
@Composable internal fun SecondaryOutlinedButtonWithImageContent(
  imageId: Int,
  buttonSize: WebexButtonSize
) {
  LeadingImage(imageId, buttonSize)
}
