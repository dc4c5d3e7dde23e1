/*
 * The calling preferences that the settings and presence screens read from the core: the calling
 * service's self-care portal, call queue page and user portal (their addresses and how they open),
 * call forwarding, single number reach, the dial-via-office options and the preferred way of
 * dialing. The loads ask the core and publish what it answers through LiveData, which the calling
 * settings page watches to redraw its rows.
 */
package com.daltadex.teams.ui.settings.calls

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.BwcSingleNumberReachInfo
import com.daltadex.scf.commonhead.models.CallForwardInfo
import com.daltadex.scf.commonhead.models.DVOSettings
import com.daltadex.scf.commonhead.models.SingleNumberReachNumber
import com.daltadex.scf.commonhead.viewmodels.ICallPreferencesViewModel
import com.daltadex.scf.commonhead.viewmodels.IPreferredDialingModeViewModel

/** The calling service's pages that open in the app's web view. */
enum class CallSettingsWebviewType {
    SELF_CARE,
    CALL_QUEUES,
    USER_PORTAL,
}

class CallPreferencesViewModel(
    private val scfCallPreferencesViewModel: ICallPreferencesViewModel,
    private val scfPreferredDialingModeViewModel: IPreferredDialingModeViewModel,
) : ViewModel() {

    private val dvoSettingsData = MutableLiveData<DVOSettings>()
    private val ucmSNRNumbersData = MutableLiveData<List<SingleNumberReachNumber>>()
    private val bwcSNRData = MutableLiveData<BwcSingleNumberReachInfo?>()
    private val preferredDialingModeData = MutableLiveData<Int>()
    private val callForwardInfoData = MutableLiveData<CallForwardInfo?>()
    private val callForwardSettingStringData = MutableLiveData<String>()

    val dvoSettingsLiveData: LiveData<DVOSettings> get() = dvoSettingsData
    val ucmSNRNumbersLiveData: LiveData<List<SingleNumberReachNumber>> get() = ucmSNRNumbersData
    val bwcSNRLiveData: LiveData<BwcSingleNumberReachInfo?> get() = bwcSNRData

    /** The index of the way of dialing the user picked. */
    val preferredDialingModeLiveData: LiveData<Int> get() = preferredDialingModeData

    /** Where the calls are forwarded to, as the core had it when this view model was made. */
    val callForwardInfoLiveData: LiveData<CallForwardInfo?> get() = callForwardInfoData

    /** The forwarding of each line in words, as the core had it when this view model was made. */
    val callForwardSettingStringLiveData: LiveData<String> get() = callForwardSettingStringData

    /** Tell when the core hands out a new self-care or user portal address. */
    val onSelfCareUrlUpdateLiveEvent: LiveData<String> = MutableLiveData()
    val onCupSettingsUrlUpdateLiveEvent: LiveData<String> = MutableLiveData()
    val shouldHideWebViewBasedCallSettingsInCaseOfRtlLayoutLiveData: LiveData<Boolean> = MutableLiveData()

    init {
        callForwardInfoData.value = scfCallPreferencesViewModel.callForwardInfo
        callForwardSettingStringData.value = scfCallPreferencesViewModel.callForwardSettingString.orEmpty()
    }

    /** Set while the user is away on the system page that grants drawing over other apps. */
    var overlayPermissionRequested = false

    val selfCareUrl: String get() = scfCallPreferencesViewModel.selfCareUrl.orEmpty()
    val callCenterQueueUrl: String get() = scfCallPreferencesViewModel.callCenterQueueUrl.orEmpty()
    val cupSettingsUrl: String get() = scfCallPreferencesViewModel.cupSettingsUrl.orEmpty()

    /** The same address, for the callers that ask for it as a function. */
    @JvmName("selfCareUrlOf")
    fun getSelfCareUrl(): String = selfCareUrl

    fun isSelfCareCSW(): Boolean = scfCallPreferencesViewModel.isSelfCareCSW

    fun isSelfCareInternal(): Boolean = scfCallPreferencesViewModel.isSelfCareInternal

    fun sendSelfCareTelemetry(triggeredFromCall: Boolean) {
        scfCallPreferencesViewModel.sendSelfCareTelemetry(triggeredFromCall)
    }

    fun isCupInternal(): Boolean = scfCallPreferencesViewModel.isCupInternal

    fun isCupInternalWithOtherParams(): Boolean = scfCallPreferencesViewModel.isCupInternalWithOtherParams

    fun sendUserPortalTelemetry() = scfCallPreferencesViewModel.sendUserPortalTelemetry()

    fun isCallForwardSNREnabled(): Boolean = scfCallPreferencesViewModel.isCallForwardSNREnabled

    fun showMultilineSettings(): Boolean = scfCallPreferencesViewModel.showMultilineSettings()

    fun shouldHideWebViewBasedCallSettingsInCaseOfRtlLayout(): Boolean =
        scfCallPreferencesViewModel.shouldHideWebViewBasedCallSettingsInCaseOfRtlLayout()

    fun isPreferredDialingModeEnabled(): Boolean = scfCallPreferencesViewModel.isPreferredDialingModeEnabled

    /** Asks the core for the single number reach of the user's line, of either calling service. */
    fun refreshSingleNumberReachData() {
        ucmSNRNumbersData.value = scfCallPreferencesViewModel.singleNumberReachNumbers.orEmpty()
        bwcSNRData.value = scfCallPreferencesViewModel.bwcSingleNumberReach
    }

    fun initializeDVOSettings() {
        dvoSettingsData.value = scfCallPreferencesViewModel.dvoSettings ?: DVOSettings()
    }

    fun initializePreferredDialingModeInfo() {
        preferredDialingModeData.value = scfPreferredDialingModeViewModel.selectedDialingMode
    }
}
