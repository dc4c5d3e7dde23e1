/*
 * Wraps the core's hunt group view model for the hunt group screen. It reads the hunt group info
 * and the login state when it is built, forwards a toggle to the core, and republishes what the
 * core reports back through IHuntGroupViewModelCallback as LiveData. It registers itself as the
 * callback when constructed and undoes that in onCleared.
 */
package com.daltadex.teams.ui.calls.huntgroup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.HuntGroupInfo
import com.daltadex.scf.commonhead.viewmodels.IHuntGroupViewModel
import com.daltadex.scf.commonhead.viewmodels.IHuntGroupViewModelCallback

class HuntGroupViewModel(
    private val scfHuntGroupViewModel: IHuntGroupViewModel
) : ViewModel(), IHuntGroupViewModelCallback {

    val huntGroupInfoData = MutableLiveData<HuntGroupInfo>()

    val huntGroupToggleStateData = MutableLiveData<Boolean>()

    /** The login state last known: read from the core at start, then as the core reports it. */
    var huntGroupToggleState: Boolean = false
        private set

    init {
        scfHuntGroupViewModel.register(this)
        huntGroupInfoData.value = scfHuntGroupViewModel.initialize()
        huntGroupToggleState = scfHuntGroupViewModel.isHuntGroupLoggedIn
    }

    fun toggleHuntGroupLogin() {
        scfHuntGroupViewModel.toggleHuntGroupLogin()
    }

    override fun onHuntGroupInfoChanged(info: HuntGroupInfo) {
        huntGroupInfoData.postValue(info)
    }

    override fun onHuntGroupToggleStateChanged(loggedIn: Boolean) {
        huntGroupToggleState = loggedIn
        huntGroupToggleStateData.postValue(loggedIn)
    }

    override fun onCleared() {
        scfHuntGroupViewModel.unregister()
        super.onCleared()
    }
}
