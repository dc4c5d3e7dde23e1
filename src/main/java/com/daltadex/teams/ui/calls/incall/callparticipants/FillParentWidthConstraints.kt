/*
 * Stretches the status text across the parent. Start and end link to the parent edges, and
 * fillToConstraints sets the width to exactly the space between them, with the top at the parent's
 * top.
 */
package com.daltadex.teams.ui.calls.incall.callparticipants

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object FillParentWidthConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.width = Dimension.fillToConstraints
    }
}
