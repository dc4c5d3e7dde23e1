/*
 * INCALL-7 on a phone in portrait: the people in no session stand in a strip whose Assign opens the
 * edit view of them, where the host moves a person (or everyone checked) into a session and Done
 * returns to the assignment screen.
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
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class BreakoutAssignPhoneTest {
    private val callId = UUID.randomUUID()
    private val device = Device()

    private fun openEditView(): ShadowBreakoutJoinableViewModel.Breakout {
        ShadowCallViewModel.joinMeeting(callId, "2345678901", "Weekly sync", "").participants.addAll(listOf("Ana", "Bo"))
        InCallActivity.start(ApplicationProvider.getApplicationContext<Application>(), callId.toString())
        device.settle()
        assertTrue(device.tap("Participants"))
        assertTrue(device.tap("Assign sessions"))
        assertTrue(device.tap("Add session"))
        assertTrue(device.texts().toString(), device.tap("Assign the people not assigned"))
        assertTrue(device.texts().toString(), "Done" in device.texts())
        return ShadowBreakoutJoinableViewModel.breakout(callId)
    }

    @Test
    fun hostMovesAPersonInTheEditViewAndReturns() {
        val breakout = openEditView()
        assertTrue(device.tap("Move to"))
        assertTrue(device.texts().toString(), device.tap("Session 1"))
        assertEquals(listOf("Ana"), breakout.sessions.single().participants)
        assertEquals(device.texts().toString(), 1, device.texts().count { it == "Move to" })

        assertTrue(device.tap("Done"))
        assertFalse("Done" in device.texts())
        assertTrue(device.texts().toString(), "Open sessions" in device.texts())
    }

    @Test
    fun moveOfACheckedPersonTakesEveryoneChecked() {
        val breakout = openEditView()
        assertTrue(device.tap("Select all"))
        assertTrue(device.tap("Move to"))
        assertTrue(device.tap("New session"))
        assertEquals(listOf("Session 1", "Session 2"), breakout.sessions.map { it.name })
        assertEquals(listOf("Ana", "Bo"), breakout.sessions[1].participants)
    }
}
