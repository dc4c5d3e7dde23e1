/*
 * SET-5 smart audio: the drawer's audio row opens the audio settings (under their top bar), whose smart audio row opens
 * the smart audio settings with the choices the core offers; picking speech enhancement and the
 * received audio's noise removal reaches the core. Turning the microphone's smart audio off hides
 * its choices and keeps the user's switch; turning it on again also turns the core's background
 * noise removal on.
 */
package com.daltadex.teams.ui.settings

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.daltadex.host.Device
import com.daltadex.scf.commonhead.models.ReceivingNoiseRemovalType
import com.daltadex.scf.commonhead.models.SpeechEnhancementType
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowMobileSettingsViewModel
import com.daltadex.teams.R
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.settings.Settings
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
class SmartAudioSettingsTest {
    @Test
    @Config(qualifiers = "h1000dp")
    fun audioRowOpensSmartAudioAndChoicesReachTheCore() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        val device = Device().launch()
        device.current!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        device.settle()

        assertTrue(device.tap("Audio"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Audio settings", "Answer calls on the speaker")))
        assertTrue(device.tap("Smart audio"))
        val texts = device.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Your microphone", "Speech enhancement", "Audio you receive", "Remove noise")))

        assertTrue(device.tap("Speech enhancement"))
        assertTrue(device.tap("Remove noise"))
        val settings: MobileSettingsViewModel = GlobalContext.get().get()
        assertEquals(SpeechEnhancementType.SpeechEnhancement, settings.speechEnhancementOptions.single { it.isSelected }.type)
        assertEquals(ReceivingNoiseRemovalType.NoiseRemoval, settings.receivingNoiseRemovalOptions.single { it.isSelected }.type)

        assertTrue(device.tap("Smart audio for your microphone,Switch,On"))
        assertFalse(device.texts().toString(), device.texts().contains("Speech enhancement"))
        assertFalse(GlobalContext.get().get<Settings>().isSpeechEnhanceMentEnabledByUser)
        assertTrue(device.tap("Smart audio for your microphone,Switch,Off"))
        assertTrue(device.texts().contains("Speech enhancement"))
        assertTrue(GlobalContext.get().get<Settings>().isSpeechEnhanceMentEnabledByUser)
        assertTrue(ShadowMobileSettingsViewModel.backgroundNoiseRemoved())
    }
}
