/*
 * The connection to the phone (calling) service: whether it is connected, and its health as the
 * settings pages show it (switches that need the service are off while it is down); the general
 * recovery (the core's health checker), and whether the user has dismissed the service's errors.
 */
package com.daltadex.teams.ui.calls

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltadex.scf.commonhead.models.CallSettingsHealthInfo
import com.daltadex.scf.commonhead.models.CallSettingsHealthState
import com.daltadex.scf.commonhead.models.UCConnectionRecoveryAction
import com.daltadex.scf.commonhead.viewmodels.IUCAccountPreferencesViewModel
import com.daltadex.teams.TeamsApplication

class UCConnectionManager {
    val isPhoneServiceConnected: Boolean
        get() = TeamsApplication.get().isPhoneServiceConnected()

    private val health = MutableLiveData<CallSettingsHealthInfo>()

    /** The service's health; it follows isPhoneServiceConnected when read. */
    val ucConnectionHealthLiveData: LiveData<CallSettingsHealthInfo>
        get() = health.also {
            it.value = CallSettingsHealthInfo().apply {
                state = if (isPhoneServiceConnected) CallSettingsHealthState.Connected else CallSettingsHealthState.Disconnected
            }
        }

    private var showPhoneServiceErrorDisabled = false

    /** Asks the core to run its health checker; false when it has no recovery to offer. */
    fun performGeneralRecoveryAction(): Boolean =
        org.koin.core.context.GlobalContext.get().get<IUCAccountPreferencesViewModel>().performRecoveryAction(UCConnectionRecoveryAction.OpenHealthChecker)

    fun disableShowPhoneServiceError() {
        showPhoneServiceErrorDisabled = true
    }

    fun isShowPhoneServiceErrorDisabled(): Boolean = showPhoneServiceErrorDisabled
}
