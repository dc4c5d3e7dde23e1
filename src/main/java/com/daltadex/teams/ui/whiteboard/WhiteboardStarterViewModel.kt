/*
 * What the meeting's screens know of the whiteboard opened for everyone (activity-scoped): the
 * board the picker opened and the whiteboard session it is shared in.
 */
package com.daltadex.teams.ui.whiteboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.WhiteboardSourceItem

class WhiteboardStarterViewModel : ViewModel() {
    private val _openedWhiteboard = MutableLiveData<WhiteboardSourceItem>()
    val openedWhiteboard: LiveData<WhiteboardSourceItem> = _openedWhiteboard

    var currentSession: WhiteboardSessionViewModel? = null
        private set

    fun onWhiteboardOpenForAll(board: WhiteboardSourceItem) {
        _openedWhiteboard.value = board
    }

    fun setCurrentSessionFromExter(session: WhiteboardSessionViewModel?) {
        currentSession = session
    }
}
