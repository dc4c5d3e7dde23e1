/*
 * MEET-3: a meeting tapped on the meetings tab opens its details (overview, join information,
 * description; the join information tab holds the meeting's link, and with room forwarding on the
 * overview lists the meeting's rooms); accepting the invitation there hands the answer to the core, sharing hands the
 * meeting's text to the system's share sheet, and Join on a meeting in progress opens the meeting's
 * join screen. The organizer deletes a meeting from its details' menu, after confirming, and the
 * tab's list no longer holds it. A meeting reminder's tap opens the meeting's details. A dial-in
 * number of the join information, with one-tap join on, opens the one-tap dialog, whose number dials.
 * On a tablet the details stand beside the month list, with no back icon, until Decline closes them.
 */
package com.daltadex.teams.ui.meetings

import android.Manifest
import android.content.Intent
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import com.daltadex.host.Device
import com.daltadex.scf.commonhead.models.MeetingInvitee
import com.daltadex.scf.commonhead.models.MeetingRSVPStatus
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowMeetingsViewModel
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.notifications.getActiveStatusBarNotifications
import com.daltadex.teams.notifications.MeetingReminderNotificationManager
import com.daltadex.teams.ui.calls.interstitial.MeetingInterstitialActivity
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class MeetingDetailsTest {
    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun meetingFromTheTabOpensItsDetailsWhereItIsAcceptedAndShared() {
        signIn()
        val now = System.currentTimeMillis()
        val meeting = ShadowMeetingsViewModel.addInvitation("Design review", now - 60_000, now + 30 * 60_000, "https://meet.example.com/design", false)

        val device = Device().launch()
        assertTrue(device.tap("Meetings"))
        assertTrue(device.tap("Design review"))
        val texts = device.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Design review", "Overview", "Join information", "Description")))
        // The join information tab holds the meeting's link.
        assertTrue(device.tap("Join information"))
        assertTrue(device.texts().toString(), device.texts().contains("https://meet.example.com/design"))
        assertTrue(device.tap("Overview"))

        assertTrue(device.tap("Accept"))
        assertEquals(MeetingRSVPStatus.Accept, meeting.rsvpStatus)

        assertTrue(device.tap("Share"))
        val shared = device.forOtherApps.last()
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://meet.example.com/design"))

        assertTrue(device.tap("Join"))
        assertTrue(device.current.toString(), device.current is MeetingInterstitialActivity)
    }

    @Test
    @Config(qualifiers = "w900dp-h1000dp")
    fun onATabletTheDetailsStandBesideTheList() {
        signIn()
        val now = System.currentTimeMillis()
        ShadowMeetingsViewModel.addInvitation("Design review", now - 60_000, now + 30 * 60_000, "https://meet.example.com/design", false)
        val device = Device().launch()
        assertTrue(device.tap("Meetings"))
        assertTrue(device.tap("Design review"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Join information", "Today")))
        assertFalse(device.tap("Meeting details"))
        assertTrue(device.tap("Decline"))
        assertTrue(device.texts().toString(), "Today" in device.texts() && "Join information" !in device.texts())
    }

    /** With room forwarding on (a developer's feature toggle), the overview shows the meeting's rooms. */
    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun withRoomForwardingTheOverviewListsTheMeetingsRoom() {
        signIn()
        val now = System.currentTimeMillis()
        val meeting = ShadowMeetingsViewModel.addInvitation("Design review", now + 60_000, now + 30 * 60_000, "", false)
        meeting.invitees.add(MeetingInvitee().apply { contactId = UUID.randomUUID(); displayName = "Board room"; isMeetingRoom = true })

        val device = Device().launch()
        GlobalContext.get().get<MobileSettingsViewModel>().setFeatureToggle("RoomForward", true)
        assertTrue(device.tap("Meetings"))
        assertTrue(device.tap("Design review"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Add rooms", "Board room")))
    }

    /**
     * With the site's dial-in numbers and one-tap join on, a number's tap asks how to join by phone, and dials.
     * (A narrow phone, where the Join information tab's title wraps between its words.)
     */
    @Test
    @Config(qualifiers = "w320dp-h915dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aDialInNumberOpensTheOneTapDialogWhichDials() {
        signIn()
        System.setProperty("meeting.dialIn", "+1 555 0100")
        try {
            val now = System.currentTimeMillis()
            ShadowMeetingsViewModel.addInvitation("Design review", now + 60_000, now + 30 * 60_000, "https://meet.example.com/design", false)
            val device = Device().launch()
            GlobalContext.get().get<MobileSettingsViewModel>().setFeatureToggle("MeetingOneTapJoin", true)
            assertTrue(device.tap("Meetings"))
            assertTrue(device.tap("Design review"))
            val title = device.nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Join information" }
            val layouts = mutableListOf<TextLayoutResult>()
            title.config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
            assertEquals(2, layouts.single().lineCount)
            assertEquals(' ', "Join information"[layouts.single().getLineEnd(0) - 1])
            assertTrue(device.tap("Join information"))
            assertTrue(device.texts().toString(), device.tap("+1 555 0100"))
            assertTrue(device.texts().toString(), device.texts().contains("Join with one tap as an attendee"))
            assertTrue(device.tap("Join by phone +1 555 0100"))
            assertEquals("tel:" + android.net.Uri.encode("+1 555 0100"), device.forOtherApps.last().data.toString())
        } finally {
            System.clearProperty("meeting.dialIn")
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun organizerDeletesAMeetingFromItsDetails() {
        signIn()
        // Today at noon, so that today's list holds it whatever the hour.
        val noon = LocalDate.now().atTime(LocalTime.NOON).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        ShadowMeetingsViewModel.addInvitation("Retro", noon, noon + 30 * 60_000, "", false).organizedBySelf = true

        val device = Device().launch()
        assertTrue(device.tap("Meetings"))
        assertTrue(device.tap("Retro"))
        assertTrue(device.tap("Option menu"))
        assertTrue(device.tap("Delete"))
        // The confirmation asks again; its Delete removes the meeting.
        assertTrue(device.texts().toString(), device.tap("Delete"))
        assertFalse(device.texts().toString(), device.texts().contains("Retro"))
    }

    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun reminderTapOpensTheMeetingsDetails() {
        val app = RuntimeEnvironment.getApplication()
        signIn(calendar = false)
        val now = System.currentTimeMillis()
        val meeting = ShadowMeetingsViewModel.addInvitation("Budget sync", now + 10 * 60_000, now + 40 * 60_000, "", false)
        val id = MeetingReminderNotificationManager.postBasicNotification(app, meeting.meetingId, meeting.eventId)

        val device = Device()
        app.getActiveStatusBarNotifications()!!.first { it.id == id }.notification.contentIntent.send()
        device.settle()
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Budget sync", "Overview")))
    }

    /** The series answer sheet of a meeting of a series reads light on its dark sheet (the dark theme). */
    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun theSeriesAnswersReadLightInTheDarkTheme() {
        signIn()
        val now = System.currentTimeMillis()
        ShadowMeetingsViewModel.addInvitation("Weekly", now + 10 * 60_000, now + 40 * 60_000, "", true)
        val device = Device().launch()
        assertTrue(device.tap("Meetings"))
        assertTrue(device.tap("Weekly"))
        assertTrue(device.tap("All meetings in the series"))
        // The sheet's Tentative (the row's own is a button of another colour).
        val tentative = device.nodes()
            .filter { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.joinToString() == "Tentative" }
            .map { node -> mutableListOf<androidx.compose.ui.text.TextLayoutResult>().also { node.config[androidx.compose.ui.semantics.SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }.single() }
        assertTrue(android.graphics.Color.luminance(tentative.last().layoutInput.style.color.toArgb()) > 0.5f)
    }

    /** The user is signed in and, unless [calendar] is false, has allowed the device calendar. */
    private fun signIn(calendar: Boolean = true) {
        val app = RuntimeEnvironment.getApplication()
        ShadowCoreFramework.preferences(app).edit().putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        if (calendar) shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR)
    }
}
