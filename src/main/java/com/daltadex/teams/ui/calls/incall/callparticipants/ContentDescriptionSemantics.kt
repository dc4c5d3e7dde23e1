/*
 * Gives the status text an accessibility description from displayContentDescription rather than
 * its visible displayText. A new instance built from the current status keeps the description in
 * step with each refresh.
 */
package com.daltadex.teams.ui.calls.incall.callparticipants

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

import com.daltadex.scf.commonhead.models.ParticipantListEntryStatus

internal class ContentDescriptionSemantics(
    private val status: ParticipantListEntryStatus
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = status.displayContentDescription
    }
}
