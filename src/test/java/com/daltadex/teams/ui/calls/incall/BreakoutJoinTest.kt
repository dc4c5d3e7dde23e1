/*
 * INCALL-7, a participant's side of breakout sessions: once the host opened the sessions, the
 * participant list shows the session the user is assigned to; Join takes the user into it. Where
 * anyone may join any session, Other sessions lists the rest and a pick joins that one.
 */
package com.daltadex.teams.ui.calls.incall

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowBreakoutJoinableViewModel
import com.daltadex.stubs.ShadowCallViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/**
 * Runs at Robolectric's default screen size, with the breakout state set on the record before the
 * call screen opens.
 */
@RunWith(RobolectricTestRunner::class)
class BreakoutJoinTest {
    private val callId = UUID.randomUUID()
    private val device = Device()

    /**
     * Sessions are built and started directly on the breakout record, so the participant list
     * opens with them already running; anyoneCanJoin decides whether Other sessions appears.
     */
    private fun openParticipantList(anyoneCanJoin: Boolean): ShadowBreakoutJoinableViewModel.Breakout {
        ShadowCallViewModel.joinMeeting(callId, "2345678901", "Weekly sync", "Ana Host").participants.add("Bo Guest")
        val breakout = ShadowBreakoutJoinableViewModel.breakout(callId)
        // addSession returns the new session, so Room A is created with Bo Guest in it and made
        // the assigned one, while Room B stays empty.
        breakout.assigned = breakout.addSession("Room A").apply { participants.add("Bo Guest") }
        breakout.addSession("Room B")
        breakout.anyoneCanJoin = anyoneCanJoin
        breakout.started = true
        InCallActivity.start(ApplicationProvider.getApplicationContext<Application>(), callId.toString())
        device.settle()
        assertTrue(device.tap("Participants"))
        return breakout
    }

    @Test
    fun joinTakesTheUserIntoTheAssignedSession() {
        val breakout = openParticipantList(anyoneCanJoin = false)
        // The panel names the assigned session; with anyoneCanJoin false there is no Other
        // sessions entry.
        val panel = "Breakout sessions have started. You're assigned to Room A."
        assertTrue(device.texts().toString(), panel in device.texts())
        assertTrue("Other sessions" !in device.texts())

        assertTrue(device.tap("Join"))
        // Join records Room A as joined; the list then heads itself In Room A, lists Bo Guest and
        // You, and drops the panel.
        assertEquals("Room A", breakout.joined?.name)
        val texts = device.texts()
        assertTrue(texts.toString(), "In Room A" in texts && "Bo Guest" in texts && "You" in texts && panel !in texts)
    }

    @Test
    fun otherSessionsListsTheRestAndAPickJoinsIt() {
        val breakout = openParticipantList(anyoneCanJoin = true)
        assertTrue(device.texts().toString(), device.tap("Other sessions"))
        assertTrue(device.texts().toString(), "Room A" in device.texts())
        // Room B is not the assigned session, so this pick shows that choosing another session
        // joins that one instead of Room A.
        assertTrue(device.tap("Room B"))
        assertEquals("Room B", breakout.joined?.name)
        assertTrue(device.texts().toString(), "In Room B" in device.texts())
    }
}
