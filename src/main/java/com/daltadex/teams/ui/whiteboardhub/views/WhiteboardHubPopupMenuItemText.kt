/*
 * Renders an existing whiteboard item's more-option as primary text showing its content, with
 * default styling and no other behavior.
 */
package com.daltadex.teams.ui.whiteboardhub.views

import androidx.compose.runtime.Composable

import com.daltadex.scf.commonhead.models.WhiteboardHubExistingItemMoreOption
import com.daltadex.teams.uitoolkit.components.text.WebexText

@Composable
fun WhiteboardHubPopupMenuItemText(option: WhiteboardHubExistingItemMoreOption) {
    WebexText.PrimaryText(
        text = option.content
    )
}
