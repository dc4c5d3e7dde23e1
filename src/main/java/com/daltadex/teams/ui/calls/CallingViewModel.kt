/*
 * The view model of one call (or of a conversation's call), made by CallManager for its id. It
 * carries the screen's requests to the core's call view model, such as marking the messages of a
 * chat of the older kind read.
 */
package com.daltadex.teams.ui.calls

import com.daltadex.scf.commonhead.models.LegacyWebexMessageGroupType
import com.daltadex.scf.commonhead.viewmodels.ICallViewModel

class CallingViewModel(val callId: String, private val scfCallViewModel: ICallViewModel) {
    fun markLegacyWebexConversationAsRead(conversationId: String, groupType: LegacyWebexMessageGroupType, participantId: String) {
        scfCallViewModel.markLegacyWebexConversationAsRead(conversationId, groupType, participantId)
    }
}
