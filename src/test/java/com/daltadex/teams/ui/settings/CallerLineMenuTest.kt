/*
 * SET-5 caller line, its error path: a line the service took away while the menu was open is
 * refused; the menu shows the error banner and lists the lines the account has now, and the
 * banner's close icon dismisses it.
 */
package com.daltadex.teams.ui.settings

import android.os.Bundle
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowDualPersonaViewModel
import com.daltadex.stubs.ShadowMultiLineMenuViewModel
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CallerLineMenuTest {
    @Test
    fun refusedLineShowsTheErrorBanner() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        ShadowMultiLineMenuViewModel.useLines("+1 555 0100", "+1 555 0101")
        ShadowDualPersonaViewModel.useFeatures(false)
        val device = Device().launch()
        TeamsActivity.startTeamsActivity(RuntimeEnvironment.getApplication(), R.id.nav_calls, Bundle(), "test")
        device.settle()
        assertTrue(device.tap("Dial pad"))
        assertTrue(device.tap("+1 555 0100"))

        ShadowMultiLineMenuViewModel.useLines("+1 555 0100")
        assertTrue(device.tap("+1 555 0101"))
        var texts = device.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("The line could not be set", "Select the line for outgoing calls")))
        assertFalse(texts.toString(), "+1 555 0101" in texts)

        assertTrue(device.tap("Close"))
        texts = device.texts()
        assertFalse(texts.toString(), "The line could not be set" in texts)
    }
}
