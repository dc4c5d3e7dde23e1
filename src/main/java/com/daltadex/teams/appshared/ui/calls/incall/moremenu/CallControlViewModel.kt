/*
 * The call controls' view model of one call: initialize sets it on the call, the control panel
 * reports which controls it shows (setVisibleControls), and before a control acts the core is asked
 * whether the action is blocked; when it is, the core presents the error and the control does
 * nothing. It also gives the state of the call's received-audio noise removal.
 */
package com.daltadex.teams.appshared.ui.calls.incall.moremenu

import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.Button
import com.daltadex.scf.commonhead.models.ButtonControlType
import com.daltadex.scf.commonhead.viewmodels.IMobileCallControlViewModel
import com.daltadex.teams.appshared.utils.toUuid

class CallControlViewModel(private val scfCallControlViewModel: IMobileCallControlViewModel) : ViewModel() {

    var callId: String = ""
        private set

    var callControlType: CallControlType = CallControlType.None
        private set

    /** The controls the call's panel shows now. */
    var visibleControls: Set<ButtonControlType> = emptySet()
        private set

    fun initialize(callId: String, type: CallControlType, controls: List<ButtonControlType>) {
        this.callId = callId
        callControlType = type
        visibleControls = controls.toSet()
        scfCallControlViewModel.setCallId(callId.toUuid())
    }

    fun setVisibleControls(controls: Set<ButtonControlType>) {
        visibleControls = controls.toSet()
    }

    /** The on/off state of the noise removal of what the call receives. */
    val receivingNoiseRemovalItem: Button
        get() = scfCallControlViewModel.receivingNoiseRemovalItem ?: Button()

    /** True when the action is blocked; the core has then shown why. */
    fun checkAndPresentErrorForAction(type: ButtonControlType): Boolean =
        scfCallControlViewModel.checkAndPresentErrorForAction(type)
}
