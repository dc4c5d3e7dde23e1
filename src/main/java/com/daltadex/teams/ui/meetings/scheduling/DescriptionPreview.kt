/*
 * Previews an editable Description seeded with a sample TextFieldValue; no-op callbacks discard
 * edits and layout results.
 */
package com.daltadex.teams.ui.meetings.scheduling

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue

@DevicePreviews
@Composable
fun DescriptionPreview() {
  Description(
    enabled = true,
    descriptionText = TextFieldValue("The most amazing meeting ever!"),
    onClearText = { },
    onTextUpdate = { },
  )
}
