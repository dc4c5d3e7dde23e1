/*
 * INCALL-11: the call screen's video stage shows the participant in focus, whose frames (from the
 * media stand-in) replace their initials once the first one comes, show as a picture and keep
 * coming; without a camera the initials stay. Alone in a meeting, the stage offers the waiting-for-others panel, whose share-link button
 * copies the meeting's information and whose Invite button opens the invite screen, which sends
 * the invitations and goes back to the call. The status strip shows the meeting's recording. A participant's
 * screen share takes the stage in their place: the share view, drawn from the share's frames, and
 * the stage holds who shares. A tap on the share hides the control panel (the status strip then
 * shows the muted microphone) and shows it again.
 */
package com.daltadex.teams.ui.calls.incall

import android.app.Application
import android.content.ClipboardManager
import android.graphics.Color
import android.os.Looper
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCallViewModel
import com.daltadex.stubs.ShadowInvitePeopleViewModel
import com.daltadex.stubs.ShadowMediaLayoutViewModel
import com.daltadex.stubs.ShadowTextureView
import com.daltadex.teams.R
import com.daltadex.teams.ui.calls.incall.videolayout.StageMainVideoLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class VideoStageTest {
    private fun meeting(vararg participants: String): Pair<Device, UUID> {
        val callId = UUID.randomUUID()
        ShadowCallViewModel.joinMeeting(callId, "https://meet.example.test/j/4567890123", "Review", "Ana Host")
            .participants.addAll(participants)
        return Device() to callId
    }

    private fun start(device: Device, callId: UUID): Device {
        InCallActivity.start(ApplicationProvider.getApplicationContext<Application>(), callId.toString())
        device.settle()
        return device
    }

    private fun Device.view(id: Int): View = roots().firstNotNullOf { it.findViewById<View>(id) }

    @Test
    @Config(qualifiers = "w411dp-h915dp", shadows = [ShadowTextureView::class])
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun participantsVideoReplacesTheirInitialsOnceFramesCome() {
        val (device, callId) = meeting("Bo Lee")
        ShadowMediaLayoutViewModel.turnOnCamera(callId, "Bo Lee")
        start(device, callId)
        assertTrue(device.texts().toString(), "Bo Lee" in device.texts())
        assertFalse(device.view(R.id.remote_video_avatar).isShown)
        assertEquals(1f, device.view(R.id.remote_video_texture).alpha)
        // The frames show as a picture, and go on coming: seconds later the initials stay hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val picture = (device.view(R.id.remote_video_texture) as TextureView).bitmap!!
        assertEquals(255, Color.alpha(picture.getPixel(picture.width / 2, picture.height / 2)))
        assertFalse(device.view(R.id.remote_video_avatar).isShown)
    }

    @Test
    fun aParticipantsScreenShareTakesTheStage() {
        val (device, callId) = meeting("Bo Lee", "Ana Ruiz")
        ShadowMediaLayoutViewModel.shareScreen(callId, "Ana Ruiz")
        start(device, callId)
        val share = device.view(R.id.remote_share_view) as ViewGroup
        assertTrue(share.isShown)
        assertFalse(device.view(R.id.remote_video_view).isShown)
        assertEquals("Ana Ruiz", (device.view(R.id.stage_main_video_layout) as StageMainVideoLayout).contactId)
        // The shared screen's frame came: its texture, hidden until then, shows.
        assertEquals(1f, share.getChildAt(0).alpha)
    }

    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun tappingTheShareHidesTheControlPanelAndShowsItAgain() {
        val (device, callId) = meeting("Ana Ruiz")
        ShadowMediaLayoutViewModel.shareScreen(callId, "Ana Ruiz")
        start(device, callId)
        assertTrue(device.tap("Mute"))
        assertTrue(device.view(R.id.remote_share_view).performClick())
        device.settle()
        assertFalse(device.tap("Unmute"))
        assertTrue(device.view(R.id.microphone_muted_icon).isShown)

        device.view(R.id.remote_share_view).performClick()
        device.settle()
        assertFalse(device.view(R.id.microphone_muted_icon).isShown)
        assertTrue(device.tap("Unmute"))
    }

    @Test
    fun withoutCameraTheInitialsStay() {
        val (device, callId) = meeting("Bo Lee")
        start(device, callId)
        assertTrue(device.texts().toString(), "BL" in device.texts())
        assertTrue(device.view(R.id.remote_video_avatar).isShown)
    }

    @Test
    fun aloneTheStageOffersToShareTheMeetingLink() {
        val (device, callId) = meeting()
        start(device, callId)
        assertTrue(device.texts().toString(), device.tap("Share meeting link"))
        val app = ApplicationProvider.getApplicationContext<Application>()
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text.toString()
        assertTrue(clip, "https://meet.example.test/j/4567890123" in clip)
    }

    @Test
    fun aloneTheStageOpensTheInviteScreen() {
        val (device, callId) = meeting()
        start(device, callId)
        assertTrue(device.texts().toString(), device.tap("Invite guests to the meeting"))
        assertTrue(device.texts().toString(), "Invite people" in device.texts())
        assertTrue(device.type("grace@example.com"))
        assertTrue(device.tap("Add"))
        assertTrue(device.tap("Invite"))
        assertEquals(listOf("grace@example.com"), ShadowInvitePeopleViewModel.sent())
        assertTrue(device.texts().toString(), "Share meeting link" in device.texts())
    }

    @Test
    fun statusStripShowsTheRecording() {
        val (device, callId) = meeting("Bo Lee")
        start(device, callId)
        val recorder = device.view(R.id.meeting_recorder_icon)
        assertFalse(recorder.isShown)
        val call = ShadowCallViewModel.call(callId)!!
        call.recording = true
        call.recordingPaused = true
        ShadowCallViewModel.changed(call)
        device.settle()
        assertTrue(recorder.isShown)
        assertEquals("Recording paused", recorder.contentDescription)
    }
}
