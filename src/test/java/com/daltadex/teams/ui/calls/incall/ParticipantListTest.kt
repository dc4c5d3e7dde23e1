/*
 * INCALL-7: in a meeting, the toolbar's participants button opens the participant list, which
 * shows the host and the participants of the meeting as the core holds them; its bar mutes all
 * participants. In the light theme the list draws on a light background.
 */
package com.daltadex.teams.ui.calls.incall

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import android.graphics.Color
import com.daltadex.host.Device
import com.daltadex.teams.appshared.settings.Settings
import com.daltadex.teams.ui.settings.ThemeOptions
import com.daltadex.teams.ui.settings.applyNightMode
import com.daltadex.stubs.ShadowCallViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ParticipantListTest {
    @Test
    fun participantsButtonListsTheMeetingsPeople() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val callId = UUID.randomUUID()
        ShadowCallViewModel.joinMeeting(callId, "2345678901", "Weekly sync", "Ana Host").participants.add("Bo Guest")
        val device = Device()
        InCallActivity.start(app, callId.toString())
        device.settle()

        assertTrue(device.tap("Participants"))
        val texts = device.texts()
        assertTrue(texts.toString(), "Ana Host (host)" in texts && "Bo Guest" in texts)
        assertTrue(device.tap("Mute"))
        assertTrue(device.tap("Mute all"))
        assertTrue(device.texts().toString(), "Bo Guest (muted)" in device.texts())
        assertTrue(ShadowCallViewModel.call(callId).meeting.mutedParticipants.contains("Bo Guest"))
        assertTrue(device.tap("Close"))
        assertTrue(device.texts().toString(), "Bo Guest (muted)" !in device.texts())
    }

    @Test
    fun inTheLightThemeTheListIsLight() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val callId = UUID.randomUUID()
        ShadowCallViewModel.joinMeeting(callId, "2345678901", "Weekly sync", "Ana Host")
        // The device first: it forgets earlier tests' activities, which a theme change would recreate.
        val device = Device()
        // The stored settings load first (the app then applies their theme), so the theme chosen is kept.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        GlobalContext.get().get<Settings>().appThemeName = ThemeOptions.LIGHT_MODE.themeName
        applyNightMode(app, ThemeOptions.LIGHT_MODE.themeName)
        InCallActivity.start(app, callId.toString())
        device.settle()

        assertTrue(device.tap("Participants"))
        val background = device.roots().last().context.obtainStyledAttributes(intArrayOf(android.R.attr.colorBackground))
        assertTrue(Color.luminance(background.getColor(0, 0)) > 0.5f)
        background.recycle()
        // The next test's app goes back to the dark theme: a screen still open here would be recreated then.
        device.current?.finish()
        device.settle()
    }
}
