/*
 * Renders a list header's headline as medium secondary text hidden from accessibility services,
 * unlike ExpandableHeaderTitle, which uses the same style but stays readable to screen readers.
 */
package com.daltadex.teams.uitoolkit.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import com.daltadex.teams.uitoolkit.components.text.WebexText

internal class HeaderListItemTitle(
    private val headlineText: String
) {

    @Composable
    operator fun invoke() {
        WebexText.SecondaryText(
            modifier = Modifier.semantics { invisibleToUser() },
            text = headlineText,
            size = FontSize.MEDIUM
        )
    }
}
