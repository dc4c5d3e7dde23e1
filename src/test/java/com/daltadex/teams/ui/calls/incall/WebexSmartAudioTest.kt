/*
 * INCALL-4, the second speech enhancement picker (nothing in the app opens it; it is a destination
 * of the in-call navigation graph): it lists the core's speech enhancement options, a pick reaches
 * the settings, and its toolbar's button closes it.
 */
package com.daltadex.teams.ui.calls.incall

import android.app.Application
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.daltadex.host.Device
import com.daltadex.scf.commonhead.models.SpeechEnhancementType
import com.daltadex.teams.R
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class WebexSmartAudioTest {
    @Test
    fun pickReachesTheSettingsAndCloseLeaves() {
        val device = Device()
        InCallActivity.start(ApplicationProvider.getApplicationContext<Application>(), UUID.randomUUID().toString())
        device.settle()
        val host = (device.current as InCallActivity).supportFragmentManager
            .findFragmentById(R.id.incall_fragment_container) as NavHostFragment
        host.navController.navigate(R.id.webexSmartAudioFragment)
        device.settle()
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Noise removal", "Make your voice clearer")))

        assertTrue(device.tap("Make your voice clearer"))
        val settings: MobileSettingsViewModel = GlobalContext.get().get()
        assertEquals(SpeechEnhancementType.SpeechEnhancement, settings.speechEnhancementOptions.single { it.isSelected }.type)

        assertTrue(device.tap("Close"))
        assertFalse(device.texts().contains("Make your voice clearer"))
    }
}
