/*
 * Places the join button 4dp below the status text. Its end sits 8dp before the other-sessions
 * button or before the parent's end.
 */
package com.daltadex.teams.ui.calls.incall.callparticipants

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import com.daltadex.scf.commonhead.models.ParticipantListEntryStatus

internal class OtherSessionButtonConstraints(
    private val status: ParticipantListEntryStatus,
    private val clickOtherSessionButton: ConstrainedLayoutReference,
    private val statusText: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        // The anchor follows showOtherSessionsButton, the same flag that decides whether that
        // button is composed at all.
        constrainAs.end.linkTo(
            anchor = if (status.showOtherSessionsButton) clickOtherSessionButton.start else constrainAs.parent.end,
            margin = 8.dp
        )
        constrainAs.top.linkTo(statusText.bottom, margin = 4.dp)
    }
}
