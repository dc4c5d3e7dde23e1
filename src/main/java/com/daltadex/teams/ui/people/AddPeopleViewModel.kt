/*
 * The add-people screens' view model, shared across the activity: the hold screen leaves here the
 * call to transfer before it opens the search that picks whom to transfer it to, and the team screen
 * leaves the team's members and what to do with the people picked before it opens the add-member picker.
 */
package com.daltadex.teams.ui.people

import androidx.lifecycle.ViewModel

/** The call a transfer moves. */
data class TransferData(val callId: String)

/** A person picked in the people picker (their contact id), and a guest picked by email. */
data class PickedPerson(val id: String)
data class PickedGuest(val email: String)

class AddPeopleViewModel : ViewModel() {
    var transferData: TransferData? = null

    /** The people already in the place the picker adds to (contact ids); they are not offered again. */
    var existingIds: Set<String> = emptySet()
        private set

    /** What the place does with the people and guests picked. */
    var onPeopleAdded: ((List<PickedPerson>, List<PickedGuest>) -> Unit)? = null
        private set

    /** Readies the picker for a place that holds [existingIds], handing those picked to [onPeopleAdded]. */
    fun setUp(existingIds: Set<String>, onPeopleAdded: (List<PickedPerson>, List<PickedGuest>) -> Unit) {
        this.existingIds = existingIds
        this.onPeopleAdded = onPeopleAdded
    }
}
