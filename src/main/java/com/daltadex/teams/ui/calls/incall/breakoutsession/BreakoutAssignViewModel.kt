/*
 * The host's breakout assignment of one call's meeting (BreakoutAssignmentView). initialize sets
 * the core's breakout assignment view model on the call and gives what it holds as live data: the
 * whole assignment, the people in no session and the sessions. What the host does on the screen
 * goes to the core (add a session, check people and move them, drop a person on a session, take
 * them out, the menus' actions, open and close the sessions), after which all three are read again.
 * On a phone in portrait the host assigns in an edit view, whose Move to on a person moves them
 * (with the other checked people when they are checked too).
 * Which sessions are collapsed, and whether the info banner was dismissed, are this screen's own.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.BreakoutAssignmentActionConfirmation
import com.daltadex.scf.commonhead.models.BreakoutAssignmentActionResult
import com.daltadex.scf.commonhead.models.BreakoutAssignmentActionType
import com.daltadex.scf.commonhead.models.BreakoutAssignmentHeader
import com.daltadex.scf.commonhead.models.BreakoutAssignmentInfo
import com.daltadex.scf.commonhead.models.BreakoutAssignmentMoreOptionItem
import com.daltadex.scf.commonhead.models.BreakoutAssignmentMoveInfo
import com.daltadex.scf.commonhead.models.BreakoutSessionActionButtonType
import com.daltadex.scf.commonhead.models.BreakoutSessionContact
import com.daltadex.scf.commonhead.models.BreakoutSessionParticipant
import com.daltadex.scf.commonhead.models.BreakoutSessionsInfo
import com.daltadex.scf.commonhead.models.MainSessionInfo
import com.daltadex.scf.commonhead.viewmodels.IBreakoutAssignmentViewModel
import com.daltadex.teams.appshared.utils.toUuid
import java.util.UUID

class BreakoutAssignViewModel(
    private val scfBreakoutAssignmentViewModel: IBreakoutAssignmentViewModel
) : ViewModel() {
    private val _breakoutAssignmentInfoLiveData = MutableLiveData<BreakoutAssignmentInfo>()
    val breakoutAssignmentInfoLiveData: LiveData<BreakoutAssignmentInfo> = _breakoutAssignmentInfoLiveData

    private val _unassignedInfoLiveData = MutableLiveData<MainSessionInfo>()
    val unassignedInfoLiveData: LiveData<MainSessionInfo> = _unassignedInfoLiveData

    private val _assignedInfoLiveData = MutableLiveData<BreakoutSessionsInfo>()
    val assignedInfoLiveData: LiveData<BreakoutSessionsInfo> = _assignedInfoLiveData

    /** Whether the info banner still shows (the host may dismiss it). */
    var showBanner by mutableStateOf(true)

    /** The sessions the host collapsed, by session id. */
    private val collapsedSessions = mutableStateListOf<String>()

    fun initialize(callId: String) {
        scfBreakoutAssignmentViewModel.setCallId(callId.toUuid())
        refresh()
    }

    private fun refresh() {
        val info = scfBreakoutAssignmentViewModel.breakoutAssignmentInfo ?: BreakoutAssignmentInfo()
        _breakoutAssignmentInfoLiveData.value = info
        _unassignedInfoLiveData.value = info.unassignedInfo
        _assignedInfoLiveData.value = info.assignedInfo
    }

    /** The sessions the checked people (or one person) may be moved to. */
    val moveList: BreakoutAssignmentMoveInfo
        @JvmName("moveListInfo") get() = getMoveList()

    fun getMoveList(): BreakoutAssignmentMoveInfo = scfBreakoutAssignmentViewModel.moveList ?: BreakoutAssignmentMoveInfo()

    /** The people the edit view's next move takes (null: the checked people). */
    private var pendingMove: List<UUID>? = null

    /** Whether the host is checking people in no session, and how many are checked. */
    fun getSelectedMode(): Boolean = getSelectedCount() > 0

    fun getSelectedCount(): Int = unassignedInfoLiveData.value?.unassignedUsers.orEmpty().count { it.checked }

    /**
     * The edit view's Move to on a person: the next move takes them, with the other checked people
     * of their list when the host checked them too.
     */
    fun requestMoveTo(from: SelectableBreakoutUserList, contact: BreakoutSessionParticipant) {
        pendingMove = if (from.selectedMode && contact.checked) from.list.filter { it.checked }.map { it.contactId }
        else listOf(contact.contactId)
    }

    /** A tap on a person of the edit view checks or unchecks them. */
    fun toggleChecked(contactId: UUID) {
        val checked = unassignedInfoLiveData.value?.unassignedUsers.orEmpty().any { it.contactId == contactId && it.checked }
        onNotAssignedItemCheckChanged(contactId, !checked)
    }

    /** Takes the person out of the session the host put them in. */
    fun removePreferAssignUser(contactId: UUID) = remove(contactId)

    /** Leaving the edit view: its moves already went to the core; what it shows is read again. */
    fun applyChangesAndExitEditView() {
        pendingMove = null
        refresh()
    }

    fun getPeriodicAssignmentHeader(): BreakoutAssignmentHeader =
        scfBreakoutAssignmentViewModel.periodicAssignmentHeader ?: BreakoutAssignmentHeader()

    fun getActionConfirmation(type: BreakoutAssignmentActionType): BreakoutAssignmentActionConfirmation =
        scfBreakoutAssignmentViewModel.getActionConfirmation(type) ?: BreakoutAssignmentActionConfirmation()

    fun setUnassignUsersFilter(filter: String) {
        scfBreakoutAssignmentViewModel.setUnassignUsersFilter(filter)
        refresh()
    }

    val onNotAssignedItemCheckChanged: (UUID, Boolean) -> Unit = { contactId, checked ->
        scfBreakoutAssignmentViewModel.setUserChecked(contactId, checked)
        refresh()
    }

    val onNotAssignedSelectAll: (Boolean) -> Unit = { checked ->
        scfBreakoutAssignmentViewModel.setAllUsersChecked(checked)
        refresh()
    }

    /**
     * Moves the checked people (or those the edit view's Move to asked for) into the session, or
     * into a new one when the id is null.
     */
    val moveTo: (UUID?) -> Unit = { sessionId ->
        val people = pendingMove ?: unassignedInfoLiveData.value?.unassignedUsers.orEmpty().filter { it.checked }.map { it.contactId }
        pendingMove = null
        scfBreakoutAssignmentViewModel.moveUsers(ArrayList(people), sessionId)
        refresh()
    }

    /** Moves one person into the session, or into a new one when the id is null. */
    fun moveUser(contact: BreakoutSessionContact, sessionId: UUID?) {
        scfBreakoutAssignmentViewModel.moveUsers(arrayListOf(contact.contactId), sessionId)
        refresh()
    }

    val onUserDropToSession: (BreakoutSessionContact, UUID) -> Unit = { contact, sessionId -> moveUser(contact, sessionId) }

    /** Takes the person out of their session. */
    fun remove(contact: BreakoutSessionContact) = remove(contact.contactId)

    private fun remove(contactId: UUID) {
        scfBreakoutAssignmentViewModel.removeUser(contactId)
        refresh()
    }

    val onAddSessionClick: () -> Unit = {
        scfBreakoutAssignmentViewModel.addSession()
        refresh()
    }

    val onEditBreakoutSessionName: (UUID, String) -> BreakoutAssignmentActionResult = { sessionId, name ->
        val result = scfBreakoutAssignmentViewModel.renameSession(sessionId, name) ?: BreakoutAssignmentActionResult()
        refresh()
        result
    }

    /** The toolbar's more menu. */
    val getActionMoreOptionItems: () -> List<BreakoutAssignmentMoreOptionItem> = {
        scfBreakoutAssignmentViewModel.actionMoreOptionItems.orEmpty()
    }

    /** The more menu of the sessions list. */
    val getBreakoutAssignmentMoreOptionItems: () -> List<BreakoutAssignmentMoreOptionItem> = {
        scfBreakoutAssignmentViewModel.getMoreOptionItems(null).orEmpty()
    }

    /** The more menu of one session. */
    val onMoreClick: (UUID) -> List<BreakoutAssignmentMoreOptionItem> = { sessionId ->
        scfBreakoutAssignmentViewModel.getMoreOptionItems(sessionId).orEmpty()
    }

    val onOptionItemClick: (BreakoutAssignmentActionType) -> Unit = { type ->
        scfBreakoutAssignmentViewModel.performAction(type, null)
        refresh()
    }

    val onAssignmentMoreMenuItemClick: (BreakoutAssignmentActionType, UUID) -> Unit = { type, sessionId ->
        scfBreakoutAssignmentViewModel.performAction(type, sessionId)
        refresh()
    }

    val onHeaderButtonControlClick: (String, String, BreakoutSessionActionButtonType) -> Unit = { sessionId, _, button ->
        if (button == BreakoutSessionActionButtonType.Join) onAssignmentMoreMenuItemClick(BreakoutAssignmentActionType.JoinSession, UUID.fromString(sessionId))
    }

    val onStartBreakoutSessionClick: () -> Unit = { onOptionItemClick(BreakoutAssignmentActionType.StartSessions) }

    val onEndBreakoutSessionClick: () -> Unit = { onOptionItemClick(BreakoutAssignmentActionType.StopSessions) }

    fun cancelBreakoutDuration() = onOptionItemClick(BreakoutAssignmentActionType.CancelDuration)

    val isItemCollapsed: (String) -> Boolean = { sessionId -> sessionId in collapsedSessions }

    val onHeaderItemClick: (String) -> Unit = { sessionId ->
        if (!collapsedSessions.remove(sessionId)) collapsedSessions.add(sessionId)
    }

    /** A tap on a person in a session opens the menu of their actions; nothing more to do here. */
    val onDetailItemClick: (BreakoutSessionContact) -> Unit = {}
}
