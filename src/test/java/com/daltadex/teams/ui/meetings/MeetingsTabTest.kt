/*
 * MEET-1: the meetings tab of the main activity, opened from its bar item, lists the day's
 * meetings that the core holds, and Join on a meeting in progress asks the core to join it with
 * the meeting's link; a long press on an invitation opens its answer menu, and Accept reaches the
 * core; the calendar pages to a later month, whose day lists its meetings, and back from a meeting the
 * tab lists today's; the month's title folds the calendar away and shows it again, the list right below it; the
 * week button opens the week view, the week's meetings by day, which the tab keeps until Month view. MEET-2: without a
 * calendar, the tab offers to connect one, and the first-time tab offers a demo meeting.
 */
package com.daltadex.teams.ui.meetings

import android.Manifest
import com.daltadex.host.Device
import com.daltadex.scf.commonhead.models.MeetingRSVPStatus
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowMeetingsViewModel
import com.daltadex.stubs.ShadowRequestJoinMeetingViewModel
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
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
class MeetingsTabTest {
    @Before
    fun signIn() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
    }

    private fun grantCalendar() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR)
    }

    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun tabListsTheDaysMeetingsAndJoinsOneInProgress() {
        val now = System.currentTimeMillis()
        ShadowMeetingsViewModel.addInvitation("Design review", now - 60_000, now + 30 * 60_000, "https://meet.example.com/design", false)
        ShadowMeetingsViewModel.addInvitation("Planning", now + 60_000, now + 20 * 60_000, "", false)

        grantCalendar()
        val device = Device().launch()
        assertTrue(device.tap("Meetings"))
        val texts = device.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Design review", "Planning")))
        // Today reads light on its blue in the dark theme too.
        val today = device.roots().firstNotNullOf { it.findViewById<android.widget.Button>(com.daltadex.teams.R.id.today_button) }
        assertTrue(android.graphics.Color.luminance(today.currentTextColor) > 0.5f)

        assertTrue(device.tap("Join"))
        assertEquals(listOf("https://meet.example.com/design"), ShadowRequestJoinMeetingViewModel.joins())
    }

    /** MEET-1: the month calendar pages to a later month, whose day lists its meetings. */
    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun aLaterMonthsDayListsItsMeetings() {
        val start = System.currentTimeMillis() + 40L * 24 * 60 * 60_000
        ShadowMeetingsViewModel.addInvitation("Offsite", start, start + 60 * 60_000, "", false)
        grantCalendar()
        val device = Device().launch()
        assertTrue(device.tap("Meetings"))
        val day = java.text.DateFormat.getDateInstance(java.text.DateFormat.FULL).format(java.util.Date(start))
        assertTrue(device.scroll(day))
        assertTrue(device.tap(day))
        assertTrue(device.texts().toString(), device.texts().contains("Offsite"))

        // Back from its details, the tab is on today again, and so is its list.
        assertTrue(device.tap("Offsite"))
        device.back()
        assertFalse(device.texts().toString(), device.texts().contains("Offsite"))
    }

    /** MEET-1: a tap on the month's title folds the month calendar away; a second one shows it again, with the day's meetings below it. */
    @Test
    @Config(qualifiers = "w411dp-h915dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theMonthTitleFoldsAndUnfoldsTheCalendar() {
        val now = System.currentTimeMillis()
        ShadowMeetingsViewModel.addInvitation("Budget sync", now + 30 * 60_000, now + 90 * 60_000, "", false)
        grantCalendar()
        val device = Device().launch()
        assertTrue(device.tap("Meetings"))
        val bar = device.current!!.findViewById<android.view.View>(com.daltadex.teams.R.id.meeting_app_bar)
        val title = java.text.SimpleDateFormat("MMMM yyyy ", java.util.Locale.getDefault()).format(java.util.Date()) + " " +
            RuntimeEnvironment.getApplication().getString(com.daltadex.teams.R.string.button_word)
        assertTrue(device.tap(title))
        assertEquals(0, bar.bottom)
        assertTrue(device.tap(title))
        assertTrue(bar.bottom > 0)
        assertEquals(bar.bottom, device.current!!.findViewById<android.view.View>(com.daltadex.teams.R.id.meeting_list_compose).top)
    }

    /** MEET-1: a long press on an invitation in the list opens its answer menu; Accept reaches the core. */
    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun longPressedInvitationIsAcceptedFromItsMenu() {
        val now = System.currentTimeMillis()
        val meeting = ShadowMeetingsViewModel.addInvitation("Budget sync", now + 10 * 60_000, now + 40 * 60_000, "", false)
        grantCalendar()
        val device = Device().launch()
        assertTrue(device.tap("Meetings"))
        assertTrue(device.longPress("Budget sync"))
        assertTrue(device.texts().toString(), device.tap("Accept"))
        assertEquals(MeetingRSVPStatus.Accept, meeting.rsvpStatus)
    }

    /** MEET-1: on a phone, with the calendar shown, a day without meetings says so below its title. */
    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun anEmptyDaySaysSoBelowItsTitle() {
        grantCalendar()
        val device = Device().launch()
        assertTrue(device.tap("Meetings"))
        fun bounds(text: String) = device.nodes().first { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        }.boundsInWindow
        val title = bounds(java.text.DateFormat.getDateInstance(java.text.DateFormat.FULL).format(java.util.Date()))
        val none = bounds("No meetings")
        val info = bounds("The meetings of the day you pick show here")
        assertTrue("$title $none", none.top >= title.bottom)
        assertTrue("$title $info", info.top >= none.bottom)
    }

    /** MEET-1: the week button opens the week view, the week's meetings by day; the tab opens on it again until Month view. */
    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun theWeekViewListsTheWeeksMeetingsByDay() {
        val now = System.currentTimeMillis()
        ShadowMeetingsViewModel.addInvitation("Design review", now + 60_000, now + 30 * 60_000, "", false)
        grantCalendar()
        val device = Device().launch()
        assertTrue(device.tap("Meetings"))
        assertTrue(device.tap("Week view"))
        val today = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("EEEE, MMMM d"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf(today, "Design review", "No meetings")))
        // The week view is kept: the tab opens on it again.
        assertTrue(device.tap("Calls"))
        assertTrue(device.tap("Meetings"))
        assertTrue(device.texts().toString(), device.texts().contains(today))
        assertTrue(device.tap("Month view"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Today", "Design review")) && !device.texts().contains(today))
    }

    /** MEET-2: the first-time tab offers a demo meeting, which starts in the user's own room. */
    @Test
    fun theFirstTimeTabOffersADemoMeeting() {
        val device = Device().launch()
        assertTrue(device.tap("Meetings"))
        assertTrue(device.texts().toString(), device.texts().contains("Try a meeting"))
        assertTrue(device.tap("Start a meeting"))
        assertEquals(listOf("https://meet.example.com/ada"), ShadowRequestJoinMeetingViewModel.joins())
    }

    /** MEET-2: with no calendar connected the tab offers to connect one; once allowed, the calendar options open, and back on the tab its calendar shows. */
    @Test
    fun tabWithoutACalendarOffersToConnectOne() = connectCalendar()

    /** The same on a wide screen, where the calendar options show as a dialog over the tab. */
    @Test
    @Config(qualifiers = "w900dp-h1000dp")
    fun onAWideScreenTheCalendarShowsOnceItsOptionsClose() = connectCalendar()

    private fun connectCalendar() {
        val device = Device().launch()
        assertTrue(device.tap("Meetings"))
        assertTrue(device.texts().toString(), device.texts().contains("Connect your calendar"))

        assertTrue(device.tap("Connect calendar"))
        val request = shadowOf(device.current!!).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.READ_CALENDAR))
        device.answerPermissions(true)
        assertTrue(device.texts().toString(), device.texts().contains("Calendar"))

        device.back()
        assertTrue(device.texts().toString(), device.texts().contains("Today"))
        assertFalse(device.texts().contains("Connect your calendar"))
    }
}
