/*
 * INCALL-1: InCallActivity.start opens the in-call screen on the call with the given id, as the
 * calls tab, the dial pad and notifications do: the toolbar's title and running time, the call's
 * state, and the audio-mode controls the core offers, which mute the call, hold and resume it, on
 * screen and in the core, and switch the speaker. Minimize in the toolbar leaves the screen while the call goes on, leave
 * ends the call and closes it, and stays on screen with the phone turned to landscape. A guest joining a meeting from onboarding sees it; the call of a
 * meeting on the user's calendar, or one others started and the user joins from its page, is in that meeting, and its screen says it is a meeting. A call
 * placed while the device has no network shows the lost network and is not connected until the network is back.
 */
package com.daltadex.teams.ui.calls.incall

import android.app.Application
import android.content.Intent
import android.media.AudioManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCallViewModel
import com.daltadex.stubs.ShadowMeetingsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class InCallActivityTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    private fun openCall(callId: String): Device {
        val device = Device()
        InCallActivity.start(app, callId)
        device.settle()
        return device
    }

    @Test
    fun startOpensTheInCallScreenForTheCall() {
        val device = openCall("call-42")
        val activity = device.current as InCallActivity
        assertEquals("call-42", activity.callId)
        val texts = device.texts()
        assertTrue(texts.toString(), "Connected" in texts)
        assertTrue(texts.toString(), "In call" in texts)
        assertTrue(texts.toString(), texts.any { it.matches(Regex("00:0[01]")) })
        // Each label of the control panel sits under its button (the end button has none): no label alone.
        val panel = device.nodes().filter { it.parent?.config?.getOrNull(SemanticsProperties.TestTag) == InCallControlsAudioMode.ButtonTestTag.ALL_CALL_CONTROLS }
        assertEquals(panel.count { SemanticsActions.OnClick in it.config } - 1, panel.count { it.config.isClearingSemantics })
    }

    @Test
    fun aCallPlacedWithoutNetworkShowsTheNetworkLost() {
        val device = Device()
        device.network(false)
        InCallActivity.start(app, "call-offline")
        device.settle()
        val texts = device.texts()
        assertTrue(texts.toString(), "No network" in texts)
        assertTrue(texts.toString(), "Connecting" in texts)
        assertFalse(texts.toString(), "Connected" in texts)
        // With the network back the call connects, and it loses it when the network goes again: the screen follows without a tap.
        device.network(true)
        assertTrue(device.texts().toString(), "Connected" in device.texts() && "No network" !in device.texts())
        device.network(false)
        assertTrue(device.texts().toString(), "No network" in device.texts() && "Connecting" in device.texts())
    }

    @Test
    fun audioControlSwitchesTheSpeaker() {
        val device = openCall("call-9")
        val audio = app.getSystemService(AudioManager::class.java)
        assertTrue(device.tap("Audio"))
        assertTrue(audio.isSpeakerphoneOn)
        assertTrue(device.tap("Audio"))
        assertFalse(audio.isSpeakerphoneOn)
    }

    @Test
    fun holdAndResumeSwitchTheCallState() {
        val device = openCall("call-7")
        assertTrue(device.tap("Hold"))
        assertTrue(device.texts().toString(), "On hold" in device.texts())
        assertTrue(device.tap("Resume"))
        assertTrue("Connected" in device.texts())
        assertFalse("On hold" in device.texts())
    }

    @Test
    fun muteHoldAndResumeReachTheCore() {
        val callId = UUID.randomUUID()
        val device = openCall(callId.toString())
        assertTrue(device.tap("Mute"))
        assertTrue(ShadowCallViewModel.call(callId).muted)
        assertTrue(device.texts().toString(), "Muted" in device.texts())
        assertTrue(device.tap("Hold"))
        assertTrue(ShadowCallViewModel.call(callId).onHold)
        assertTrue(device.tap("Resume"))
        assertFalse(ShadowCallViewModel.call(callId).onHold)
    }

    @Test
    fun aGuestJoiningAMeetingSeesTheMeeting() {
        val device = Device()
        app.startActivity(
            Intent().setClassName(app, "com.daltadex.teams.ui.calls.incall.InCallActivity")
                .putExtra(InCallActivity.EXTRA_MEETING, "meet-100")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        device.settle()
        val texts = device.texts()
        assertTrue(texts.toString(), "In meeting" in texts)
        assertTrue(texts.toString(), "meet-100" in texts)
        // The title keeps to one line on a narrow phone.
        assertEquals(1, device.current!!.findViewById<android.widget.TextView>(com.daltadex.teams.R.id.title_text).lineCount)
    }

    @Test
    fun theCallOfAMeetingOnTheCalendarIsInThatMeeting() {
        val now = System.currentTimeMillis()
        val entry = ShadowMeetingsViewModel.addInvitation("Design review", now - 600_000, now + 1_800_000, "https://meet.example.com/design", false)
        val device = openCall(entry.callId)
        assertTrue(device.texts().toString(), "In meeting" in device.texts())
        assertTrue(device.tap("More"))
        assertTrue(device.tap("Advanced"))
        assertTrue(device.tap("Meeting information"))
        assertTrue(device.texts().toString(), "https://meet.example.com/design" in device.texts())
        // Joined by its link, the meeting has no number to show.
        assertFalse(device.texts().toString(), "Meeting number" in device.texts())
    }

    @Test
    fun aMeetingJoinedFromItsPageIsThatMeeting() {
        com.daltadex.stubs.ShadowCoreFramework.preferences(app).edit()
            .putString(com.daltadex.stubs.ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        val device = Device().launch()
        com.daltadex.stubs.ShadowCallHistoryViewModel.useCallingHub()
        com.daltadex.stubs.ShadowMobileSettingsViewModel.callingOnlyAccount()
        com.daltadex.stubs.ShadowBrickletsViewModel.meetingStarted("Weekly sync")
        com.daltadex.teams.TeamsActivity.startTeamsActivity(app, com.daltadex.teams.R.id.nav_calls, android.os.Bundle(), "test")
        device.settle()
        assertTrue(device.tap("Join"))
        assertTrue(device.tap("Join"))
        assertTrue(device.texts().toString(), "In meeting" in device.texts())
        repeat(5) { device.current?.finish(); device.settle() }
    }

    @Test
    fun leaveEndsTheCallAndClosesTheScreen() {
        val callId = UUID.randomUUID()
        val device = openCall(callId.toString())
        // Turned to landscape, the end button still lies within the window.
        device.rotate()
        val window = device.current!!.window.decorView
        val end = device.nodes().single { it.config.getOrNull(SemanticsProperties.TestTag) == InCallControlsAudioMode.ButtonTestTag.END }
        assertTrue("${end.positionInWindow} ${end.size} in ${window.width}x${window.height}",
            end.positionInWindow.y >= 0 && end.positionInWindow.y + end.size.height <= window.height && end.positionInWindow.x + end.size.width <= window.width)
        assertTrue(device.tap("Leave"))
        assertTrue(ShadowCallViewModel.call(callId).ended)
        assertFalse(device.current is InCallActivity)
    }

    @Test
    fun minimizeLeavesTheScreenWhileTheCallGoesOn() {
        val callId = UUID.randomUUID()
        val device = openCall(callId.toString())
        assertTrue(device.tap("Minimize call"))
        assertFalse(device.current is InCallActivity)
        assertFalse(ShadowCallViewModel.call(callId).ended)
    }
}
