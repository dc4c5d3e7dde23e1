/*
 * The chats of the meeting the user is in: the Everyone chat and direct chats with participants,
 * from the core's meeting chat view model. It holds the call, the chat picked (a person, or
 * Everyone), the chat's details (its conversation, heading and the meeting's chat tabs) and the
 * direct chats the user had lately, for the in-meeting chat screen and the participant search.
 */
package com.daltadex.teams.ui.messages.nativemessages.directchat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.MeetingChatDetails
import com.daltadex.scf.commonhead.models.RecentDirectChat
import com.daltadex.scf.commonhead.viewmodels.IMeetingChatViewModel
import com.daltadex.teams.appshared.utils.NULL_UUID
import java.util.UUID

class DirectChatViewModel(private val scfMeetingChatViewModel: IMeetingChatViewModel) : ViewModel() {
    private var callId: UUID = NULL_UUID
    private var selectedContactId: UUID = NULL_UUID

    private val details = MutableLiveData<MeetingChatDetails>()
    private val recents = MutableLiveData<List<RecentDirectChat>>()
    private val closeEvents = MutableLiveData<Boolean>()

    /** The chat shown: its conversation, heading and the meeting's chat tabs. */
    val inMeetingChatDetails: LiveData<MeetingChatDetails> = details

    /** The direct chats of the meeting the user had lately. */
    val recentChats: LiveData<List<RecentDirectChat>> = recents

    /** Tells the screen the meeting's chat closed (the call ended or chatting is no longer allowed). */
    val onCloseInMeetingChatEvent: LiveData<Boolean> = closeEvents

    fun initialize(callId: UUID) {
        this.callId = callId
        refresh()
    }

    fun selectContact(contactId: UUID) {
        selectedContactId = contactId
        refresh()
    }

    fun selectEveryoneChat() = selectContact(NULL_UUID)

    /** The details of the chat with [contactId] (the Everyone chat when it is the none id). */
    fun getMeetingChatDetails(contactId: UUID = NULL_UUID): MeetingChatDetails =
        scfMeetingChatViewModel.getMeetingChatDetails(callId, contactId) ?: MeetingChatDetails()

    private fun refresh() {
        details.value = getMeetingChatDetails(selectedContactId)
        recents.value = scfMeetingChatViewModel.getRecentDirectChats(callId).orEmpty()
    }
}
