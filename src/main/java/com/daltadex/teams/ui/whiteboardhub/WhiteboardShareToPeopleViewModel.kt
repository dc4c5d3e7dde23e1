/*
 * The share-whiteboard screen's view model over the core's whiteboard share to people view model:
 * for the board set with setWhiteboard it holds the people the board is shared with, the people
 * found for the typed text whom it can still be shared with, and the sharing information (the
 * member the user asked to take off the board, waiting for confirmation). Picking a person shares
 * the board with them; a confirmed removal takes the member off.
 */
package com.daltadex.teams.ui.whiteboardhub

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.WhiteboardHubItemID
import com.daltadex.scf.commonhead.models.WhiteboardMemberInfo
import com.daltadex.scf.commonhead.viewmodels.IWhiteboardShareToPeopleViewModel

/** What the member rows share: the member waiting for the user to confirm their removal, if any. */
data class WhiteboardShareToPeopleInformation(val memberToRemove: WhiteboardMemberInfo? = null)

class WhiteboardShareToPeopleViewModel(private val scfShareToPeopleViewModel: IWhiteboardShareToPeopleViewModel) : ViewModel() {
    private var boardId = WhiteboardHubItemID()
    private var query = ""

    private val _members = MutableLiveData<List<WhiteboardMemberInfo>>(emptyList())
    val members: LiveData<List<WhiteboardMemberInfo>> = _members
    private val _searchResults = MutableLiveData<List<WhiteboardMemberInfo>>(emptyList())
    val searchResults: LiveData<List<WhiteboardMemberInfo>> = _searchResults
    private val _shareToPeopleInformation = MutableLiveData(WhiteboardShareToPeopleInformation())
    val shareToPeopleInformation: LiveData<WhiteboardShareToPeopleInformation> = _shareToPeopleInformation

    fun setWhiteboard(id: WhiteboardHubItemID) {
        boardId = id
        _members.value = scfShareToPeopleViewModel.getMembers(id)
    }

    fun search(text: String) {
        query = text
        _searchResults.value = scfShareToPeopleViewModel.searchPeople(boardId, text)
    }

    /** Shares the board with [person]; the search is cleared. */
    fun share(person: WhiteboardMemberInfo?) {
        person ?: return
        scfShareToPeopleViewModel.shareToPeople(boardId, listOf(person.contactId))
        _members.value = scfShareToPeopleViewModel.getMembers(boardId)
        search("")
    }

    /** Asks the user to confirm taking [member] off the board; null drops the question. */
    fun askToRemove(member: WhiteboardMemberInfo?) {
        _shareToPeopleInformation.value = WhiteboardShareToPeopleInformation(member)
    }

    fun remove(member: WhiteboardMemberInfo?) {
        member?.let { scfShareToPeopleViewModel.removeMember(boardId, it.contactId) }
        _members.value = scfShareToPeopleViewModel.getMembers(boardId)
        askToRemove(null)
    }
}
