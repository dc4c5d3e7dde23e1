/*
 * Draws a more-action button's text as primary text, and is called as a composable function
 * object.
 */
package com.daltadex.teams.ui.aiassistant

import androidx.compose.runtime.Composable

import com.daltadex.scf.commonhead.models.MoreActionButton
import com.daltadex.teams.uitoolkit.components.text.WebexText

class MeetingsGeneratedSummaryItemLabel(
    private val button: MoreActionButton,
) {
    @Composable
    operator fun invoke() {
        WebexText.PrimaryText(text = button.text)
    }
}
