/*
 * INCALL-7 on a phone in portrait: the people in no session stand in a strip whose Assign opens the
 * edit view of them, where the host moves a person (or everyone checked) into a session and Done
 * returns to the assignment screen. Once the sessions are open, their banner's text reads on its bar.
 */
package com.daltadex.teams.ui.calls.incall

import android.app.Application
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.UUID
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class BreakoutAssignPhoneTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own call id and with
     * it its own breakout record.
     */
    private val callId = UUID.randomUUID()
    private val device = Device()

    /**
     * Joins a meeting holding Ana and Bo, opens the assignment screen, adds Session 1 so a move
     * has a target, then taps the strip's Assign; the Done button showing is what proves the edit
     * view opened. Returns the breakout record for this call, so tests check what reached
     * ShadowBreakoutJoinableViewModel and not only what is drawn.
     */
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
        // Ana and Bo are both unassigned; the assertion below shows this first Move to is Ana's.
        assertTrue(device.tap("Move to"))
        assertTrue(device.texts().toString(), device.tap("Session 1"))
        assertEquals(listOf("Ana"), breakout.sessions.single().participants)
        // Exactly one Move to is left, Bo's, since Ana now sits in Session 1.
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
        // With both checked, moving one takes both; New session creates Session 2, while Session 1
        // from openEditView stays empty.
        assertTrue(device.tap("New session"))
        assertEquals(listOf("Session 1", "Session 2"), breakout.sessions.map { it.name })
        assertEquals(listOf("Ana", "Bo"), breakout.sessions[1].participants)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theOpenSessionsBannerTextShowsOnItsBar() {
        openEditView()
        assertTrue(device.tap("Move to"))
        assertTrue(device.tap("Session 1"))
        assertTrue(device.tap("Done"))
        assertTrue(device.tap("Open sessions"))
        // first throws if no Compose node carries exactly this text, so a missing banner fails
        // here.
        val label = device.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Breakout sessions are open" } == true }
        val png = device.shot(File.createTempFile("banner", ".png").path).readBytes()
        val shot = BitmapFactory.decodeByteArray(png, 0, png.size)
        // The node's top-left in screen pixels, used as the offset into the screenshot.
        val at = label.positionOnScreen
        // The label's letters stand out from the bar under it (the commonest colour there).
        val pixels = (0 until label.size.width).flatMap { x -> (0 until label.size.height).map { y -> shot.getPixel(at.x.toInt() + x, at.y.toInt() + y) } }
        // The commonest colour in the label's box is taken as the bar: if 900 of 1,000 sampled
        // pixels share one colour, that colour is the bar.
        val bar = pixels.groupingBy { it }.eachCount().maxBy { it.value }.key
        // Some pixel must differ from the bar by more than 0.2 in luminance (0 to 1): white text
        // at 1.0 on a bar at 0.3 passes, text drawn in the bar's own colour fails.
        assertTrue(pixels.any { abs(Color.luminance(it) - Color.luminance(bar)) > 0.2f })
    }
}
