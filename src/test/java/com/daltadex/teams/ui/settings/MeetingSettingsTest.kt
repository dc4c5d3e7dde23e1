/*
 * SET-6: the drawer's meetings row opens the meeting join options beside the list; an audio
 * connection and the mute-my-audio switch picked there are saved in the core.
 */
package com.daltadex.teams.ui.settings

import android.widget.CompoundButton
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.daltadex.host.Device
import com.daltadex.scf.commonhead.models.AudioConnectionType
import com.daltadex.scf.commonhead.models.MeetingPreferenceItemType
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.teams.R
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        device.current!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        device.settle()

        assertTrue(device.tap("Meeting options"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Use app for audio", "Call in", "Mute my audio")))
        val settings: MobileSettingsViewModel = GlobalContext.get().get()
        assertTrue(device.tap("Call in"))
        assertEquals(AudioConnectionType.CallIn, settings.audioConnectionOptions.selected)

        fun muted() = settings.meetingPreferenceTabs.single().sections.single { it.itemType == MeetingPreferenceItemType.MuteInternetOrPhoneAudio }.selected
        assertFalse(muted())
        device.current!!.findViewById<CompoundButton>(R.id.mute_internet_audio_toggle).performClick()
        device.settle()
        assertTrue(muted())
    }
}
