/*
 * Wraps the join callback as a Function0 for the Button's onClick.
 */
package com.daltadex.teams.ui.calls.incall.callparticipants

internal class JoinSessionClickHandler(
    private val onJoinSessionClick: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onJoinSessionClick()
    }
}
