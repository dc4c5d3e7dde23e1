/*
 * The team screen's view model over the core's team view model: the team chosen with setTeamId,
 * its details, its members (moderators first, each group under its header) and its spaces (the
 * General space, then the spaces the user joined, then those left to join), refreshed whenever the
 * core says the team changed. The screen's actions (join or create a space, add people, assign or
 * unassign a moderator, remove a member) go to the core.
 */
package com.daltadex.teams.ui.teams

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.TeamDetails
import com.daltadex.scf.commonhead.models.TeamMember
import com.daltadex.scf.commonhead.models.UnjoinedTeamSpace
import com.daltadex.scf.commonhead.viewmodels.ITeamViewModel
import com.daltadex.scf.commonhead.viewmodels.ITeamViewModelCallback
import java.util.UUID

class TeamDetailsViewModel(private val scfTeamViewModel: ITeamViewModel) : ViewModel(), ITeamViewModelCallback {
    private val _teamDetails = MutableLiveData<TeamDetails>()
    val teamDetails: LiveData<TeamDetails> = _teamDetails
    private val _teamMemberList = MutableLiveData<List<TeamMember>>()
    val teamMemberList: LiveData<List<TeamMember>> = _teamMemberList
    private val _teamMemberListItems = MutableLiveData<List<TeamListItem>>()
    val teamMemberListItems: LiveData<List<TeamListItem>> = _teamMemberListItems
    private val _teamSpaceListItem = MutableLiveData<List<TeamListItem>>()
    val teamSpaceListItem: LiveData<List<TeamListItem>> = _teamSpaceListItem
    private val _moderatorMemberCount = MutableLiveData<Int>()
    val moderatorMemberCount: LiveData<Int> = _moderatorMemberCount
    private val _nonModeratorMemberCount = MutableLiveData<Int>()
    val nonModeratorMemberCount: LiveData<Int> = _nonModeratorMemberCount

    /** Whether the signed-in user moderates this team (read by the screen's buttons and rows). */
    var isCurrentUserAModerator = false
        private set

    init {
        scfTeamViewModel.register(this)
    }

    fun setTeamId(teamId: UUID) {
        scfTeamViewModel.setTeamId(teamId)
        refresh()
    }

    override fun onTeamChanged() = refresh()

    private fun refresh() {
        _teamDetails.value = scfTeamViewModel.teamDetails
        val members = scfTeamViewModel.teamMembers
        val (moderators, others) = members.partition { it.isModerator }
        isCurrentUserAModerator = moderators.any { it.isSelfContact }
        _teamMemberList.value = members
        _moderatorMemberCount.value = moderators.size
        _nonModeratorMemberCount.value = others.size
        _teamMemberListItems.value = buildList {
            if (moderators.isNotEmpty()) {
                add(TeamHeaderItem(TeamHeaderItem.MODERATORS, moderators.size))
                moderators.forEach { add(TeamMemberItem(it)) }
            }
            add(TeamHeaderItem(TeamHeaderItem.MEMBERS, others.size))
            others.forEach { add(TeamMemberItem(it)) }
        }
        val spaces = scfTeamViewModel.teamSpaces
        val (general, otherSpaces) = spaces.partition { it.isGeneral }
        val (joined, unjoined) = otherSpaces.partition { it.isJoined }
        _teamSpaceListItem.value = buildList {
            general.forEach { add(TeamSpaceItem(it)) }
            if (otherSpaces.isNotEmpty()) {
                add(TeamHeaderItem(TeamHeaderItem.OTHER_SPACES, otherSpaces.size))
            }
            if (joined.isNotEmpty()) {
                add(TeamHeaderItem(TeamHeaderItem.JOINED_SPACES, joined.size))
                joined.forEach { add(TeamSpaceItem(it)) }
            }
            if (unjoined.isNotEmpty()) {
                add(TeamHeaderItem(TeamHeaderItem.UNJOINED_SPACES, unjoined.size))
                unjoined.forEach { add(TeamSpaceItem(it)) }
            }
        }
    }

    fun getUnjoinedSpaceDetails(conversationId: UUID): UnjoinedTeamSpace =
        scfTeamViewModel.getUnjoinedSpaceDetails(conversationId)

    fun joinTeamSpace(conversationId: UUID) = scfTeamViewModel.joinTeamSpace(conversationId)

    fun createSpace(title: String) = scfTeamViewModel.createSpace(title)

    fun addParticipants(contactIds: List<UUID>, emails: List<String>) = scfTeamViewModel.addParticipants(contactIds, emails)

    fun addModerator(contactId: UUID) = scfTeamViewModel.addModerator(contactId)

    fun removeModerator(contactId: UUID) = scfTeamViewModel.removeModerator(contactId)

    fun removeMember(contactId: UUID) = scfTeamViewModel.removeMember(contactId)

    override fun onCleared() {
        scfTeamViewModel.unregister()
    }
}
