/*
 * The pinned messages of a conversation, over the core's pinned list view model: initialize reads
 * them, unpinMessages unpins the chosen ones and reads the list again; an alert the core gives
 * when it cannot unpin them is kept until the user dismisses it.
 */
package com.daltadex.teams.ui.messages.pins

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.MessageAlert
import com.daltadex.scf.commonhead.models.PinnedListItem
import com.daltadex.scf.commonhead.viewmodels.IPinnedListViewModel
import com.daltadex.teams.appshared.utils.NULL_UUID
import java.util.UUID

class PinnedListViewModel(private val scfPinnedListViewModel: IPinnedListViewModel) : ViewModel() {
    val pinnedMessages = MutableLiveData<List<PinnedListItem>>(emptyList())
    val errorAlert = MutableLiveData<MessageAlert?>(null)

    private var conversationId: UUID = NULL_UUID

    fun initialize(conversationId: UUID) {
        this.conversationId = conversationId
        refresh()
    }

    fun unpinMessages(messageIds: List<UUID>) {
        errorAlert.value = scfPinnedListViewModel.unpinMessages(conversationId, ArrayList(messageIds))
        refresh()
    }

    fun dismissError() {
        errorAlert.value = null
    }

    private fun refresh() {
        pinnedMessages.value = scfPinnedListViewModel.getPinnedMessages(conversationId) ?: emptyList()
    }
}
