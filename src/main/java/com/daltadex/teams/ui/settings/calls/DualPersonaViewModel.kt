/*
 * Wraps the core's dual persona view model for the calling shortcuts: which of the account's
 * calling features are on (the preferred dialing mode, the caller ID picker, calling with the
 * service's caller IDs) and the caller ID outgoing calls are placed with, read from the core when
 * the screen starts.
 */
package com.daltadex.teams.ui.settings.calls

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.CallerIdData
import com.daltadex.scf.commonhead.viewmodels.IDualPersonaViewModel

class DualPersonaViewModel(
    private val scfDualPersonaViewModel: IDualPersonaViewModel
) : ViewModel() {

    val isOutgoingCallerModeEnabled: Boolean
        get() = scfDualPersonaViewModel.isOutgoingCallerModeEnabled

    val isSelectCallerIdButtonEnabled: Boolean
        get() = scfDualPersonaViewModel.isSelectCallerIdButtonEnabled

    val isBroadWorksCallerIdAndDualPersonaEnabled: Boolean
        get() = scfDualPersonaViewModel.isBroadWorksCallerIdAndDualPersonaEnabled

    /** The caller ID shortcut's data; null while the caller ID picker is off. */
    val callerIdShortcutInfo: LiveData<CallerIdData?> = MutableLiveData(
        if (isSelectCallerIdButtonEnabled) scfDualPersonaViewModel.callerIdShortcutInfo else null
    )
}
