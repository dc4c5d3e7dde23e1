/*
 * Defines a header text button that emits a clickable PrimaryText only when visible, plus an IDE
 * preview that renders AssignedVerticalListView inside the app theme.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

// Clickable header text, shown only when isVisible is set.
@Composable
private fun AssignedHeaderButton(
    isVisible: Boolean,
    text: String,
    enabled: Boolean,
    onClickLabel: String,
    onClick: () -> Unit
) {
    // When isVisible is false nothing is emitted, so the header takes no layout space.
    if (isVisible) {
        WebexText.PrimaryText(
            text = text,
            enabled = enabled,
            clickable = true,
            onClickLabel = onClickLabel,
            onClick = onClick
        )
    }
}

@Composable
@Preview
private fun BreakoutAssignmentComposePreview() {
    WebexTeamsTheme {
        // All callbacks are no-ops, so the preview shows layout only and clicks do nothing.
        AssignedVerticalListView({ _, _ -> }, { _, _ -> }, {}) {

        }
    }
}
