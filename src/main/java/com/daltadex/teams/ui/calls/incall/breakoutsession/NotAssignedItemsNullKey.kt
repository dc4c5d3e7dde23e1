/*
 * Key function that returns null for every participant, whatever the participant holds.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import com.daltadex.scf.commonhead.models.BreakoutSessionParticipant

internal class NotAssignedItemsNullKey : (BreakoutSessionParticipant) -> Any? {
    override fun invoke(item: BreakoutSessionParticipant): Any? {
        return null
    }
}
