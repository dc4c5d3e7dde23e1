/*
 * The contact actions' view model over the core's: it records that a contact was added from a
 * profile.
 */
package com.daltadex.teams.ui.contacts

import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.viewmodels.IContactActionViewModel

class ContactActionViewModel(private val scfContactActionViewModel: IContactActionViewModel) : ViewModel() {
    fun recordProfileAddContactMetric() = scfContactActionViewModel.recordProfileAddContactMetric()
}
