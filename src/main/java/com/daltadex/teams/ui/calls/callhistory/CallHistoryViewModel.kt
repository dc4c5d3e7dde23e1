/*
 * Adapts an injected shared call-history model (ICallHistoryViewModel) to Android LiveData that
 * the call-history screens observe. The init block registers this object as the model's callback.
 * After that, record events either trigger a full reload or merge display-name changes into the
 * lists already shown. A full reload fetches records on Dispatchers.IO and then publishes them on
 * the main looper. Display-name changes go into callHistoryRecordUpdate, guarded by
 * callHistoryRecordUpdateLock, and are patched into copies of the current lists by sessionId. When
 * the calling hub is enabled, this object skips loading and initialization and only supplies tabs.
 * If perf optimizations are also on, record events are ignored.
 */
package com.daltadex.teams.ui.calls.callhistory

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltadex.scf.commonhead.models.CallHistoryConfig
import com.daltadex.scf.commonhead.models.CallHistoryContextMenuItemType
import com.daltadex.scf.commonhead.models.CallHistoryDisposition
import com.daltadex.scf.commonhead.models.CallHistoryInfo
import com.daltadex.scf.commonhead.models.CallHistoryRecord
import com.daltadex.scf.commonhead.models.CallIntent
import com.daltadex.scf.commonhead.models.JoinCallInfo
import com.daltadex.scf.commonhead.models.MessageAlert
import com.daltadex.scf.commonhead.models.MultilineMenuInfo
import com.daltadex.scf.commonhead.models.SpamIndicatorStatus
import com.daltadex.scf.commonhead.models.VoicemailConnectionState
import com.daltadex.scf.commonhead.models.VoicemailLayout
import com.daltadex.scf.commonhead.viewmodels.ICallHistoryViewModel
import com.daltadex.scf.commonhead.viewmodels.ICallHistoryViewModelCallback
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.utils.TestUtils
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.calls.CallPullUtils
import com.daltadex.teams.util.CapabilitiesHelper
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * When true, contactTabInBottomNavigationBarMode and voicemailTabInBottomNavigationBarMode each
 * reduce getCallHistoryTabs to a single tab, and the contacts flag wins if both are set.
 */
