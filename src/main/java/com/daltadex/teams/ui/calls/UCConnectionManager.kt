/*
 * The connection to the phone (calling) service: whether it is connected, and its health as the
 * settings pages show it (switches that need the service are off while it is down).
 */
package com.daltadex.teams.ui.calls

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltadex.scf.commonhead.models.CallSettingsHealthInfo
import com.daltadex.scf.commonhead.models.CallSettingsHealthState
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
}
