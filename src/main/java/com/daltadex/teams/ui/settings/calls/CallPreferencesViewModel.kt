/*
 * The calling preferences that the settings and presence screens read from the core: the calling
 * service's self-care portal (its address and how it opens) and the record of a visit to it.
 */
package com.daltadex.teams.ui.settings.calls

import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.viewmodels.ICallPreferencesViewModel

/** The calling service's pages that open in the app's web view. */
enum class CallSettingsWebviewType {
    SELF_CARE,
    CALL_QUEUES,
    USER_PORTAL,
}

class CallPreferencesViewModel(private val scfCallPreferencesViewModel: ICallPreferencesViewModel) : ViewModel() {

    fun getSelfCareUrl(): String = scfCallPreferencesViewModel.selfCareUrl.orEmpty()

    fun isSelfCareCSW(): Boolean = scfCallPreferencesViewModel.isSelfCareCSW

    fun isSelfCareInternal(): Boolean = scfCallPreferencesViewModel.isSelfCareInternal

    fun sendSelfCareTelemetry(triggeredFromCall: Boolean) {
        scfCallPreferencesViewModel.sendSelfCareTelemetry(triggeredFromCall)
    }
}
