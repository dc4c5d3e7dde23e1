/*
 * The add-people screens' view model, shared across the activity: the hold screen leaves here the
 * call to transfer before it opens the search that picks whom to transfer it to.
 */
package com.daltadex.teams.ui.people

import androidx.lifecycle.ViewModel

/** The call a transfer moves. */
data class TransferData(val callId: String)

class AddPeopleViewModel : ViewModel() {
    var transferData: TransferData? = null
}