@Suppress("TooManyFunctions")
open class CallHistoryViewModel(private val scfCallHistoryViewModel: ICallHistoryViewModel,
                           private val capabilitiesHelper: CapabilitiesHelper,
                           private val mobileSettingsViewModel: MobileSettingsViewModel,
                           private val contactTabInBottomNavigationBarMode: Boolean = false,
                           private val voicemailTabInBottomNavigationBarMode: Boolean = false)
    : ViewModel(), ICallHistoryViewModelCallback, CallPullUtils.ICallPullDataProvider {
    // All call history records in call history.
    val callHistoryAllRecords = MutableLiveData<List<CallHistoryRecord>>()
    // Missed/decline call history records in call history.
    val callHistoryMissedRecords = MutableLiveData<List<CallHistoryRecord>>()
    // PMR call history records in call history.
    val callHistoryPMRCalls = MutableLiveData<List<CallHistoryRecord>>()
    // Info and tabs
    val callHistoryInfoData = MutableLiveData<CallHistoryInfoData>()
    // Voicemail connection state
    val voicemailConnectionStateChanged = MutableLiveData<VoicemailConnectionState>()
    // The list for call history records updated
    val callHistoryRecordUpdate = mutableListOf<CallHistoryRecord>()
    /**
     * Guards every read and write of callHistoryRecordUpdate; queued entries are never drained
     * after being applied, only replaced or cleared in onCleared, so each later full reload
     * re-applies them.
     */
    val callHistoryRecordUpdateLock = Any()
    /**
     * Created lazily by getHandler and reused for every main-thread post.
     */
    private var handler: Handler? = null
    var launchedE911 = false
    var launchedE911Record: CallHistoryRecord? = null

    /**
     * These getters read through to scfCallHistoryViewModel on each access; nothing is cached
     * here, so values always reflect the model's current state.
     */
    val unreadVoicemailCount: Long
        get() = scfCallHistoryViewModel.unreadVoicemailCount

    val showUnreadIndicator: Boolean
        get() = scfCallHistoryViewModel.callHistoryInfo.showUnreadIndicator

    val voicemailLayout: VoicemailLayout
        get() = scfCallHistoryViewModel.voicemailLayout

    val showCallPickup: Boolean
        get() = scfCallHistoryViewModel.callHistoryInfo.showCallPickup

    val showCallRetrieve: Boolean
        get() = scfCallHistoryViewModel.callHistoryInfo.showCallRetrieve

    val voicemailConnectionState: VoicemailConnectionState
        get() = scfCallHistoryViewModel.voicemailConnectionState

    val isShowMore: Boolean
        get() = scfCallHistoryViewModel.callHistoryListFooterInfo.bShowMore

    val getShowMoreText: String
        get() = scfCallHistoryViewModel.callHistoryListFooterInfo.showMoreText

    val isShowMaxCountTip: Boolean
        get() = scfCallHistoryViewModel.callHistoryListFooterInfo.bShowMaxCountTips

    val getMaxCountTipText : String
        get() = scfCallHistoryViewModel.callHistoryListFooterInfo.maxCountTipsText

    val areOnlyCallsAvailable : Boolean
        get() = scfCallHistoryViewModel.areOnlyCallsAvailable()

    val isMultiLineEnabled : Boolean
        get() = scfCallHistoryViewModel.callHistoryInfo.showFilterByLine

    private val isContactListEnabled : Boolean
        get() = capabilitiesHelper.shouldShowContactInCallingTab

    val isUcCallingHubEnabled: Boolean
        get() = scfCallHistoryViewModel.isUcCallingHubEnabled

    val isCallHistoryPerfOptimizationsEnabled: Boolean
        get() = scfCallHistoryViewModel.isCallHistoryPerfOptimizationsEnabled

    val isDialpadDisabled: Boolean get() = scfCallHistoryViewModel.isDialpadDisabled

    /**
     * True only when both showCallPull and showCallPullInFAB are set in the current info.
     */
    val isCallPullFloatingButtonVisible: Boolean
        get() = scfCallHistoryViewModel.callHistoryInfo.showCallPull &&
                scfCallHistoryViewModel.callHistoryInfo.showCallPullInFAB

    val filterByLineMenuInfo: MultilineMenuInfo get() = scfCallHistoryViewModel.filterByLineMenuInfo

    /**
     * Registration comes before the first load, so callbacks fired while that load runs reach this
     * object.
     */
    init {
        TeamsLogger.info("Calling", "init call history view model")
        scfCallHistoryViewModel.register(this)
        // Without the hub, this object owns record loading and clears resolver records before the
        // first full reload; with the hub it never loads records here.
        if (!isUcCallingHubEnabled) {
            scfCallHistoryViewModel.clearResolverRecords()
            refreshAllCallHistoryRecords()
        } else {
            TeamsLogger.info("Calling", "But using calling hub VM. This will be used for getting tabs only.")
        }
        // postValue makes this safe from any thread; the unread flag comes from the model's
        // current info.
        callHistoryInfoData.postValue(CallHistoryInfoData(showUnreadIndicator, getCallHistoryTabs(voicemailLayout,
            isContactListEnabled, isUcCallingHubEnabled)))
    }

    /**
     * Meant to be called by the owner after construction; it does nothing in hub mode, matching
     * the init block's split.
     */
    fun initialize() {
        if (!isUcCallingHubEnabled) {
            val configData = CallHistoryConfig()
            configData.canCallThroughExternalApp = true
            scfCallHistoryViewModel.initialize(configData)
        }
    }

    /**
     * The queue is emptied under its lock before unregistering, so no pending display-name patch
     * outlives this ViewModel.
     */
    override fun onCleared() {
        synchronized(callHistoryRecordUpdateLock) {
            callHistoryRecordUpdate.clear()
        }
        scfCallHistoryViewModel.unregister()
    }

    override fun onCallHistoryAdded(addedCallHistoryRecords: List<CallHistoryRecord>) {
        // The same guard appears in the added, changed and removed callbacks: with both hub and
        // perf flags set the event is dropped, otherwise a full reload runs.
        if (isUcCallingHubEnabled && isCallHistoryPerfOptimizationsEnabled) {
            TeamsLogger.info("Calling", "ignore on call history added")
            return
        }
        TeamsLogger.info("Calling","on call history added")
        refreshAllCallHistoryRecords()
    }

    override fun onCallHistoryChanged(changedCallHistoryRecords: List<CallHistoryRecord>) {
        if (isUcCallingHubEnabled && isCallHistoryPerfOptimizationsEnabled) {
            TeamsLogger.info("Calling", "ignore on call history changed")
            return
        }
        TeamsLogger.info("Calling","on call history changed")
        refreshAllCallHistoryRecords()
    }

    override fun onCallHistoryDisplayNameChanged(changedCallHistoryRecords: List<CallHistoryRecord>) {
        if (isUcCallingHubEnabled && isCallHistoryPerfOptimizationsEnabled) {
            TeamsLogger.info("Calling", "ignore on call history displayName changed")
            return
        }
        TeamsLogger.info("Calling","on call history displayName changed")
        // Drop pending updates that share a record id with the changed records.
        changedCallHistoryRecords.forEach{changeRecord ->
            synchronized(callHistoryRecordUpdateLock) {
                // Only the first match is removed. Since every insert passes through this step,
                // the queue holds at most one entry per callHistoryRecordId, the newest one,
                // unless a single batch repeats an id.
                val listRecord = callHistoryRecordUpdate.firstOrNull {
                    it.callHistoryRecordId == changeRecord.callHistoryRecordId
                }
                if (listRecord != null) {
                    callHistoryRecordUpdate.remove(listRecord)
                }
            }
        }
        synchronized(callHistoryRecordUpdateLock) {
            // Queue entries are deduplicated by callHistoryRecordId but matched to displayed
            // records by sessionId in updateCallHistory.
            callHistoryRecordUpdate.addAll(changedCallHistoryRecords)
        }
        // Posting to the main looper keeps the LiveData value reads in refreshCallHistoryRecords
        // on the main thread.
        getHandler().post {
            refreshCallHistoryRecords()
        }
    }
    override fun onCallHistoryRemoved(removedRecordGroupingIds: List<String>) {
        if (isUcCallingHubEnabled && isCallHistoryPerfOptimizationsEnabled) {
            TeamsLogger.info("Calling", "ignore on call history removed")
            return
        }
        TeamsLogger.info("Calling","on call history removed")
        refreshAllCallHistoryRecords()
    }

    /**
     * A failed removal is only logged; the lists stay unchanged and msgAlert is not shown.
     */
    override fun onCallHistoryRemoveFailed(msgAlert: MessageAlert) {
        TeamsLogger.info("Calling", "on call history remove failed")
    }

    /**
     * Forwarded through postValue, so the callback may arrive on any thread.
     */
    override fun onVoicemailConnectionStateChanged(voicemailConnectionState: VoicemailConnectionState) {
        voicemailConnectionStateChanged.postValue(voicemailConnectionState)
    }

    /**
     * Builds one Handler bound to the main looper on first use and returns the same one
     * afterwards.
     */
    open fun getHandler(): Handler {
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }
        return handler!!
    }

    /**
     * Works on copies of the three current lists and skips any list whose value is still null,
     * that is, not yet loaded. Each queued record replaces at most one item per list. A list is
     * posted only if something in it changed. Example: a queued record with sessionId s1 that
     * matches item 3 of the all list and item 0 of the missed list, but nothing in the PMR list,
     * reposts the all and missed lists and leaves callHistoryPMRCalls untouched.
     */
    private fun refreshCallHistoryRecords() {
        val allRecords = callHistoryAllRecords.value?.toMutableList()
        val missedRecords = callHistoryMissedRecords.value?.toMutableList()
        val pmrCalls = callHistoryPMRCalls.value?.toMutableList()
        var isCallHistoryAllRecordUpdated = false
        var isCallMissedHistoryRecordUpdated = false
        var isCallHistoryPMRUpdated = false
        // The lock is held for the whole loop so the callback cannot modify the queue while it is
        // being iterated.
        synchronized(callHistoryRecordUpdateLock) {
            callHistoryRecordUpdate.forEach { record ->
                if (missedRecords != null) {
                    if (updateCallHistory(record, missedRecords.listIterator())) {
                        isCallMissedHistoryRecordUpdated = true
                    }
                }
                if (allRecords != null) {
                    if (updateCallHistory(record, allRecords.listIterator())) {
                        isCallHistoryAllRecordUpdated = true
                    }
                }

                if (pmrCalls != null) {
                    if (updateCallHistory(record, pmrCalls.listIterator())) {
                        isCallHistoryPMRUpdated = true
                    }
                }
            }
        }
        if (isCallHistoryAllRecordUpdated) {
            callHistoryAllRecords.postValue(allRecords)
        }
        if (isCallMissedHistoryRecordUpdated) {
            callHistoryMissedRecords.postValue(missedRecords)
        }
        if (isCallHistoryPMRUpdated) {
            callHistoryPMRCalls.postValue(pmrCalls)
        }
    }

    /**
     * Linear scan from the iterator's start; a fresh iterator is passed for every record, so each
     * record searches the whole list. Returns false on an empty list or when no sessionId matches.
     */
    private fun updateCallHistory(record: CallHistoryRecord, iterator: MutableListIterator<CallHistoryRecord>): Boolean {
        var isRecordUpdated = false
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (record.sessionId == item.sessionId) {
                iterator.set(record)
                isRecordUpdated = true
                break
            }
        }
        return isRecordUpdated
    }

    /**
     * Takes the unread flag from the incoming info, but rebuilds tabs from the model's current
     * voicemail layout.
     */
    override fun onCallHistoryInfoChanged(info: CallHistoryInfo) {
        callHistoryInfoData.postValue(CallHistoryInfoData(info.showUnreadIndicator, getCallHistoryTabs(voicemailLayout,
            isContactListEnabled, isUcCallingHubEnabled)))
    }

    /**
     * Uses the layout passed in rather than re-reading it, together with the model's current
     * unread flag.
     */
    override fun onVoicemailLayoutChanged(voicemailLayout: VoicemailLayout) {
        callHistoryInfoData.postValue(CallHistoryInfoData(showUnreadIndicator, getCallHistoryTabs(voicemailLayout,
            isContactListEnabled, isUcCallingHubEnabled)))
    }

    fun getSpamIndicatorStatusForRecord(record: CallHistoryRecord): SpamIndicatorStatus {
        return scfCallHistoryViewModel.getSpamIndicationStatus(record)
    }

    /**
     * The defaults bypass the phone dialer option, keep E911 handling and request video; all
     * arguments are passed through unchanged.
     */
    fun callBack(callHistoryRecord: CallHistoryRecord, useMyComputerOrPhone: Boolean,
                 bypassPhoneDialerOption: Boolean = true, bypassE911: Boolean = false, isVideo: Boolean = true)
            : JoinCallInfo {
        return scfCallHistoryViewModel.callBack(callHistoryRecord,useMyComputerOrPhone, bypassPhoneDialerOption, bypassE911, isVideo)
    }

    /**
     * Two paths are used. Under tests, everything runs synchronously on the caller's thread, the
     * PMR list is not published and queued name changes are not re-applied. Otherwise, the records
     * are fetched on IO and then published on the main looper.
     */
    private fun refreshAllCallHistoryRecords() {
        if (TestUtils.isTest()) {
            val allRecords = scfCallHistoryViewModel.getAllCalls()
            callHistoryAllRecords.postValue(allRecords)
            val missedRecords = allRecords.filter {
                it.disposition == CallHistoryDisposition.Missed ||
                        it.disposition == CallHistoryDisposition.Declined
            }
            callHistoryMissedRecords.postValue(missedRecords)
            return
        }

        // The two fetches run one after the other, each on IO; the coroutine is cancelled with the
        // ViewModel.
        viewModelScope.launch {
            val allRecords = withContext(Dispatchers.IO) {
                scfCallHistoryViewModel.getAllCalls()
            }
            val pmrCalls = withContext(Dispatchers.IO) {
                scfCallHistoryViewModel.getPMRCalls()
            }
            // Values are set directly on the main looper, and the queued display-name changes are
            // then merged into the freshly fetched lists.
            getHandler().post {
                callHistoryAllRecords.value = allRecords
                // The missed list is a subset of all records: a record is kept if its disposition
                // is Missed or Declined, and every other disposition is excluded.
                val missedRecords = allRecords.filter {
                    it.disposition == CallHistoryDisposition.Missed ||
                            it.disposition == CallHistoryDisposition.Declined
                }
                callHistoryMissedRecords.value = missedRecords
                callHistoryPMRCalls.value = pmrCalls
                refreshCallHistoryRecords()
            }
        }
    }

    /**
     * Reverses the order of startTime so newer calls compare as smaller. Example: startTime 200
     * against 100 gives 1 * -1 = -1, so 200 comes first. It has no operator modifier, so it is
     * called by name and not through comparison operators.
     */
    fun CallHistoryRecord.compareTo(other: CallHistoryRecord) = startTime.compareTo(other.startTime) * -1

    /**
     * Builds the tab order. Example: with the hub off, contacts enabled and a voicemail layout
     * other than None, the result is Recents, Missed, Contacts, Voicemail. With the hub on,
     * contacts off and layout None, it is only Recents.
     */
    fun getCallHistoryTabs(voicemailLayout: VoicemailLayout, isContactListEnabled: Boolean,
                           isUcCallingHubEnabled : Boolean = false): List<CallHistoryTab> {
        TeamsLogger.debug("CallHistory", "contactTabInBottomNavigationBarMode: " +
                "$contactTabInBottomNavigationBarMode voicemailTabInBottomNavigationBarMode: " +
                "$voicemailTabInBottomNavigationBarMode voicemailLayout: $voicemailLayout, isUcCallingHubEnabled: " +
                "$isUcCallingHubEnabled"
        )
        val tabList = mutableListOf<CallHistoryTab>()

        if (contactTabInBottomNavigationBarMode) {
            tabList.add(CallHistoryTab.Contacts)
            return tabList
        }

        if (voicemailTabInBottomNavigationBarMode) {
            tabList.add(CallHistoryTab.Voicemail)
            return tabList
        }
        tabList.add(CallHistoryTab.Recents)

        // Calling hub has no Missed tab
        if (!isUcCallingHubEnabled) {
            tabList.add(CallHistoryTab.Missed)
        }

        if (isContactListEnabled) {
            tabList.add(CallHistoryTab.Contacts)
        }
        if (voicemailLayout != VoicemailLayout.None) {
            tabList.add(CallHistoryTab.Voicemail)
        }
        return tabList
    }

    // Call pull
    fun requestCallPull(blind: Boolean): String {
        // Returns whatever string the model produces for the blind or non-blind pull.
        return scfCallHistoryViewModel.requestCallPull(blind)
    }

    override fun joinCallPull(callId: UUID) {
        // The model takes the call id in UUID string form.
        scfCallHistoryViewModel.joinCallPull(callId.toString())
    }

    override fun getInviteForCallPull(): String {
        // Read from the model's inviteForCallPull property on each call.
        return scfCallHistoryViewModel.inviteForCallPull
    }

    // Called by the app to mark the missed call history as read
    fun markAllMissedCallAsRead() {
        // Runs on viewModelScope's main dispatcher, so this call returns before the model call
        // completes.
        viewModelScope.launch {
            scfCallHistoryViewModel.markAllMissedCallAsRead()
        }
    }

    /** The core's records of the calls [ids] (a calling hub item's id is its record's). */
    fun recordsOf(ids: Collection<String>): List<CallHistoryRecord> =
        scfCallHistoryViewModel.getAllCalls().filter { it.callHistoryRecordId in ids }

    fun removeCallHistoryRecords(deletedCallHistoryList: List<CallHistoryRecord>) {
        // Local lists are not touched here; they change only through the removed callback's full
        // reload, or stay as they are on failure.
        scfCallHistoryViewModel.removeCallHistoryRecords(deletedCallHistoryList)
    }

    // Keeps the user's answer to the phone dialer option (true: call through the app)
    fun setPhoneDialerOption(useApp: Boolean) {
        scfCallHistoryViewModel.setPhoneDialerOption(useApp)
    }

    fun showMoreCallHistory() {
        // Expands the model's page first, so the reload that follows fetches the larger set.
        scfCallHistoryViewModel.showMoreCallHistory()
        refreshAllCallHistoryRecords()
    }

    override fun joinCallInfoForCallPull(blind: Boolean, bypassNativeDialing: Boolean): JoinCallInfo {
        // Pass-through; blind and bypassNativeDialing reach the model unchanged.
        return scfCallHistoryViewModel.joinCallInfoForCallPull(blind, bypassNativeDialing)
    }

    fun isMobileE911Number(number: String): Boolean {
        // The number check is done entirely by the model.
        return scfCallHistoryViewModel.isMobileE911Number(number)
    }

    override fun sendNativeDialerTelemetry(isNativeDialer: Boolean, intent: CallIntent) {
        // Forwards the dialer choice and intent to the model unchanged.
        scfCallHistoryViewModel.sendNativeDialerTelemetry(isNativeDialer, intent)
    }

    fun isMessageButtonVisible(records: List<CallHistoryRecord>): Boolean {
        // The menu is built by the model for the whole selection of records.
        val menuInfo = scfCallHistoryViewModel.getCallHistoryMenu(records)
        val filteredItems = menuInfo.items
            .filter { it.itemType == CallHistoryContextMenuItemType.Chat}
        // True only when the menu has exactly one Chat item; zero or two or more give false.
        return filteredItems.isNotEmpty() && filteredItems.size == 1
    }
}
