/*
 * The create-space view model over the core's create-space view model. The SMS error dialog is
 * handed it by the screens that show that dialog.
 */
package com.daltadex.teams.ui.spaces

import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.viewmodels.ICreateSpaceViewModel
import com.daltadex.teams.appshared.utils.NULL_UUID
import java.util.UUID

class CreateSpaceViewModel(private val scfCreateSpaceViewModel: ICreateSpaceViewModel) : ViewModel() {
    /** The one-to-one conversation with a contact (the core makes it if there is none yet). */
    fun getOneToOneConversationIdFromContactId(contactId: UUID): UUID =
        scfCreateSpaceViewModel.getOneToOneConversationIdFromContactId(contactId) ?: NULL_UUID
}
