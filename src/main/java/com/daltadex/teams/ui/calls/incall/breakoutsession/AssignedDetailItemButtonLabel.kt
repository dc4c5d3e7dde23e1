/*
 * Renders a breakout participant action button's title as primary text, cut with an ellipsis after
 * two lines, and passes the button's enable flag as the text's enabled state.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import com.daltadex.scf.commonhead.models.BreakoutSessionParticipantActionButton
import com.daltadex.teams.uitoolkit.components.text.WebexText

/**
 * Implements the composable function type, so an instance can fill any plain composable slot.
 */
internal class AssignedDetailItemButtonLabel(
    private val button: BreakoutSessionParticipantActionButton
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        WebexText.PrimaryText(
            text = button.title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            enabled = button.enable
        )
    }

}
