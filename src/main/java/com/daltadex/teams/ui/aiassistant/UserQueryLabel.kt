/*
 * Shows a query string as large primary text aligned to the end edge, inset by fixed padding.
 */
package com.daltadex.teams.ui.aiassistant

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText

@Composable
fun UserQueryLabel(textLabel: String) {
    val padding = Modifier.padding(horizontal = 12.dp, vertical = 10.dp)
    // End alignment puts the text on the trailing side, which is the right side in left-to-right
    // layouts.
    WebexText.PrimaryText(
        textLabel, padding,
        FontSize.LARGE, textAlign = TextAlign.End
    )
}
