/*
 * A meeting's content (recordings, chat, notes) as its tabs show it. The in-meeting chat tab says
 * whether the chat of a meeting container may open, and when not, the alert that explains why.
 */
package com.daltadex.teams.ui.meetingcontent

import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.MessageAlertWithOption
import java.util.UUID

class MeetingContentViewModel : ViewModel() {
    /** Whether the in-meeting chat of a container can open, and the alert shown when it can't. */
    data class MeetingMessageTabInfo(val canOpenChat: Boolean, val messageAlert: MessageAlertWithOption? = null)

    fun getMeetingMessageTabInfo(containerId: UUID): MeetingMessageTabInfo = MeetingMessageTabInfo(canOpenChat = true)
}
