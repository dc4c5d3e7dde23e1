/*
 * The emergency-calling disclaimer: its text from the core, and the user's answer handed back to
 * the core.
 */
package com.daltadex.teams.ui.e911disclaimer

import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.E911DisclaimerInfo
import com.daltadex.scf.commonhead.viewmodels.IE911DisclaimerViewModel

class E911DisclaimerViewModel(private val scfE911DisclaimerViewModel: IE911DisclaimerViewModel) : ViewModel() {

    val e911DisclaimerInfo: E911DisclaimerInfo
        get() = scfE911DisclaimerViewModel.e911DisclaimerInfo ?: E911DisclaimerInfo()

    fun onDisclaimerAccepted() {
        scfE911DisclaimerViewModel.onDisclaimerAccepted()
    }

    fun onDisclaimerDeclined() {
        scfE911DisclaimerViewModel.onDisclaimerDeclined()
    }
}
