/*
 * Renders a bricklet list item's headline as large primary text, tagged with the given test tag so
 * UI tests can find that exact node.
 */
package com.daltadex.teams.uitoolkit.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.daltadex.teams.uitoolkit.components.text.WebexText

internal class BrickletListItemHeader(
    private val headerTextTag: String,
    private val headlineText: String
) {

    @Composable
    operator fun invoke() {
        WebexText.PrimaryText(
            text = headlineText,
            modifier = Modifier.testTag(headerTextTag),
            size = FontSize.LARGE
        )
    }
}
