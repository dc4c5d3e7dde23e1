/*
 * Wraps an ISmartAudioViewModel as an Android ViewModel and passes configuration, section queries
 * and item selection straight through to it. It also holds LiveData for ongoing calls and transfer
 * details.
 */
package com.daltadex.teams.ui.calls.incall

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.OngoingCallInfo
import com.daltadex.scf.commonhead.models.SmartAudioItemType
import com.daltadex.scf.commonhead.models.SmartAudioSectionInfo
import com.daltadex.scf.commonhead.models.SmartAudioType
import com.daltadex.scf.commonhead.models.TransferCallViewResources
import com.daltadex.scf.commonhead.models.TransferDestinationInfo
import com.daltadex.scf.commonhead.viewmodels.ISmartAudioViewModel
import com.daltadex.scf.commonhead.viewmodels.ITransferCallViewModelCallback
import com.daltadex.teams.appshared.utils.toUuid

open class SmartAudioViewModel(
        private val scfSmartAudioViewModel: ISmartAudioViewModel
) : ViewModel(), ITransferCallViewModelCallback {

    /**
     * These are public MutableLiveData, so any holder of this view model can set or observe them.
     */
    val ongoingCallsList = MutableLiveData<List<OngoingCallInfo>>()
    val transferDestinationInfo = MutableLiveData<TransferDestinationInfo>()
    val transferCallViewResources = MutableLiveData<TransferCallViewResources>()

    fun configure(callId: String,
                  supportsMicrophoneMusicMode: Boolean) {
        // The call id arrives as a String and is converted with toUuid, so it must be in a form
        // toUuid accepts.
        scfSmartAudioViewModel.configure(callId.toUuid(), supportsMicrophoneMusicMode)
    }

    /**
     * Each call asks the wrapped model again, since sections are not cached here.
     */
    fun getSmartAudioSections(type: SmartAudioType): List<SmartAudioSectionInfo> =
            scfSmartAudioViewModel.getSmartAudioSections(type)

    fun selectSmartAudioItemWithType(type: SmartAudioItemType){
        scfSmartAudioViewModel.selectSmartAudioItemWithType(type)
    }
}
