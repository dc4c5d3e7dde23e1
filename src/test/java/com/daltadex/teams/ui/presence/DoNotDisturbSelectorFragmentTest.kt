/*
 * SET-8: the do-not-disturb selector shows the user's presence and the core's periods; picking a
 * period turns do not disturb on, and Clear turns it off again.
 */
package com.daltadex.teams.ui.presence

import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.ui.presence.donotdisturb.DoNotDisturbSelectorFragment
import com.daltadex.teams.ui.settings.SettingsScreen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DoNotDisturbSelectorFragmentTest {
    @Test
    fun periodTurnsDoNotDisturbOnAndClearTurnsItOff() {
        val screen = SettingsScreen(TeamsActivity::class.java, DoNotDisturbSelectorFragment())
        val texts = screen.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Active", "30 minutes", "1 hour", "Custom", "Clear")))
        assertFalse("Off" in texts)

        screen.tap("1 hour")
        assertTrue(screen.texts().toString(), "Do not disturb" in screen.texts())

        screen.tap("Clear")
        assertTrue(screen.texts().toString(), "Active" in screen.texts())
    }
}
