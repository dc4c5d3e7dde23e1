/*
 * Wraps the toolkit's secondary outlined button in two AI assistant composables that forward the
 * caller's arguments unchanged. The general button picks a plain or icon variant from its icon
 * argument. The FTE button always uses the plain variant.
 */
package com.daltadex.teams.ui.aiassistant

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.button.WebexButtonSize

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
            iconName = iconName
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
                    iconName = iconName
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
                iconName = iconName
            )
        }

}
