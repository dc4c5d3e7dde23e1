/*
 * Renders a more-options menu item's title as primary text, cut with an ellipsis after two lines,
 * and passes the item's enable flag as the text's enabled state.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import com.daltadex.scf.commonhead.models.BreakoutAssignmentMoreOptionItem
import com.daltadex.teams.uitoolkit.components.text.WebexText

/**
 * Implements the composable function type, so an instance can be used as a composable slot.
 */
internal class AssignedHeaderMenuLabel(
    private val menu: BreakoutAssignmentMoreOptionItem
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        WebexText.PrimaryText(
            text = menu.title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            enabled = menu.enable
        )
    }

}
