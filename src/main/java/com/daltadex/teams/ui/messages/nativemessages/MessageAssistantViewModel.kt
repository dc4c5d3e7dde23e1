/*
 * Shared by a conversation and its AI assistant panel: the thread whose summary the user asked
 * for, and whether the panel starts summarising it (or the unread messages) at once.
 */
package com.daltadex.teams.ui.messages.nativemessages

import androidx.lifecycle.ViewModel
import java.util.UUID

class MessageAssistantViewModel : ViewModel() {
    var summarizeParentMessageId: UUID? = null
        private set
    var autoSummarizeThread = false
        private set
    var autoSummarize = false
        private set

    fun setSummarizeParentMessageId(messageId: UUID?) {
        summarizeParentMessageId = messageId
    }

    fun enableAutoSummarizeThread(enable: Boolean) {
        autoSummarizeThread = enable
    }

    fun enableAutoSummarize(enable: Boolean) {
        autoSummarize = enable
    }
}
