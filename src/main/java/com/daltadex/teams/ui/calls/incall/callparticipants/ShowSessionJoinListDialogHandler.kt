/*
 * Forwards a tap on the other-sessions TextButton to the showSessionJoinListDialog callback.
 */
package com.daltadex.teams.ui.calls.incall.callparticipants

internal class ShowSessionJoinListDialogHandler(
    private val showSessionJoinListDialog: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        showSessionJoinListDialog()
    }
}
