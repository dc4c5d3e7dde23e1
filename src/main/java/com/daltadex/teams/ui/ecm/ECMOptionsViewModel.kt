/*
 * Shared by the screens of an activity that offer cloud storage (content management) files: the
 * link the user chose to share, and the provider whose file picker a screen should open.
 */
package com.daltadex.teams.ui.ecm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.ECMProvider

class ECMOptionsViewModel : ViewModel() {
    var sharedLink: String = ""

    val redirectToFilePicker = MutableLiveData<ECMProvider>()
}
