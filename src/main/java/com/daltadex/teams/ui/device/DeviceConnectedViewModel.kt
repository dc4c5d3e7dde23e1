/*
 * The paired-device screen's view model over the core's device connected view model. It publishes
 * what the screen shows (the scene info and the volume) and reads them again from the core after
 * every action the user takes: volume, microphone, camera, sharing, the device's space, joining
 * the device's call, auto-connect, signing out of a booked desk and disconnecting. Unbinding asks
 * the core; when the device has no space, prepareBindSpaceEvent asks the screen to let the user
 * pick one, which bindSpace then binds. Starting a share asks the screen to prepare this phone's
 * screen capture. The other events (a failed call, a share to start, alerts, the camera-lid hint,
 * a mute to confirm) are the core's to raise.
 */
package com.daltadex.teams.ui.device

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.DeviceConnectedSceneInfo
import com.daltadex.scf.commonhead.models.DeviceVolumeControlBar
import com.daltadex.scf.commonhead.models.MessageAlert
import com.daltadex.scf.commonhead.models.MessageAlertWithOption
import com.daltadex.scf.commonhead.viewmodels.IDeviceConnectedViewModel
import com.daltadex.scf.utils.SingleLiveEvent

class DeviceConnectedViewModel(private val scfDeviceConnectedViewModel: IDeviceConnectedViewModel) : ViewModel() {
    private val _deviceConnectedInfoData = MutableLiveData<DeviceConnectedSceneInfo?>()
    val deviceConnectedInfoData: LiveData<DeviceConnectedSceneInfo?> = _deviceConnectedInfoData
    private val _deviceVolumeData = MutableLiveData<DeviceVolumeControlBar?>()
    val deviceVolumeData: LiveData<DeviceVolumeControlBar?> = _deviceVolumeData
    private val _prepareBindSpaceEvent = SingleLiveEvent<Boolean>()
    val prepareBindSpaceEvent: LiveData<Boolean> = _prepareBindSpaceEvent
    private val _onPrepareShareEvent = SingleLiveEvent<Unit>()
    val onPrepareShareEvent: LiveData<Unit> = _onPrepareShareEvent
    val callFailedEvent: LiveData<Boolean> = MutableLiveData()
    val wirelessShareData: LiveData<String> = MutableLiveData()
    val onAlertPopupEvent: LiveData<MessageAlert> = MutableLiveData()
    val onCameraLidOpenHint: LiveData<MessageAlert> = MutableLiveData()
    val deviecAudioMuteAlert: LiveData<MessageAlertWithOption> = MutableLiveData()

    val joinableCallIdOnPairedDevice: String
        get() = scfDeviceConnectedViewModel.joinableCallIdOnPairedDevice.orEmpty()

    init {
        refresh()
    }

    private fun refresh() {
        _deviceConnectedInfoData.value = scfDeviceConnectedViewModel.deviceConnectedInfo
        _deviceVolumeData.value = scfDeviceConnectedViewModel.deviceVolumeControlBar
    }

    private fun act(action: () -> Unit) {
        action()
        refresh()
    }

    fun getDeviceConnectedInfo(): DeviceConnectedSceneInfo = _deviceConnectedInfoData.value ?: DeviceConnectedSceneInfo()

    fun setVolumeLevel(level: Int) = act { scfDeviceConnectedViewModel.setVolumeLevel(level.coerceIn(0, 100)) }

    fun decreaseVolumeLevel() = setVolumeLevel((_deviceVolumeData.value?.deviceVolumeLevel ?: 0) - VOLUME_STEP)

    fun increaseVolumeLevel() = setVolumeLevel((_deviceVolumeData.value?.deviceVolumeLevel ?: 0) + VOLUME_STEP)

    fun muteAudio() = muteAudioWithoutAlert()

    fun muteAudioWithoutAlert() = act { scfDeviceConnectedViewModel.muteAudio() }

    fun muteVideo() = act { scfDeviceConnectedViewModel.muteVideo() }

    fun toggleShare() {
        act { scfDeviceConnectedViewModel.toggleShare() }
        _onPrepareShareEvent.value = Unit
    }

    fun stopWirelessShare() = act { scfDeviceConnectedViewModel.stopWirelessShare() }

    fun toggleSpace() {
        var pickSpace = false
        act { pickSpace = scfDeviceConnectedViewModel.toggleSpace() }
        if (pickSpace) _prepareBindSpaceEvent.value = true
    }

    fun bindSpace(roomId: String) {
        _prepareBindSpaceEvent.value = false
        act { scfDeviceConnectedViewModel.bindSpace(roomId) }
    }

    fun joinCall() = act { scfDeviceConnectedViewModel.joinCall() }

    fun disconnectDevice() = act { scfDeviceConnectedViewModel.disconnectDevice() }

    fun stopHotdesking() = act { scfDeviceConnectedViewModel.stopHotdesking() }

    fun setAlwaysUltrasoundPair(on: Boolean) = act { scfDeviceConnectedViewModel.setAlwaysUltrasoundPair(on) }

    companion object {
        const val VOLUME_STEP = 10
    }
}
