/*
 * The invite screen's view model over the core's invite people view model: the people (by contact
 * or by email) and the room devices the user is inviting, refreshed whenever the core says they
 * changed; adding one by a contact's name or an address, removing one, and sending the invitations.
 */
package com.daltadex.teams.ui.people

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.GuestInvitedType
import com.daltadex.scf.commonhead.models.ParticipantListInvitedDevice
import com.daltadex.scf.commonhead.models.ParticipantListInvitedGuest
import com.daltadex.scf.commonhead.viewmodels.IInvitePeopleViewModel
import com.daltadex.scf.commonhead.viewmodels.IInvitePeopleViewModelCallback

/** One person or device on the invite list, as its row shows it and as it is removed (by [id]). */
data class Participant(val id: String, val displayName: String, val detail: String)

class InvitePeopleViewModel(private val scfInvitePeopleViewModel: IInvitePeopleViewModel) : ViewModel(),
    IInvitePeopleViewModelCallback {
    private val _invitees = MutableLiveData<List<ParticipantListInvitedGuest>>(emptyList())
    val invitees: LiveData<List<ParticipantListInvitedGuest>> = _invitees
    private val _devices = MutableLiveData<List<ParticipantListInvitedDevice>>(emptyList())
    val devices: LiveData<List<ParticipantListInvitedDevice>> = _devices

    init {
        scfInvitePeopleViewModel.register(this)
        onInviteesChanged()
    }

    override fun onInviteesChanged() {
        _invitees.value = scfInvitePeopleViewModel.invitedGuests.orEmpty()
        _devices.value = scfInvitePeopleViewModel.invitedDevices.orEmpty()
    }

    /** Adds the contact named [query], or the person at the address typed. */
    fun add(query: String) {
        if (query.isNotBlank()) {
            scfInvitePeopleViewModel.addInvitee(query.trim())
        }
    }

    fun remove(participant: Participant) = scfInvitePeopleViewModel.removeInvitee(participant.id)

    /** Sends the invitations; false when there was no one to invite. */
    fun invite(): Boolean = scfInvitePeopleViewModel.sendInvites()

    fun convertInviteeToPerson(invitee: ParticipantListInvitedGuest): Participant = Participant(
        id = if (invitee.inviteType == GuestInvitedType.ContactId) invitee.contactId else invitee.address,
        displayName = invitee.displayName.ifEmpty { invitee.address },
        detail = invitee.address
    )

    override fun onCleared() {
        scfInvitePeopleViewModel.unregister()
    }
}
