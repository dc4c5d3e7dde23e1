/*
 * Previews SetupAiAssistantButton with and without an icon and AiAssistantButton with a rounded
 * icon shape, all under the dark theme with empty click handlers.
 * The AiAssistantButton object with the general and first-time buttons follows the previews.
 */
package com.daltadex.teams.ui.aiassistant

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.Button
import com.daltadex.teams.meetingsweek.R
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import androidx.compose.ui.Modifier
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.button.WebexButtonSize

@PreviewWithRtl
@Composable
private fun WithIconAiAssistantButtonPreview() {
    WebexTeamsTheme(themeType = ThemeType.DARK) {
        // Passes an untouched default Button, so this case pairs an icon with the model's default
        // values.
        AIAssistantScreen.SetupAiAssistantButton(
            button = Button(),
            wrapContent = false,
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
            wrapContent = true,
            onClick = {}
        )
    }
}

@PreviewWithRtl
@Composable
private fun AiAssistantFTEButtonPreview() {
    WebexTeamsTheme(themeType = ThemeType.DARK) {
        // The icon shape is a rounded rectangle with an 8 dp corner radius.
        AiAssistantButton.AiAssistantFTEButton(
            onClick = {},
            text = "Test",
            contentDescription = ""
        )
    }
}

/**
 * Both composables are members of this object, so callers reach them as
 * AiAssistantButton.AiAssistantButton or AiAssistantButton.AiAssistantFTEButton.
 */
object AiAssistantButton {
    /**
     * Only onClick and text are required. contentDescription defaults to empty, size to SMALL, and
     * iconName reaches whichever variant is chosen.
     */
    @Composable
    fun AiAssistantButton(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        text: String,
        contentDescription: String = "",
        size: WebexButtonSize = WebexButtonSize.SMALL,
        icon : Int = 0,
        enabled: Boolean = true,
        iconName : String = "webex_button_icon"
    ) {
        // An icon value of 0 means the button is shown without an icon
        if(icon == 0) {
        WebexButton.SecondaryOutlinedButton(
            onClick = onClick,
            modifier = modifier,
            text = text,
            contentDescription = contentDescription,
            enabled = enabled,
            size = size,
            testTag = iconName
        )} else {
                // Any nonzero icon is forwarded as given, along with the same text, size and
                // enabled state as the plain branch.
                WebexButton.SecondaryOutlinedButtonWithIcon(
                    onClick = onClick,
                    modifier = modifier,
                    text = text,
                    icon = icon,
                    contentDescription = contentDescription,
                    enabled = enabled,
                    size = size,
                    testTag = iconName
                )}
    }

    @Composable
    fun AiAssistantFTEButton(
        onClick: () -> Unit,
        text: String,
        contentDescription: String,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        iconName : String = "webex_button_icon")
        {
            // No size is passed here, so the toolkit's own default size applies.
            WebexButton.SecondaryOutlinedButton(
                onClick = onClick,
                modifier = modifier,
                text = text,
                contentDescription = contentDescription,
                enabled = enabled,
                testTag = iconName
            )
        }

}
