/*
 * Shows an expandable header's headline as medium secondary text with no semantics changes, so
 * screen readers still read it.
 */
package com.daltadex.teams.uitoolkit.components

import androidx.compose.runtime.Composable
import com.daltadex.teams.uitoolkit.components.text.WebexText

internal class ExpandableHeaderTitle(
    private val headlineText: String
) {
    @Composable
    operator fun invoke() {
        WebexText.SecondaryText(
            text = headlineText,
            size = FontSize.MEDIUM
        )
    }
}
