/*
 * SET-2: the About screen lists the core's links; a link opens its page in the browser, and the
 * emergency-calling link shows the disclaimer, whose answer goes back to the core.
 */
package com.daltadex.teams.ui.settings

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.ui.e911disclaimer.E911DisclaimerViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AboutPreferenceFragmentTest {
    @Test
    fun linksOpenTheirPagesAndTheDisclaimerTakesAnAnswer() {
        // The fragment is hosted inside a TeamsActivity by SettingsScreen, and the taps below find
        // its rows by their visible titles.
        val screen = SettingsScreen(TeamsActivity::class.java, AboutPreferenceFragment())
        // The texts on screen are passed as the failure message, so a missing title shows what was
        // listed instead.
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Privacy statement", "Terms of service", "Emergency calling")))

        screen.tap("Privacy statement")
        // nextStartedActivity gives the next activity start the shadow application recorded, which
        // here is the one the privacy tap caused; it can be null, so the checks below fail rather
        // than crash.
        val opened = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertEquals("https://www.daltadex.com/privacy", opened?.dataString)

        screen.tap("Emergency calling")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Pending work runs here, so the answer has reached the core before it is read back.
        screen.settle()
        // A new E911DisclaimerViewModel over the instance Koin holds reads the state back, so the
        // check rests on what the core kept rather than on the dialog.
        val disclaimer = E911DisclaimerViewModel(GlobalContext.get().get())
        assertTrue(disclaimer.e911DisclaimerInfo.accepted)
    }
}
