/*
 * MEET-5, the calendar's version of the recordings list (a destination of the meetings graph that
 * nothing in the app opens): all the user's meetings that have ended, whatever space they were in,
 * newest first. A meeting with one recording plays it; one with more opens its space's list of
 * meetings, which holds that space's meetings alone. A tap on a meeting's row opens its content.
 */
package com.daltadex.teams.ui.meetings

import android.Manifest
import android.os.Bundle
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowMeetingRecordingViewModel
import com.daltadex.stubs.ShadowMeetingsViewModel
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.ui.messages.nativeplayer.MediaPlayerActivity
import com.daltadex.teams.util.displayMasterDetailLayout
import java.util.UUID
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h915dp")
class CalendarRecordingsListTest {
    /**
     * Drives the app for each test: taps and texts below go through it, and tests start only after
     * the setup below has opened the list.
     */
    private val device = Device()
    /**
     * An hour in milliseconds: 60 × 60,000 = 3,600,000.
     */
    private val hour = 60 * 60_000L
    /**
     * Only Design review is placed in this space, so Kickoff stays outside it.
     */
    private val space = UUID.randomUUID()

    /**
     * Runs before each test: signs in, seeds three meetings, allows the device calendar, then
     * shows the list as a destination of the meetings graph with an empty Bundle.
     */
    @Before
    fun meetings() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        val now = System.currentTimeMillis()
        // Kickoff ended 49 hours ago with one recording, so its row reads Recordings (1).
        val kickoff = ShadowMeetingsViewModel.addInvitation("Kickoff", now - 50 * hour, now - 49 * hour, "", false)
        ShadowMeetingRecordingViewModel.record(kickoff.meetingId, "Kickoff recording")
        // Design review ended an hour ago, later than Kickoff, and its two recordings make
        // Recordings (2).
        val review = ShadowMeetingsViewModel.addInvitation("Design review", now - 2 * hour, now - hour, "", false)
        review.spaceId = space
        ShadowMeetingRecordingViewModel.record(review.meetingId, "Design review, part 1")
        ShadowMeetingRecordingViewModel.record(review.meetingId, "Design review, part 2")
        // Planning starts an hour from now, so it has not ended and must not be listed.
        ShadowMeetingsViewModel.addInvitation("Planning", now + hour, now + 2 * hour, "", false)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR)
        device.launch()
        assertTrue(device.tap("Meetings"))
        (device.current as TeamsActivity).displayMasterDetailLayout(R.id.meetingRecordingsFragment, Bundle(), R.navigation.nav_meetings)
        device.settle()
    }

    @Test
    fun allEndedMeetingsAreListedAndOneRecordingPlays() {
        val texts = device.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Design review", "Kickoff", "Recordings (2)", "Recordings (1)")))
        // Newest first: Design review ended at now − 1h, Kickoff at now − 49h.
        assertTrue(texts.indexOf("Design review") < texts.indexOf("Kickoff"))
        assertFalse(texts.contains("Planning"))

        assertTrue(device.tap("Recordings (1)"))
        // A single recording goes straight to the player, with no list in between.
        assertTrue(device.current is MediaPlayerActivity)
    }

    @Test
    fun severalRecordingsOpenTheListOfTheMeetingsSpace() {
        assertTrue(device.tap("Recordings (2)"))
        val texts = device.texts()
        // Kickoff has no space set, so the space's list leaves it out.
        assertTrue(texts.toString(), texts.contains("Design review") && !texts.contains("Kickoff"))
    }

    @Test
    fun aRowOpensTheMeetingsContent() {
        // Tapping the title opens the row itself rather than its Recordings button.
        assertTrue(device.tap("Kickoff"))
        val texts = device.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Kickoff", "Meeting content overview")))
    }
}
