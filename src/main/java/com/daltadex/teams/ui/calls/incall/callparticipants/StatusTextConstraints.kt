/*
 * Pins the other-sessions button to the parent's end, 4dp below the status text, so it shares a
 * row with the join button, which ends 8dp before it.
 */
package com.daltadex.teams.ui.calls.incall.callparticipants

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class StatusTextConstraints(
    private val statusText: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(statusText.bottom, margin = 4.dp)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
