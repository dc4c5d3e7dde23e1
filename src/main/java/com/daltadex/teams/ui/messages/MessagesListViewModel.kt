/*
 * The conversation's message list as the core keeps it: the rows of a conversation (messages and
 * date banners, oldest first), and the list's metrics (playing a voice clip, scrolling).
 */
package com.daltadex.teams.ui.messages

import com.daltadex.scf.commonhead.models.MessagesListRow
import com.daltadex.scf.commonhead.models.MessagesListScrollReason
import com.daltadex.scf.commonhead.viewmodels.IMessagesList
import com.daltadex.teams.logging.TeamsLogger
import java.util.UUID

class MessagesListViewModel(private val scfMessagesList: IMessagesList) {

    fun getRows(conversationId: UUID): List<MessagesListRow> = scfMessagesList.getRows(conversationId).orEmpty()

    fun sendPlayAudioFileMetrics(messageId: UUID) {
        TeamsLogger.info("MessagesList", "play audio file $messageId")
    }

    fun sendScrollingMetrics(
        scrollReason: MessagesListScrollReason,
        isUserInitiated: Boolean,
        isSwipeLatency: Boolean,
        duration: Long,
        isExpectedResult: Boolean,
    ) {
        TeamsLogger.info(
            "MessagesList",
            "scroll $scrollReason user=$isUserInitiated swipe=$isSwipeLatency duration=$duration expected=$isExpectedResult"
        )
    }
}
