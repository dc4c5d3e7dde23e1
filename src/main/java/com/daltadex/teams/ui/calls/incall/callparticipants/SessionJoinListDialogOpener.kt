/*
 * Opens the session list dialog when the clickable status text is tapped.
 */
package com.daltadex.teams.ui.calls.incall.callparticipants

internal class SessionJoinListDialogOpener(
    private val showSessionJoinListDialog: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        showSessionJoinListDialog()
    }
}
