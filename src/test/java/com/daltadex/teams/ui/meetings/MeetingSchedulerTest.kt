/*
 * MEET-4: Edit on the details of a meeting the user organizes opens the meeting form with the
 * meeting's subject; a new subject saved there (typed before a turn of the device) reaches the core, and the meetings list shows it.
 * The form's pickers: a time zone found by search and the user's personal room link come back to
 * the form; a meeting saved on the personal room link takes that link. A new meeting scheduled on the empty form is listed, with
 * a one-time link of its own, and a room picked on the new form stays on it past the time zone; where the site offers
 * classifications, the one picked is saved with the meeting and the form shows it again on edit.
 * An invitee picked on the add-invitees screen is saved with the meeting and its details show it
 * at once; a room found on the room picker is saved with the meeting as a room. An invitee is
 * removed again through their row's menu on the add-invitees screen. The banner of a recurring meeting's
 * edit names the invitees added above its message and those removed below it.
 */
package com.daltadex.teams.ui.meetings

import android.Manifest
import android.content.Intent
import androidx.compose.ui.platform.ComposeView
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.google.android.material.timepicker.MaterialTimePicker
import com.daltadex.host.Device
import com.daltadex.teams.R
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowMeetingsViewModel
import com.daltadex.teams.ui.meetings.scheduling.EditRecurrenceIconBanner
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.uitoolkit.theme.ThemeType
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class MeetingSchedulerTest {
    /** Today at noon: the meetings of these tests are on today's list, whatever the hour. */
    private val noon = LocalDate.now().atTime(LocalTime.NOON).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun editedMeetingIsSavedAndListedUnderItsNewSubject() {
        val meeting = organizedMeeting("Standup")
        val device = Device().launch()
        openEditForm(device, "Standup")
        assertTrue(device.texts().toString(), device.texts().contains("Edit meeting"))

        assertTrue(device.tap("Standup"))
        assertTrue(device.type("Retro"))
        // A turn of the device keeps the typed subject.
        device.rotate()
        assertTrue(device.tap("Save"))
        assertEquals("Retro", meeting.subject)

        device.back()
        assertTrue(device.texts().toString(), device.texts().contains("Retro"))
    }

    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun theTimeZoneAndLinkPickersSetTheForm() {
        val meeting = organizedMeeting("Standup")
        val device = Device().launch()
        openEditForm(device, "Standup")

        assertTrue(device.tap("(UTC+00:00) Etc/UTC"))
        assertTrue(device.type("Tokyo"))
        assertTrue(device.tap("(UTC+09:00) Asia/Tokyo"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Edit meeting", "(UTC+09:00) Asia/Tokyo")))
        // The form's times read as they did, now in Tokyo's time.
        val noonText = java.time.LocalTime.NOON.format(java.time.format.DateTimeFormatter.ofLocalizedTime(java.time.format.FormatStyle.SHORT))
        assertTrue(device.texts().toString(), device.texts().contains(noonText))
        // The time picker opens on the form's time, noon in Tokyo.
        assertTrue(device.tap(noonText))
        val picker = (device.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MaterialTimePicker>().single()
        assertEquals(12 to 0, picker.hour to picker.minute)
        device.back()

        assertTrue(device.tap("One-time meeting link"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("One-time link", "https://meet.example.com/ada")))
        assertTrue(device.tap("Personal room link"))
        device.back()
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Edit meeting", "Personal room", "https://meet.example.com/ada")))
        assertFalse(device.texts().contains("One-time meeting link"))

        // Saved on the personal room, the meeting takes its link, and the form opens on it again.
        assertTrue(device.tap("Save"))
        assertEquals("https://meet.example.com/ada", meeting.meetingLink)
        // The meeting is at noon in Tokyo, and keeps its zone.
        assertEquals(LocalDate.now().atTime(LocalTime.NOON).atZone(ZoneId.of("Asia/Tokyo")).toInstant().toEpochMilli(), meeting.startTime)
        device.back()
        openEditForm(device, "Standup", fromTab = false)
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Personal room", "(UTC+09:00) Asia/Tokyo", noonText)))
    }

    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun aNewMeetingIsScheduledAndListed() {
        signIn()
        val device = Device().launch()
        assertTrue(device.tap("Meetings"))
        // On a phone the tab's toolbar offers the new meeting, on the day the calendar shows.
        assertTrue(device.tap("Schedule a meeting"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("New meeting", "Schedule")))
        assertTrue(device.tap("Subject"))
        assertTrue(device.type("Budget review"))
        assertTrue(device.tap("Schedule"))
        // The form closes on the meetings list, which holds the new meeting.
        assertTrue(device.texts().toString(), device.texts().contains("Budget review"))
    }

    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun aNewMeetingOnTheOneTimeLinkGetsALinkOfItsOwn() {
        signIn()
        val device = Device().launch()
        assertTrue(device.tap("Meetings"))
        assertTrue(device.tap("Schedule a meeting"))
        assertTrue(device.tap("Subject"))
        assertTrue(device.type("Budget review"))
        assertTrue(device.tap("Schedule"))
        assertTrue(device.tap("Budget review"))
        assertTrue(device.tap("Join information"))
        assertTrue(device.texts().toString(), device.texts().any { it.startsWith("https://meet.example.com/m") })
    }

    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun aRoomPickedOnTheNewFormStaysAfterTheTimeZone() {
        signIn()
        System.setProperty("meeting.rooms", "Room Alpha,Room Beta")
        try {
            val device = Device().launch()
            assertTrue(device.tap("Meetings"))
            assertTrue(device.tap("Schedule a meeting"))
            assertTrue(device.tap("Subject"))
            assertTrue(device.type("Budget review"))
            assertTrue(device.tap("Add a room"))
            assertTrue(device.type("Beta"))
            assertTrue(device.tap("Room Beta, capacity 0, , Free"))
            assertTrue(device.tap("OK"))
            assertTrue(device.tap("(UTC+00:00) Etc/UTC"))
            device.back()
            assertTrue(device.texts().toString(), device.texts().contains("Room Beta"))
            assertTrue(device.tap("Schedule"))
            assertTrue(device.tap("Budget review"))
            assertTrue(device.texts().toString(), device.texts().contains("Room Beta"))
        } finally {
            System.clearProperty("meeting.rooms")
        }
    }

    /** On a wide screen the navigation rail's button offers the tab's new meeting, whose form opens beside the list. */
    @Test
    @Config(qualifiers = "w900dp-h1000dp")
    fun theRailsButtonSchedulesANewMeeting() {
        signIn()
        val device = Device().launch()
        assertTrue(device.tap("Meetings"))
        assertTrue(device.tap("Create new"))
        assertTrue(device.texts().toString(), device.tap("Schedule a meeting"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("New meeting", "Schedule", "Today")))
    }

    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun thePickedClassificationIsKeptWithTheMeeting() {
        organizedMeeting("Audit")
        System.setProperty("meeting.classifications", "Internal,Confidential")
        try {
            val device = Device().launch()
            openEditForm(device, "Audit")
            assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Classification", "Internal")))
            assertTrue(device.tap("Internal"))
            assertTrue(device.tap("Confidential"))
            // The picked one's radio is checked at once.
            assertTrue(device.nodes(merged = true).any { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Confidential" } == true &&
                    node.config.getOrNull(SemanticsProperties.Selected) == true
            })
            device.back()
            assertTrue(device.texts().toString(), device.texts().contains("Confidential"))
            assertTrue(device.tap("Save"))
            device.back()

            openEditForm(device, "Audit", fromTab = false)
            assertTrue(device.texts().toString(), device.texts().contains("Confidential") && !device.texts().contains("Internal"))
        } finally {
            System.clearProperty("meeting.classifications")
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun anInviteePickedOnItsScreenIsSavedAndShownOnTheDetails() {
        val meeting = organizedMeeting("Standup")
        val device = Device().launch()
        assertTrue(device.tap("Contacts"))
        assertTrue(device.tap("Create a group"))
        assertTrue(device.type("Team"))
        assertTrue(device.tap("Create"))
        assertTrue(device.tap("Add contact"))
        assertTrue(device.type("Grace"))
        device.current!!.findViewById<EditText>(R.id.add_contact_number).requestFocus()
        assertTrue(device.type("5550100"))
        assertTrue(device.tap("Save"))

        openEditForm(device, "Standup")
        assertTrue(device.tap("Invitees"))
        assertTrue(device.texts().toString(), device.texts().contains("Add invitees"))
        assertTrue(device.type("Gra"))
        assertTrue(device.texts().toString(), device.tap("Grace"))
        assertTrue(device.tap("OK"))
        System.setProperty("meeting.rooms", "Board room,Lab")
        try {
            assertTrue(device.tap("Add a room"))
            assertTrue(device.texts().toString(), device.texts().contains("Add rooms"))
            assertTrue(device.type("Boa"))
            // A found room reads as one row: its name, capacity, city and whether it is free.
            assertTrue(device.tap("Board room, capacity 0, , Free"))
            assertTrue(device.tap("OK"))
        } finally {
            System.clearProperty("meeting.rooms")
        }
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Board room", "Available")))

        assertTrue(device.tap("Save"))
        assertEquals(listOf("Grace", "Board room"), meeting.invitees.map { it.displayName })
        assertTrue(meeting.invitees[1].isMeetingRoom)
        // The details, back on screen, show the new invitee at once.
        assertTrue(device.texts().toString(), device.texts().contains("Grace"))

        // Edited again, the invitee is removed from the meeting through the row's menu.
        assertTrue(device.tap("Option menu"))
        assertTrue(device.tap("Edit"))
        assertTrue(device.tap("Grace"))
        assertTrue(device.texts().toString(), device.tap("More"))
        assertTrue(device.tap("Remove from meeting"))
        assertTrue(device.tap("OK"))
        assertTrue(device.tap("Save"))
        assertEquals(listOf("Board room"), meeting.invitees.map { it.displayName })
    }

    @Test
    fun theRecurrenceBannerNamesThoseAddedAboveItsMessageAndThoseRemovedBelow() {
        val device = Device()
        val app = RuntimeEnvironment.getApplication()
        app.startActivity(Intent(app, FragmentActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        device.settle()
        val activity = device.current as FragmentActivity
        activity.setContentView(ComposeView(activity).apply {
            setContent { WebexTheme(ThemeType.LIGHT) { EditRecurrenceIconBanner("Edit the series", removingParticipants = "Removing Bo", addingParticipants = "Adding Ann") } }
        })
        device.settle()
        assertTrue(device.texts().toString(), device.texts().contains("Adding Ann\nEdit the series\nRemoving Bo"))
    }

    private fun signIn() {
        val app = RuntimeEnvironment.getApplication()
        ShadowCoreFramework.preferences(app).edit().putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR)
    }

    /** Signs in and gives the user a meeting of today that they organized. */
    private fun organizedMeeting(subject: String): ShadowMeetingsViewModel.Entry {
        signIn()
        return ShadowMeetingsViewModel.addInvitation(subject, noon, noon + 2 * 60_000, "", false).also { it.organizedBySelf = true }
    }

    /** Opens the meeting's details from the meetings tab (or the list already shown) and its Edit. */
    private fun openEditForm(device: Device, subject: String, fromTab: Boolean = true) {
        if (fromTab) assertTrue(device.tap("Meetings"))
        assertTrue(device.tap(subject))
        assertTrue(device.tap("Option menu"))
        assertTrue(device.tap("Edit"))
    }
}
