/*
 * The header and the banners of a conversation (MSG-6, MSG-7): a group space's header shows the
 * Meet button the core gives it, whose tap joins the space's meeting and opens the call screen; a
 * meeting's chat shows the core's announcement banner until it is closed; Share content shares into a call in the space,
 * and the call's Stop sharing stops that share.
 */
package com.daltadex.teams.ui.messages

import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCallViewModel
import com.daltadex.stubs.ShadowConversationInfoViewModel
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.ui.calls.incall.InCallActivity
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SpaceHeaderAndBannerTest {
    @Before
    fun signIn() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
    }

    @Test
    fun meetInAGroupSpacesHeaderJoinsTheSpacesMeeting() {
        val space = UUID.randomUUID()
        ShadowConversationInfoViewModel.room(space, "Design reviews")
        val device = Device().launch()
        (device.current as TeamsActivity).openMessageFragment(space)
        device.settle()

        assertTrue(device.texts().toString(), device.tap("Meet"))
        val inCall = device.current as InCallActivity
        val meeting = ShadowCallViewModel.call(UUID.fromString(inCall.callId))!!.meeting!!
        assertTrue(meeting.link, meeting.link.endsWith("/space/$space"))
        assertEquals("Design reviews", meeting.title)
    }

    /** Share content in a one-to-one's More meetings starts a share-only call there, which shares and shows. */
    @Test
    fun shareContentStartsSharingIntoACallInTheSpace() {
        val space = ShadowConversationInfoViewModel.oneToOne("Grace")
        val device = Device().launch()
        (device.current as TeamsActivity).openMessageFragment(space)
        device.settle()

        assertTrue(device.texts().toString(), device.tap("More meetings"))
        assertTrue(device.texts().toString(), device.tap("Share content"))
        val inCall = device.current as InCallActivity
        assertTrue(ShadowCallViewModel.call(UUID.fromString(inCall.callId))!!.sharing)
        assertTrue(device.texts().toString(), device.texts().contains("Stop sharing"))
    }

    /** Stop sharing ends the share through the core; the call goes on, and the button goes. */
    @Test
    fun stopSharingEndsTheShareAndTheCallGoesOn() {
        val callId = UUID.randomUUID()
        val call = ShadowCallViewModel.placed(callId, "Grace", null).apply { sharing = true }
        val device = Device()
        InCallActivity.start(RuntimeEnvironment.getApplication(), callId.toString())
        device.settle()
        assertTrue(device.texts().toString(), device.tap("Stop sharing"))
        assertFalse(call.sharing || call.ended)
        assertFalse(device.texts().toString(), device.texts().contains("Stop sharing"))
    }

    @Test
    fun meetingChatShowsItsAnnouncementUntilClosed() {
        val callId = UUID.randomUUID()
        ShadowCallViewModel.joinMeeting(callId, "2345678901", "Weekly sync", "Ana Host")
        val device = Device()
        InCallActivity.start(RuntimeEnvironment.getApplication(), callId.toString())
        device.settle()
        assertTrue(device.tap("Chat"))
        val announcement = "Everyone in Weekly sync sees this chat. It stays in the meeting's space."
        assertTrue(device.texts().toString(), device.texts().contains(announcement))

        assertTrue(device.tap("Close banner"))
        assertFalse(device.texts().contains(announcement))
    }
}
