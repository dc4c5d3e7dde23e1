/*
 * INCALL-4: the in-call toolbar's speech enhancement button opens the picker of the call's speech
 * enhancement; choosing noise removal makes it the call's choice in the core, closes the picker,
 * and the button says so.
 */
package com.daltadex.teams.ui.calls.incall

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.daltadex.host.Device
import com.daltadex.scf.commonhead.models.SmartAudioItemType
import com.daltadex.stubs.ShadowSmartAudioViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class SpeechEnhancementTest {
    @Test
    fun choosingNoiseRemovalAppliesItToTheCall() {
        val callId = UUID.randomUUID()
        val device = Device()
        InCallActivity.start(ApplicationProvider.getApplicationContext<Application>(), callId.toString())
        device.settle()
        assertTrue(device.tap("Speech enhancement, Off"))
        assertTrue(device.tap("Noise removal,"))
        assertEquals(SmartAudioItemType.NoiseRemoval, ShadowSmartAudioViewModel.choice(callId))
        assertTrue(device.tap("Speech enhancement, Noise removal"))
        assertTrue(device.tap("Off,"))
        assertEquals(SmartAudioItemType.None, ShadowSmartAudioViewModel.choice(callId))
    }
}
