/*
 * Places the countdown text before the join button. Top and bottom both link to the button's
 * edges, which centres it vertically, and its end sits 4dp before the button's start.
 */
package com.daltadex.teams.ui.calls.incall.callparticipants

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class JoinButtonConstraints(
    private val joinButton: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(joinButton.top)
        constrainAs.bottom.linkTo(joinButton.bottom)
        constrainAs.end.linkTo(joinButton.start, margin = 4.dp)
    }
}
