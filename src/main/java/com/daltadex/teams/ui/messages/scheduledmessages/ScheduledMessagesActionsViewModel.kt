/*
 * The actions on a conversation's scheduled messages (send now, reschedule, edit, delete), carried
 * to the core's scheduled message actions view model for the conversation initialize names.
 */
package com.daltadex.teams.ui.messages.scheduledmessages

import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.MessageActionType
import com.daltadex.scf.commonhead.viewmodels.IScheduledMessageActionsViewModel
import com.daltadex.teams.appshared.utils.NULL_UUID
import java.util.UUID

class ScheduledMessagesActionsViewModel(private val scfViewModel: IScheduledMessageActionsViewModel) : ViewModel() {
    private var conversationId: UUID = NULL_UUID

    fun initialize(conversationId: UUID) {
        this.conversationId = conversationId
    }

    fun takeActionOnScheduledMessage(messageId: UUID, messageActionType: MessageActionType) {
        scfViewModel.takeActionOnScheduledMessage(conversationId, messageId, messageActionType)
    }
}
