/*
 * Wraps the core's dual persona view model for the calling shortcuts: which of the account's
 * calling features are on (the preferred dialing mode, the caller ID picker, calling with the
 * service's caller IDs), the label of the preferred dialing mode (read from the core each time) and
 * the caller ID outgoing calls are placed with, read from the core when
 * built and kept as the core reports changes. It registers itself as the core's callback and undoes
 * that in onCleared.
 */
package com.daltadex.teams.ui.settings.calls

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.CallerIdData
import com.daltadex.scf.commonhead.viewmodels.IDualPersonaViewModel
import com.daltadex.scf.commonhead.viewmodels.IDualPersonaViewModelCallback

class DualPersonaViewModel(
    private val scfDualPersonaViewModel: IDualPersonaViewModel
) : ViewModel(), IDualPersonaViewModelCallback {

    val isOutgoingCallerModeEnabled: Boolean
        get() = scfDualPersonaViewModel.isOutgoingCallerModeEnabled

    val isSelectCallerIdButtonEnabled: Boolean
        get() = scfDualPersonaViewModel.isSelectCallerIdButtonEnabled

    val isBroadWorksCallerIdAndDualPersonaEnabled: Boolean
        get() = scfDualPersonaViewModel.isBroadWorksCallerIdAndDualPersonaEnabled

    val outgoingCallerModeLabel: String
        get() = scfDualPersonaViewModel.outgoingCallerModeLabel.orEmpty()

    private val callerIdShortcutData = MutableLiveData<CallerIdData?>()

    /** The caller ID shortcut's data; null while the caller ID picker is off. */
    val callerIdShortcutInfo: LiveData<CallerIdData?> get() = callerIdShortcutData

    init {
        scfDualPersonaViewModel.register(this)
        callerIdShortcutData.value = shortcutData(scfDualPersonaViewModel.callerIdShortcutInfo)
    }

    override fun onCallerIdShortcutInfoChanged(data: CallerIdData) {
        callerIdShortcutData.postValue(shortcutData(data))
    }

    private fun shortcutData(data: CallerIdData?): CallerIdData? = data.takeIf { isSelectCallerIdButtonEnabled }

    override fun onCleared() {
        scfDualPersonaViewModel.unregister()
        super.onCleared()
    }
}
