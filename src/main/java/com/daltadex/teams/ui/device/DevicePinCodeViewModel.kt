/*
 * The PIN screen's view model over the core's device PIN code view model: it publishes what the
 * screen shows (the device, the PIN box, how far the PIN has got) and reads it again from the core
 * after the user sends a PIN or gives up.
 */
package com.daltadex.teams.ui.device

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.DevicePinCodeSceneInfo
import com.daltadex.scf.commonhead.viewmodels.IDevicePinCodeViewModel

class DevicePinCodeViewModel(private val scfDevicePinCodeViewModel: IDevicePinCodeViewModel) : ViewModel() {
    private val _pinCodeInfoData = MutableLiveData<DevicePinCodeSceneInfo?>()
    val pinCodeInfoData: LiveData<DevicePinCodeSceneInfo?> = _pinCodeInfoData

    init {
        refresh()
    }

    // A pairing given up leaves the core with no scene: the last one is told again, so that the
    // router sees the pairing end.
    private fun refresh() {
        (scfDevicePinCodeViewModel.pinCodeSceneInfo ?: _pinCodeInfoData.value)?.let { _pinCodeInfoData.value = it }
    }

    fun submitPinCode(pinCode: String) {
        scfDevicePinCodeViewModel.submitPinCode(pinCode)
        refresh()
    }

    fun cancelPinCode() {
        scfDevicePinCodeViewModel.cancelPinCode()
        refresh()
    }
}
