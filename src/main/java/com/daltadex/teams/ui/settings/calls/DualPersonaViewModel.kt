/*
 * The dual persona view model over the core's: whether the user may pick the caller ID or the
 * preferred dialing mode of outgoing calls, whether calling is available with both, and the caller
 * ID that the shortcut bar of a calling screen shows.
 */
package com.daltadex.teams.ui.settings.calls

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.CallerIdData
import com.daltadex.scf.commonhead.viewmodels.IDualPersonaViewModel

class DualPersonaViewModel(private val scfDualPersonaViewModel: IDualPersonaViewModel) : ViewModel() {
    val isSelectCallerIdButtonEnabled: Boolean get() = scfDualPersonaViewModel.isSelectCallerIdButtonEnabled
    val isOutgoingCallerModeEnabled: Boolean get() = scfDualPersonaViewModel.isOutgoingCallerModeEnabled
    val isBroadWorksCallerIdAndDualPersonaEnabled: Boolean get() = scfDualPersonaViewModel.isBroadWorksCallerIdAndDualPersonaEnabled
    val callerIdShortcutInfo: LiveData<CallerIdData?> = MutableLiveData(scfDualPersonaViewModel.callerIdShortcutInfo)
}
