/*
 * Wraps a shared transfer-call view model for Android screens. Setter and action calls from the UI
 * are forwarded to scfTransferCallViewModel, and results come back through the
 * ITransferCallViewModelCallback methods, which republish them as LiveData for observers. The
 * instance registers itself as the callback when it is constructed and undoes that registration in
 * onCleared. Each start* method sets the destination first and only then triggers the transfer.
 */
package com.daltadex.teams.ui.calls.incall

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.JoinCallInfo
import com.daltadex.scf.commonhead.models.OngoingCallInfo
import com.daltadex.scf.commonhead.models.TransferCallViewResources
import com.daltadex.scf.commonhead.models.TransferDestinationInfo
import com.daltadex.scf.commonhead.viewmodels.ITransferCallViewModel
import com.daltadex.scf.commonhead.viewmodels.ITransferCallViewModelCallback
import java.util.UUID

open class TransferCallViewModel(
    private val scfTransferCallViewModel: ITransferCallViewModel
) : ViewModel(), ITransferCallViewModelCallback {

    /**
     * Fed only from onTransferCallViewResourcesUpdate, with the ongoingCalls of each resources
     * update.
     */
    val ongoingCallsList = MutableLiveData<List<OngoingCallInfo>>()

    val transferDestinationInfo = MutableLiveData<TransferDestinationInfo>()
    val transferCallViewResources = MutableLiveData<TransferCallViewResources>()

    init {
        scfTransferCallViewModel.register(this)
    }

    fun setTransferDestinationCallId(callId: UUID, notify: Boolean) {
        scfTransferCallViewModel.setTransferDestinationCallId(callId, notify)
    }

    fun setTransferDestinationContactId(contactId: UUID, notify: Boolean) {
        scfTransferCallViewModel.setTransferDestinationContactId(contactId, notify)
    }

    fun setTransferDestinationPhoneNumber(phoneNumber: String, notify: Boolean) {
        scfTransferCallViewModel.setTransferDestinationPhoneNumber(phoneNumber, notify)
    }

    fun fetchTransferCallViewInfo() {
        scfTransferCallViewModel.fetchTransferCallViewInfo()
    }

    fun setCallId(callId: UUID) {
        scfTransferCallViewModel.setTransferCallId(callId)
    }

    fun setMaxSupportedCallCount(maxSupportedCalls: Int) {
        scfTransferCallViewModel.setMaxSupportedCallCount(maxSupportedCalls)
    }

    fun isTransferToOngoingCallEnabled(): Boolean = scfTransferCallViewModel.isTransferToOngoingCallEnabled

    /**
     * postValue lets this callback arrive on any thread. Observers get the value on the main
     * thread, and if several updates arrive before dispatch, only the last one is delivered.
     */
    override fun onTransferDestinationInfoUpdate(transferDestinationInfo: TransferDestinationInfo) {
        this.transferDestinationInfo.postValue(transferDestinationInfo)
    }

    override fun onTransferCallViewResourcesUpdate(transferCallViewResources: TransferCallViewResources) {
        this.transferCallViewResources.postValue(transferCallViewResources)
        ongoingCallsList.postValue(transferCallViewResources.ongoingCalls)
    }

    /**
     * Undoes the register call made in init, so the wrapped model's lifetime is tied to this
     * ViewModel.
     */
    override fun onCleared() {
        scfTransferCallViewModel.unregisterAndDestructor()
    }

    fun startBlindTransfer(dialNumber: String) {
        scfTransferCallViewModel.setTransferDestinationPhoneNumber(dialNumber, false)
        scfTransferCallViewModel.doBlindTransfer()
    }

    /** The same to a contact: the call goes to the contact the search screen picked. */
    fun startBlindTransfer(contactId: UUID) {
        scfTransferCallViewModel.setTransferDestinationContactId(contactId, false)
        scfTransferCallViewModel.doBlindTransfer()
    }

    /**
     * Unlike the blind and ongoing-call transfers, this passes notify as true and returns the UUID
     * from doConsultFirstTransfer. completePendingTransfer later finishes the pending
     * consult-first transfer.
     */
    fun startConsultFirstTransfer(dialNumber: String): UUID {
        scfTransferCallViewModel.setTransferDestinationPhoneNumber(dialNumber, true)
        return scfTransferCallViewModel.doConsultFirstTransfer()
    }

    fun startTransferToOngoingCall(callId: UUID) {
        scfTransferCallViewModel.setTransferDestinationCallId(callId, false)
        scfTransferCallViewModel.doTransferToOngoingCall()
    }

    fun completePendingTransfer() {
        scfTransferCallViewModel.completePendingConsultFirstTransfer()
    }

    /**
     * Reads the last delivered destination info. Because updates arrive through postValue, this
     * can lag behind a value that was just posted, and before any update it returns a default
     * JoinCallInfo.
     */
    open fun getJoinCallInfo(): JoinCallInfo {
        return transferDestinationInfo.value?.joinCallInfo ?: JoinCallInfo()
    }

    open fun setPendingCallAssociation(toNumber: String) {
        scfTransferCallViewModel.setPendingCallAssociation(toNumber)
    }

    fun updateSelectedPhoneNumber(phoneNumber: String) {
        scfTransferCallViewModel.updateSelectedPhoneNumber(phoneNumber)
    }

    fun doAutoHold() {
        scfTransferCallViewModel.doAutoHold()
    }

    fun resumeFromAutoHold() {
        scfTransferCallViewModel.resumeFromAutoHold()
    }

}
