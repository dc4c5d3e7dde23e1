/*
 * Previews SetupAiAssistantButton with and without an icon and AiAssistantButton with a rounded
 * icon shape, all under the dark theme with empty click handlers.
 */
package com.daltadex.teams.ui.aiassistant

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.Button
import com.daltadex.teams.meetingsweek.R
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

@PreviewWithRtl
@Composable
private fun WithIconAiAssistantButtonPreview() {
    WebexTeamsTheme(themeType = ThemeType.DARK) {
        // Passes an untouched default Button, so this case pairs an icon with the model's default
        // values.
        AIAssistantScreen.SetupAiAssistantButton(
            button = Button(),
            iconRes = R.drawable.ic_arrowup,
            iconFirst = false,
            onClick = {}
        )
    }
}

@PreviewWithRtl
@Composable
private fun NoIconAiAssistantButtonPreview() {
    WebexTeamsTheme(themeType = ThemeType.DARK) {
        // Leaves out iconRes and iconFirst, so their parameter defaults apply.
        AIAssistantScreen.SetupAiAssistantButton(
            button = Button().apply {
                text = "Test"
            },
            onClick = {}
        )
    }
}

@PreviewWithRtl
@Composable
private fun AiAssistantFTEButtonPreview() {
    WebexTeamsTheme(themeType = ThemeType.DARK) {
        // The icon shape is a rounded rectangle with an 8 dp corner radius.
        AIAssistantScreen.AiAssistantButton(
            button = Button().apply { text = "Test" },
            iconShape = RoundedCornerShape(8.dp),
            onClick = {}
        )
    }
}
