/*
 * The paperclip sheet's list of cloud storage apps the user can attach files from. The apps are
 * the content types of the accounts the core knows; none is listed while no account is connected.
 */
package com.daltadex.teams.ui.ecm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.ContentType

class PaperClipBottomSheetDialogViewModel : ViewModel() {
    val ecmApps = MutableLiveData<List<ContentType>>(emptyList())

    fun loadEcmAppList() {
        ecmApps.value = ecmApps.value.orEmpty()
    }
}
