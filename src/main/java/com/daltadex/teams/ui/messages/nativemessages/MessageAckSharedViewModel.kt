/*
 * Hands the people who have read a message from the conversation to the read-receipts screen,
 * both in the same activity.
 */
package com.daltadex.teams.ui.messages.nativemessages

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.MessageAckAvatarInfo

class MessageAckSharedViewModel : ViewModel() {
    val liveAckAvatarInfo = MutableLiveData<List<MessageAckAvatarInfo>>()
}
