/*
 * The call history's rules that the calls tab rests on: the missed list keeps missed and declined
 * calls only, a new call reaches the lists through the core's callback, the unread indicator
 * clears when missed calls are marked read, and the tabs follow the bottom-bar mode.
 */
package com.daltadex.teams.ui.calls

import android.os.Looper
import com.daltadex.scf.commonhead.models.CallHistoryDirection
import com.daltadex.scf.commonhead.models.CallHistoryDisposition
import com.daltadex.scf.commonhead.models.CallHistoryRecord
import com.daltadex.stubs.ShadowCallHistoryViewModel
import com.daltadex.teams.ui.calls.callhistory.CallHistoryTab
import com.daltadex.teams.ui.calls.callhistory.CallHistoryViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallHistoryRulesTest {
    /** The core starts as the app is opened. */
    @org.junit.Before
    fun startCore() = com.daltadex.teams.TeamsApplication.get().startCoreFramework("ActivityCreated")

    /**
     * One string fills the record id, the session id and the callback number, so callbackNumber
     * alone identifies each record in the asserts.
     */
    private fun call(number: String, direction: CallHistoryDirection, disposition: CallHistoryDisposition) =
        CallHistoryRecord().apply {
            callHistoryRecordId = number
            sessionId = number
            callbackNumber = number
            this.direction = direction
            this.disposition = disposition
        }

    /**
     * The view model is resolved from Koin's global container, with the contacts and voicemail
     * flags passed as its parameters in that order.
     */
    private fun viewModel(contacts: Boolean = false, voicemail: Boolean = false): CallHistoryViewModel =
        GlobalContext.get().get { parametersOf(contacts, voicemail) }

    /**
     * Runs everything queued on the main looper, so posted LiveData values are in place before
     * they are read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun missedListKeepsMissedAndDeclinedAndNewCallsArriveThroughTheCore() {
        ShadowCallHistoryViewModel.addCall(call("100", CallHistoryDirection.Incoming, CallHistoryDisposition.Answered))
        ShadowCallHistoryViewModel.addCall(call("200", CallHistoryDirection.Incoming, CallHistoryDisposition.Missed))
        val viewModel = viewModel()
        // The call numbered 300 is added after the view model exists, so it can only appear in the
        // lists if a later addition still reaches them.
        ShadowCallHistoryViewModel.addCall(call("300", CallHistoryDirection.Incoming, CallHistoryDisposition.Declined))
        idle()

        // The expected order is the reverse of insertion: the newest call, 300, comes first.
        assertEquals(listOf("300", "200", "100"), viewModel.callHistoryAllRecords.value!!.map { it.callbackNumber })
        // The answered call 100 is dropped, while the declined 300 and the missed 200 keep their
        // relative order.
        assertEquals(listOf("300", "200"), viewModel.callHistoryMissedRecords.value!!.map { it.callbackNumber })
        assertTrue(viewModel.callHistoryInfoData.value!!.showUnreadIndicator)

        viewModel.markAllMissedCallAsRead()
        idle()
        // After the missed calls are marked read and the looper is idled, the indicator reads
        // false.
        assertFalse(viewModel.callHistoryInfoData.value!!.showUnreadIndicator)
    }

    @Test
    fun tabsFollowTheBottomBarMode() {
        val calls = viewModel()
        idle()
        // A view model with both flags false shows only Recents and Missed.
        assertEquals(listOf(CallHistoryTab.Recents, CallHistoryTab.Missed), calls.callHistoryInfoData.value!!.callHistoryTabs)
        // With isContactListEnabled true, the same default mode adds Contacts as a third tab.
        assertEquals(listOf(CallHistoryTab.Recents, CallHistoryTab.Missed, CallHistoryTab.Contacts),
            calls.getCallHistoryTabs(calls.voicemailLayout, isContactListEnabled = true))
        // The contacts flag reduces the tabs to Contacts alone, and the voicemail flag reduces
        // them to Voicemail alone; both reuse the first view model's voicemailLayout.
        assertEquals(listOf(CallHistoryTab.Contacts), viewModel(contacts = true).getCallHistoryTabs(calls.voicemailLayout, true))
        assertEquals(listOf(CallHistoryTab.Voicemail), viewModel(voicemail = true).getCallHistoryTabs(calls.voicemailLayout, true))
    }
}
