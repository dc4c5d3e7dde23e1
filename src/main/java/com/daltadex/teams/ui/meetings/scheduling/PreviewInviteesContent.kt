/*
 * Renders the invitee list for previews, choosing three columns when the given orientation is
 * landscape and two otherwise, then passing both to Invitees.
 */
package com.daltadex.teams.ui.meetings.scheduling

import android.content.res.Configuration
import androidx.compose.runtime.Composable

import com.daltadex.scf.commonhead.models.MeetingInvitee

internal class PreviewInviteesContent(
    private val screenPreviewOrientation: Int,
    private val invitees: List<MeetingInvitee>,
) {
    @Composable
    operator fun invoke() {
        val columnNumber = if (screenPreviewOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            3
        } else {
            2
        }
        Invitees(inviteesColumns = columnNumber, invitees = invitees)
    }
}
