/*
 * Wraps the core's dial pad view model for the dial pad screen: what the dial pad shows (the mode
 * outgoing calls are placed in) and placing a call to the number typed.
 */
package com.daltadex.teams.ui.calls.dialpad

import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.DialpadData
import com.daltadex.scf.commonhead.models.JoinCallInfo
import com.daltadex.scf.commonhead.viewmodels.IDialpadViewModel

class DialpadViewModel(
    private val scfDialpadViewModel: IDialpadViewModel
) : ViewModel() {

    val dialpadData: DialpadData
        get() = scfDialpadViewModel.dialpadData

    fun makeCall(number: String, isVideo: Boolean): JoinCallInfo =
        scfDialpadViewModel.makeCall(number, isVideo)
}
