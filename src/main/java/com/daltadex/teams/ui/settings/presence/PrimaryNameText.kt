/*
 * Renders a person's display name as large primary text on one line, and cuts off names too long
 * to fit with an ellipsis.
 */
package com.daltadex.teams.ui.settings.presence

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import com.daltadex.teams.ui.people.Person
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText

@Composable
internal fun PrimaryNameText(queryResult: Person) {
    WebexText.PrimaryText(
        queryResult.displayName,
        overflow = TextOverflow.Ellipsis,
        style = FontSize.LARGE,
        maxLines = 1
    )
}
