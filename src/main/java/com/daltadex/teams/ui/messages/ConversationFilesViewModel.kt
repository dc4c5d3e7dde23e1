/*
 * The files of a conversation and the cloud storage (content management) accounts the user has
 * connected: a provider's option leads to its files when its account is connected, and to its
 * sign-in otherwise.
 */
package com.daltadex.teams.ui.messages

import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.ContentType
import com.daltadex.teams.appshared.utils.NULL_UUID
import java.util.UUID

class ConversationFilesViewModel : ViewModel() {
    var conversationId: UUID = NULL_UUID
        private set
    private var isGridView = false
    private val connectedAccounts = mutableSetOf<ContentType>()

    fun initialize(conversationId: UUID, isGridView: Boolean) {
        this.conversationId = conversationId
        this.isGridView = isGridView
    }

    fun hasEcmAccount(contentType: ContentType): Boolean = contentType in connectedAccounts
}
