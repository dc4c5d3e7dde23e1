/*
 * CALLS-1 through the app, opened for a signed-in user: the calls tab lists the calls the core
 * holds (a missed call the core learns of among them), its Missed tab only the missed one; a long press selects a call and Delete removes it from
 * the core's history; the call button calls the number back through the core and opens the call.
 * CALLS-2: a tap on a call opens its details (on a tablet beside the list), in rows. With the calling hub, CALLS-1's Recordings filter
 * lists the call recordings in place of the calls, its Missed filter the missed calls, its line chip one line's calls; its
 * rows call back and select as on Recents; CALLS-3: a recording's details show its AI
 * summary, and play and message go to the core (an account with SMS is told where emergency texts go). CALLS-4: for a calling-only account, an ongoing
 * call that others started shows as a bricklet over the filters; Join joins it and opens the call.
 * A call the user placed shows as a bricklet too once minimized: Return opens it, until it ends.
 * A meeting on the user's calendar that the user joined is listed beside the calls; its call button
 * hands the meeting's link to the core's join.
 */
package com.daltadex.teams.ui.calls

import android.Manifest
import android.os.Bundle
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.daltadex.host.Device
import com.daltadex.scf.commonhead.models.CallHistoryDirection
import com.daltadex.scf.commonhead.models.CallHistoryDisposition
import com.daltadex.scf.commonhead.models.CallHistoryRecord
import com.daltadex.scf.commonhead.models.CallRecordingActionType
import com.daltadex.scf.commonhead.models.CallRecordingItem
import com.daltadex.scf.commonhead.models.CallRecordingItemDetails
import com.daltadex.scf.commonhead.viewmodels.ICallHistoryViewModel
import com.daltadex.stubs.ShadowBrickletsViewModel
import com.daltadex.stubs.ShadowCallHistoryViewModel
import com.daltadex.stubs.ShadowCallingHubCallRecordingsViewModel
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowMeetingsViewModel
import com.daltadex.stubs.ShadowMobileSettingsViewModel
import com.daltadex.stubs.ShadowMultiLineMenuViewModel
import com.daltadex.stubs.ShadowRequestJoinMeetingViewModel
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.ui.calls.incall.InCallActivity
import com.daltadex.teams.ui.messages.nativemessages.MessageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.util.UUID
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class CallHistoryTest {
    @Before
    fun signIn() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
    }

    private fun call(number: String, disposition: CallHistoryDisposition) = CallHistoryRecord().apply {
        callHistoryRecordId = "id-$number"
        sessionId = "session-$number"
        callbackNumber = number
        primaryDisplayString = number
        secondaryListDisplayString = "Mobile"
        direction = CallHistoryDirection.Incoming
        this.disposition = disposition
        startTime = System.currentTimeMillis()
        numberOfConsecutiveCalls = 1
    }

    /** Long-presses the call list's row that shows [text], as a finger held on it. */
    private fun Device.longPress(text: String) {
        fun walk(n: SemanticsNode): SemanticsNode? =
            n.takeIf { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true &&
                SemanticsActions.OnLongClick in it.config } ?: n.children.firstNotNullOfOrNull { walk(it) }
        val views = roots().flatMap { root -> generateSequence(listOf(root)) { level -> level.flatMap { v ->
            (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } }.orEmpty() }
        }.takeWhile { it.isNotEmpty() }.flatten().toList() }
        val node = views.firstNotNullOf { (it as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode?.let(::walk) }
        node.config[SemanticsActions.OnLongClick].action!!.invoke()
        settle()
    }

    @Test
    fun callsAreListedFilteredDeletedAndCalledBack() {
        val device = Device().launch()
        ShadowCallHistoryViewModel.addCall(call("5550100", CallHistoryDisposition.Missed))
        ShadowCallHistoryViewModel.addCall(call("5550101", CallHistoryDisposition.Answered))
        ShadowCallHistoryViewModel.addCall(call("5550102", CallHistoryDisposition.Answered))
        TeamsActivity.startTeamsActivity(RuntimeEnvironment.getApplication(), R.id.nav_calls, Bundle(), "test")
        device.settle()
        assertTrue(device.texts().containsAll(listOf("5550100", "5550101", "5550102")))
        // A page shown again is still told of changes (the core keeps one handler).
        assertTrue(device.tap("Missed") && device.tap("Recents"))

        device.longPress("5550102")
        assertTrue(device.tap("Select more"))
        assertTrue(device.texts().contains("1 selected"))
        device.back() // Back ends the selection, and the list stays
        assertTrue(device.texts().toString(), "5550102" in device.texts() && "1 selected" !in device.texts())
        device.longPress("5550102")
        assertTrue(device.tap("Select more"))
        device.rotate() // a turn ends the selection too, and the bottom bar comes back
        assertTrue(device.texts().toString(), "Calls" in device.texts() && "1 selected" !in device.texts())
        device.longPress("5550102")
        assertTrue(device.tap("Select more"))
        assertTrue(device.tap("Delete"))
        val history = GlobalContext.get().get<ICallHistoryViewModel>()
        assertEquals(listOf("5550101", "5550100"), history.allCalls.map { it.callbackNumber })
        assertFalse(device.texts().contains("5550102"))

        assertTrue(device.tap("Missed"))
        device.rotate() // the picked tab stays picked
        assertTrue(device.texts().contains("5550100"))
        assertFalse(device.texts().contains("5550101"))

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        assertTrue(device.tap("Call 5550100 Mobile"))
        val inCall = device.current as InCallActivity
        val outgoing = history.allCalls.first()
        assertEquals("5550100" to CallHistoryDirection.Outgoing, outgoing.callbackNumber to outgoing.direction)
        assertEquals(outgoing.sessionId, inCall.callId)
    }

    @Test
    fun tapOnACallOpensItsDetails() {
        val device = Device().launch()
        ShadowCallHistoryViewModel.addCall(call("5550100", CallHistoryDisposition.Missed).apply { sessionId = UUID.randomUUID().toString() })
        TeamsActivity.startTeamsActivity(RuntimeEnvironment.getApplication(), R.id.nav_calls, Bundle(), "test")
        device.settle()

        assertTrue(device.tap("5550100"))
        // The details' rows: what the call was, when, and its number.
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("5550100", "Missed call")))
        assertTrue(device.nodes().count { it.config.getOrNull(SemanticsProperties.TestTag) == "call_history_details_multiline_label" } >= 3)
    }

    /** CALLS-1: a missed call the core learns of (a push, an unanswered call) is listed under Missed. */
    @Test
    fun aMissedCallTheCoreLearnsOfIsListedUnderMissed() {
        val device = Device().launch()
        ShadowCallHistoryViewModel.addCall(call("5550101", CallHistoryDisposition.Answered))
        ShadowCallHistoryViewModel.missedCall("5550100", "Grace Hopper")
        TeamsActivity.startTeamsActivity(RuntimeEnvironment.getApplication(), R.id.nav_calls, Bundle(), "test")
        device.settle()
        assertTrue(device.tap("Missed"))
        assertTrue(device.texts().toString(), "Grace Hopper" in device.texts() && "5550101" !in device.texts())
    }

    /** CALLS-1: with the calling hub's All list on screen, a missed call the core learns of is listed at once. */
    @Test
    fun theHubsListShowsAMissedCallAsTheCoreLearnsOfIt() {
        val device = Device().launch()
        ShadowCallHistoryViewModel.useCallingHub()
        TeamsActivity.startTeamsActivity(RuntimeEnvironment.getApplication(), R.id.nav_calls, Bundle(), "test")
        device.settle()
        assertTrue(device.push(mapOf("type" to "missedCall", "callerName" to "Zoe", "number" to "5550155")))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Zoe", "Missed call, 5550155")))
    }

    /** On a tablet a call's details stand beside the list, in the detail pane; Back leaves the list and the pane's logo. */
    @Test
    @Config(qualifiers = "w900dp-h1000dp")
    fun onATabletACallsDetailsStandBesideTheList() {
        ShadowCallHistoryViewModel.addCall(call("5550100", CallHistoryDisposition.Missed).apply { sessionId = UUID.randomUUID().toString() })
        val device = Device().launch()
        val activity = device.current as TeamsActivity
        assertTrue(device.tap("Calls"))
        assertTrue(device.tap("5550100"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Recents", "Missed call")))
        val list = activity.findViewById<android.view.View>(R.id.teams_activity_first_pane)!!
        val detail = activity.findViewById<android.view.View>(R.id.teams_nav_fragment_dual_pane)!!
        fun left(v: android.view.View) = IntArray(2).also { v.getLocationInWindow(it) }[0]
        assertTrue("${left(list)} ${list.width} ${left(detail)}", list.width > 0 && detail.width > 0 && left(detail) >= left(list) + list.width)

        device.back()
        assertTrue(device.texts().toString(), "Recents" in device.texts() && "Missed call" !in device.texts())
        assertEquals(R.id.nav_calls, activity.currentBottomNavigationItem.intValue)
    }

    @Test
    fun aMeetingTheUserJoinedIsListedAmongTheCalls() {
        val now = System.currentTimeMillis()
        val meeting = ShadowMeetingsViewModel.addInvitation("Design review", now - 600_000, now + 1_800_000, "https://meet.example.com/design", false)
        val device = Device().launch()
        InCallActivity.start(RuntimeEnvironment.getApplication(), meeting.callId)
        device.settle()
        assertTrue(device.tap("Leave"))
        TeamsActivity.startTeamsActivity(RuntimeEnvironment.getApplication(), R.id.nav_calls, Bundle(), "test")
        device.settle()
        assertTrue(device.texts().toString(), "Design review" in device.texts())
        assertTrue(device.tap("Call Design review"))
        assertEquals(listOf("https://meet.example.com/design"), ShadowRequestJoinMeetingViewModel.joins())
    }

    private fun recording(from: String, summary: String) = CallRecordingItem().apply {
        id = UUID.randomUUID()
        primaryTextLabel.text = from
        secondaryTextLabel.text = "Recorded call"
        callRecordingDetails.add(CallRecordingItemDetails().apply { callNotes = summary })
    }

    /** The calling hub's recents page with one answered call and one recording of another call. */
    private fun openHubRecents(recording: CallRecordingItem): Device {
        val device = Device().launch()
        ShadowCallHistoryViewModel.useCallingHub()
        ShadowCallHistoryViewModel.addCall(call("5550100", CallHistoryDisposition.Answered))
        ShadowCallingHubCallRecordingsViewModel.record(recording)
        TeamsActivity.startTeamsActivity(RuntimeEnvironment.getApplication(), R.id.nav_calls, Bundle(), "test")
        device.settle()
        return device
    }

    @Test
    fun recordingsFilterListsTheCallRecordings() {
        val device = openHubRecents(recording("Grace Hopper", "Budget review"))
        assertTrue(device.texts().contains("5550100"))
        assertFalse(device.texts().contains("Grace Hopper"))

        assertTrue(device.tap("Recordings"))
        assertTrue(device.texts().contains("Grace Hopper"))
        assertFalse(device.texts().contains("5550100"))

        // The chosen filter again goes back to all calls.
        assertTrue(device.tap("Recordings"))
        assertTrue(device.texts().contains("5550100"))

        // The Missed filter lists the missed calls alone.
        ShadowCallHistoryViewModel.addCall(call("5550199", CallHistoryDisposition.Missed))
        assertTrue(device.tap("Missed"))
        assertTrue(device.texts().contains("5550199"))
        assertFalse(device.texts().contains("5550100"))
    }

    /** CALLS-1: the hub's call rows call back, and a long press deletes or starts the selection, as on Recents. */
    @Test
    fun hubRowsCallBackAndSelect() {
        val device = openHubRecents(recording("Grace Hopper", "Budget review"))
        ShadowCallHistoryViewModel.addCall(call("5550101", CallHistoryDisposition.Answered))
        ShadowCallHistoryViewModel.addCall(call("5550102", CallHistoryDisposition.Answered))
        assertTrue(device.tap("Missed") && device.tap("Missed")) // the page reads the calls again

        assertTrue(device.longPress("5550102"))
        assertTrue(device.tap("Delete"))
        assertEquals(listOf("5550101", "5550100"), GlobalContext.get().get<ICallHistoryViewModel>().allCalls.map { it.callbackNumber })
        assertTrue(device.longPress("5550101"))
        assertTrue(device.tap("Select more"))
        assertTrue(device.texts().toString(), "1 selected" in device.texts() && "Recordings" !in device.texts())
        assertTrue(device.tap("5550100"))
        assertTrue(device.texts().contains("2 selected"))
        assertTrue(device.tap("Delete"))
        assertTrue(GlobalContext.get().get<ICallHistoryViewModel>().allCalls.isEmpty())
        assertTrue(device.texts().toString(), "Recordings" in device.texts() && "2 selected" !in device.texts())

        ShadowCallHistoryViewModel.addCall(call("5550103", CallHistoryDisposition.Answered))
        assertTrue(device.tap("Missed") && device.tap("Missed"))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        assertTrue(device.tap("Call 5550103"))
        assertEquals("5550103", GlobalContext.get().get<ICallHistoryViewModel>().allCalls.first().callbackNumber)
        assertTrue(device.current is InCallActivity)
    }

    /** CALLS-1, CALLS-6: with several lines the hub's line chip picks a line, and the list shows that line's calls. */
    @Test
    fun theLinePickedShowsItsCalls() {
        ShadowMultiLineMenuViewModel.useLines("5551001", "5551002")
        val device = Device().launch()
        ShadowCallHistoryViewModel.useCallingHub()
        ShadowCallHistoryViewModel.addCall(call("5550100", CallHistoryDisposition.Answered).apply { lineId = 1 })
        ShadowCallHistoryViewModel.addCall(call("5550200", CallHistoryDisposition.Answered).apply { lineId = 2 })
        TeamsActivity.startTeamsActivity(RuntimeEnvironment.getApplication(), R.id.nav_calls, Bundle(), "test")
        device.settle()
        assertTrue(device.texts().containsAll(listOf("5550100", "5550200")))

        val chip = device.nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "multiline_filter_tag" }
        (chip.takeIf { SemanticsActions.OnClick in it.config } ?: chip.children.first { SemanticsActions.OnClick in it.config })
            .config[SemanticsActions.OnClick].action!!.invoke()
        device.settle()
        assertTrue(device.tap("5551002"))
        assertTrue(device.texts().toString(), "5550200" in device.texts() && "5550100" !in device.texts())
    }

    @Test
    fun recordingDetailsShowTheSummaryAndPlay() {
        val recorded = recording("Grace Hopper", "Budget review agreed")
        ShadowMobileSettingsViewModel.phoneServiceAccount()
        val device = openHubRecents(recorded)
        assertTrue(device.tap("Recordings"))
        assertTrue(device.tap("Grace Hopper"))
        assertTrue(device.texts().containsAll(listOf("Grace Hopper", "AI generated", "Budget review agreed",
            "For emergencies, SMS opens your phone's messaging app.")))

        assertTrue(device.tap("Play recording"))
        assertEquals(CallRecordingActionType.Play, ShadowCallingHubCallRecordingsViewModel.lastAction(recorded.id))
        assertTrue(device.texts().toString(), "Playing 0:00" in device.texts())
        // The account has SMS, so the message button texts.
        assertTrue(device.tap("SMS"))
        assertEquals(CallRecordingActionType.SendMessage, ShadowCallingHubCallRecordingsViewModel.lastAction(recorded.id))
    }

    /** CALLS-3: Message opens the conversation with the recorded party; a recording without notes has no AI summary. */
    @Test
    fun recordingsMessageOpensTheConversationAndNoNotesShowNoSummary() {
        val withDan = UUID.randomUUID()
        val device = openHubRecents(recording("Dan Wu", "").apply { callRecordingDetails.clear(); conversationId = withDan.toString() })
        assertTrue(device.tap("Recordings"))
        assertTrue(device.tap("Dan Wu"))
        assertFalse(device.texts().toString(), "AI generated" in device.texts())
        assertTrue(device.tap("Message"))
        val fragments = (device.current as TeamsActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        assertEquals(withDan.toString(), fragments.filterIsInstance<MessageFragment>().single().requireArguments().getString("conversationId"))
        device.back() // Back returns to the recording, the next Back to the hub's list
        assertTrue(device.texts().toString(), "Dan Wu" in device.texts() && "Recordings" !in device.texts())
        device.back()
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Recordings", "Dan Wu")))
    }

    /** Scrolls the calls tab's call list to its last row, as a finger would. */
    private fun Device.scrollCallsToEnd() {
        fun walk(n: SemanticsNode): SemanticsNode? =
            n.takeIf { it.config.getOrNull(SemanticsProperties.TestTag) == "recent_calls_list" } ?: n.children.firstNotNullOfOrNull { walk(it) }
        val views = roots().flatMap { root -> generateSequence(listOf(root)) { level -> level.flatMap { v ->
            (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } }.orEmpty() }
        }.takeWhile { it.isNotEmpty() }.flatten().toList() }
        val list = views.firstNotNullOf { (it as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode?.let(::walk) }
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(list.config[SemanticsProperties.CollectionInfo].rowCount - 1)
        settle()
    }

    @Test
    fun scrollingToTheEndOfTheHubsCallsShowsTheNextPage() {
        val device = Device().launch()
        ShadowCallHistoryViewModel.useCallingHub()
        repeat(51) { ShadowCallHistoryViewModel.addCall(call("5550%03d".format(it), CallHistoryDisposition.Answered)) }
        TeamsActivity.startTeamsActivity(RuntimeEnvironment.getApplication(), R.id.nav_calls, Bundle(), "test")
        device.settle()
        device.scrollCallsToEnd()
        // The first page ends with the 50 newest calls; at its end the oldest call comes.
        device.scrollCallsToEnd()
        assertTrue(device.texts().toString(), device.texts().contains("5550000"))
    }

    @Test
    fun ongoingCallBrickletJoinsTheCall() {
        val device = Device().launch()
        ShadowCallHistoryViewModel.useCallingHub()
        ShadowMobileSettingsViewModel.callingOnlyAccount()
        val ongoing = ShadowBrickletsViewModel.callStarted("Design review")
        TeamsActivity.startTeamsActivity(RuntimeEnvironment.getApplication(), R.id.nav_calls, Bundle(), "test")
        device.settle()
        assertTrue(device.texts().containsAll(listOf("Design review", "Join", "Recordings")))

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        assertTrue(device.tap("Join"))
        assertTrue(ShadowBrickletsViewModel.joined(ongoing.callId))
        assertEquals(ongoing.callId.toString(), (device.current as InCallActivity).callId)
        // Back on the list the bricklet says Return, and the call joined is among the calls.
        device.back()
        assertTrue(device.texts().toString(), "Return" in device.texts() && device.texts().count { it == "Design review" } == 2)

        // The bricklet's button text refreshes every second while its screen lives: close the
        // screens, so that no refresh is left half done for the tests after this one.
        repeat(5) { device.current?.finish(); device.settle() }
    }

    @Test
    fun ownCallsBrickletReturnsToTheCallUntilItEnds() {
        val device = Device().launch()
        ShadowCallHistoryViewModel.useCallingHub()
        ShadowMobileSettingsViewModel.callingOnlyAccount()
        TeamsActivity.startTeamsActivity(RuntimeEnvironment.getApplication(), R.id.nav_calls, Bundle(), "test")
        device.settle()
        assertTrue(device.tap("Dial pad"))
        assertTrue(device.type("5550177"))
        assertTrue(device.tap("Call"))
        val callId = (device.current as InCallActivity).callId
        assertTrue(device.tap("Minimize call"))
        assertTrue(device.tap("Calls"))

        assertTrue(device.texts().toString(), device.tap("Return"))
        assertEquals(callId, (device.current as InCallActivity).callId)
        assertTrue(device.tap("Leave"))
        assertFalse(device.texts().toString(), "Return" in device.texts())
        repeat(5) { device.current?.finish(); device.settle() }
    }
}
