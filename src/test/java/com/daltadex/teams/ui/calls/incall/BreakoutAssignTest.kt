/*
 * INCALL-7, the host's side of breakout sessions: the participant list's Assign sessions opens the
 * assignment screen, where the host adds a session, selects a person and moves them into it, and
 * opens the sessions. On a tablet's screen the people in no session and the sessions stand side by
 * side, as the screen lays them out there.
 */
package com.daltadex.teams.ui.calls.incall

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowBreakoutJoinableViewModel
import com.daltadex.stubs.ShadowCallViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.UUID

/**
 * The w840dp-h600dp qualifiers give the tablet-sized landscape screen whose layout puts the
 * unassigned people and the sessions side by side.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w840dp-h600dp")
class BreakoutAssignTest {
    private val callId = UUID.randomUUID()
    private val device = Device()

    /**
     * Stops on the assignment screen with no session yet, so each test adds its own; returns the
     * breakout record for this call id.
     */
    private fun openAssignment(): ShadowBreakoutJoinableViewModel.Breakout {
        ShadowCallViewModel.joinMeeting(callId, "2345678901", "Weekly sync", "").participants.addAll(listOf("Ana", "Bo"))
        InCallActivity.start(ApplicationProvider.getApplicationContext<Application>(), callId.toString())
        device.settle()
        assertTrue(device.tap("Participants"))
        assertTrue(device.texts().toString(), device.tap("Assign sessions"))
        return ShadowBreakoutJoinableViewModel.breakout(callId)
    }

    @Test
    fun hostAddsASessionAssignsAPersonAndOpensTheSessions() {
        val breakout = openAssignment()
        assertTrue(device.tap("Add session"))
        assertEquals(listOf("Session 1"), breakout.sessions.map { it.name })

        // Select turns on selection, so the next tap checks Ana instead of opening her actions, as
        // a tap on a person already in a session does.
        assertTrue(device.tap("Select"))
        assertTrue(device.tap("Ana"))
        assertTrue(device.tap("Move to"))
        assertTrue(device.texts().toString(), device.tap("Session 1"))
        assertEquals(listOf("Ana"), breakout.sessions.single().participants)
        // The session's header reads its name and head count (a tap collapses it).
        assertTrue(device.tap("Session 1 (1), expanded"))

        // Opening sets started on the record, and the button then reads Close sessions.
        assertTrue(device.tap("Open sessions"))
        assertTrue(breakout.started)
        assertTrue(device.texts().toString(), "Close sessions" in device.texts())
    }

    @Test
    fun sessionsOpenOnlyOnceThereIsOneAndResetAsksFirst() {
        val breakout = openAssignment()
        // The tap's result is not checked: with no session yet, the test only asks that started
        // stays false.
        device.tap("Open sessions")
        assertFalse(breakout.started)

        device.tap("Add session")
        device.tap("Select")
        device.tap("Select all")
        device.tap("Move to")
        // Select all then Move to New session makes Session 2 with both people, leaving Session 1
        // empty.
        device.tap("New session")
        assertEquals(listOf("Session 1", "Session 2"), breakout.sessions.map { it.name })
        assertEquals(listOf("Ana", "Bo"), breakout.sessions[1].participants)

        assertTrue(device.tap("More options"))
        // Reset first asks in a dialog; only its Reset button empties the sessions, after which
        // the header counts both people as not assigned again.
        assertTrue(device.tap("Reset all sessions"))
        assertTrue(device.texts().toString(), "Reset all sessions?" in device.texts())
        assertTrue(device.tap("Reset"))
        assertTrue(breakout.sessions.all { it.participants.isEmpty() })
        assertTrue(device.tap("Not assigned (2), expanded"))
    }

    @Test
    fun aPersonInASessionMovesToAnotherThenOut() {
        val breakout = openAssignment()
        // Two sessions, then Ana into Session 1; these steps go unasserted, and the checks start
        // with Ana's move out of Session 1.
        device.tap("Add session")
        device.tap("Add session")
        device.tap("Select")
        device.tap("Ana")
        device.tap("Move to")
        device.tap("Session 1")

        // A tap on a person already in a session opens that person's actions, including Move to
        // another session.
        assertTrue(device.tap("Ana"))
        assertTrue(device.texts().toString(), device.tap("Move to another session"))
        assertTrue(device.texts().toString(), device.tap("Session 2"))
        // toList turns each session's participants into plain lists for comparison: Session 1 is
        // empty and Session 2 holds Ana.
        assertEquals(listOf(emptyList(), listOf("Ana")), breakout.sessions.map { it.participants.toList() })

        device.tap("Ana")
        // Removing her leaves no one in any session.
        assertTrue(device.tap("Remove from session"))
        assertTrue(breakout.sessions.all { it.participants.isEmpty() })
    }
}
