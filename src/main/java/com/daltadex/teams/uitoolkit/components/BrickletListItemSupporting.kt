/*
 * Renders an optional supporting line for a list item as medium secondary text.
 */
package com.daltadex.teams.uitoolkit.components

import androidx.compose.runtime.Composable
import com.daltadex.teams.uitoolkit.components.text.WebexText

internal class BrickletListItemSupporting(
    private val supportingText: String?
) {
    @Composable
    operator fun invoke() {
        // A null text emits no composable at all, rather than an empty text node.
        if (supportingText != null) {
            WebexText.SecondaryText(
                text = supportingText,
                size = FontSize.MEDIUM
            )
        }
    }
}
