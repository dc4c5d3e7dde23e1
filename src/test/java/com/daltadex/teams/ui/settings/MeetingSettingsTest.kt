/*
 * SET-6: the drawer's meetings row opens the meeting join options (under their top bar) beside the list; an audio
 * connection, the mute-my-audio switch and the choices of a radio group (video on joining, moving
 * meetings) picked there are saved in the core and shown again when the user comes back. Call me
 * with no number set opens the call-me settings, whose number the option then shows and keeps.
 * A meeting started with Mute my audio on joins muted.
 */
package com.daltadex.teams.ui.settings

import android.widget.RadioButton
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.daltadex.host.Device
import com.daltadex.scf.commonhead.models.AudioConnectionType
import com.daltadex.scf.commonhead.models.AudioVideoJoinOptionType
import com.daltadex.scf.commonhead.models.MeetingPreferenceItemType
import com.daltadex.scf.commonhead.models.MoveMeetingOptionType
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.teams.R
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class MeetingSettingsTest {
    @Test
    @Config(qualifiers = "h1000dp")
    fun joinOptionsPickedAreSaved() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        val device = Device().launch()
        fun openMeetingOptions() {
            device.current!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
            device.settle()
            assertTrue(device.tap("Meeting options"))
        }
        openMeetingOptions()
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Use app for audio", "Call in", "Mute my audio")))
        assertEquals(device.texts().toString(), 2, device.texts().count { it == "Meetings" }) // the tab's and the page's top bar
        val settings: MobileSettingsViewModel = GlobalContext.get().get()
        assertTrue(device.tap("Call in"))
        assertEquals(AudioConnectionType.CallIn, settings.audioConnectionOptions.selected)

        fun muted() = settings.meetingPreferenceTabs.single().sections.single { it.itemType == MeetingPreferenceItemType.MuteInternetOrPhoneAudio }.selected
        assertFalse(muted())
        val muteSwitch = device.current!!.findViewById<SwitchCompat>(R.id.mute_internet_audio_toggle)
        assertNotNull(muteSwitch.thumbDrawable) // the switch draws
        muteSwitch.performClick()
        device.settle()
        assertTrue(muted())

        assertTrue(device.tap("Always"))
        assertEquals(MoveMeetingOptionType.MoveMeetingOn, settings.moveMeetingOptions.single { it.isSelected }.type)
        assertTrue(device.tap("Use my last settings"))
        assertTrue(settings.getAudioVideoJoinOptions().single { it.type == AudioVideoJoinOptionType.UseLastOption }.selected)

        device.back()
        openMeetingOptions()
        fun checked(id: Int) = device.current!!.findViewById<RadioButton>(id).isChecked
        assertTrue(checked(R.id.move_meeting_on_option) && !checked(R.id.choose_everytime_option))
        assertTrue(checked(R.id.use_last_option) && !checked(R.id.use_defualt_option))
        assertTrue(checked(R.id.radioCallIn) && !checked(R.id.radioComputerAudio))
    }

    /** A meeting the user starts joins as the join options say: with Mute my audio on, muted. */
    @Test
    @Config(qualifiers = "h1000dp")
    fun aMeetingStartedWithMuteMyAudioOnStartsMuted() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        val device = Device().launch()
        device.current!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        device.settle()
        assertTrue(device.tap("Meeting options"))
        device.current!!.findViewById<SwitchCompat>(R.id.mute_internet_audio_toggle).performClick()
        device.settle()
        device.back()
        assertTrue(device.tap("Meetings"))
        assertTrue(device.tap("Start a meeting"))
        assertTrue(device.texts().toString(), "Muted" in device.texts())
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun callMeAsksForTheNumberFirst() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        val device = Device().launch()
        device.current!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        device.settle()
        assertTrue(device.tap("Meeting options"))
        assertTrue(device.tap("Call me"))
        assertTrue(device.tap("Country code") && device.type("+1"))
        assertTrue(device.tap("Phone number") && device.type("555 0100"))
        assertTrue(device.tap("Save"))

        val callMe = device.current!!.findViewById<RadioButton>(R.id.radioCallMe)
        assertEquals("Call me\n+1 5550100", callMe.text.toString())
        callMe.performClick()
        device.settle()
        val settings: MobileSettingsViewModel = GlobalContext.get().get()
        assertEquals(AudioConnectionType.CallMe, settings.audioConnectionOptions.selected)
        // The settings button beside the choice is found by its description.
        assertTrue(device.tap("Call me settings"))
    }
}
