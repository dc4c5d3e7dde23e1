/*
 * SET-7: the force-crash list shows its four options, and tapping the Kotlin crash throws, as a
 * crash on the main thread would.
 */
package com.daltadex.teams.ui.settings.developeroptions

import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.ui.settings.SettingsScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForceCrashOptionsListFragmentTest {
    @Test
    fun kotlinCrashOptionThrows() {
        val screen = SettingsScreen(TeamsActivity::class.java, ForceCrashOptionsListFragment())
        assertTrue(screen.texts().toString(), screen.texts().containsAll(
            listOf("Force crash", "Force Kotlin crash", "Force native crash", "Force Kotlin ANR", "Force native ANR")))

        val crash = assertThrows(RuntimeException::class.java) { screen.tap("Force Kotlin crash") }
        assertEquals("crash time", crash.message)
    }
}
