/*
 * CALLS-7: the hunt group screen, hosted in a plain activity (the settings drawer that opens it is
 * not in the build yet). Its switch logs the user in and out of the hunt group through the core,
 * and the state the core keeps is what the screen shows when it opens again.
 */
package com.daltadex.teams.ui.calls

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.materialswitch.MaterialSwitch
import com.daltadex.teams.R
import com.daltadex.teams.ui.calls.huntgroup.HuntGroupFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class HuntGroupTest {

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_Teams)
            super.onCreate(savedInstanceState)
        }
    }

    private fun openScreen(): MaterialSwitch {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, HuntGroupFragment())
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.findViewById(R.id.hunt_group_state_toggle)
    }

    @Test
    fun switchLogsInAndOutAndTheScreenShowsTheKeptState() {
        val toggle = openScreen()
        assertEquals("Hunt group login", toggle.text)
        assertFalse(toggle.isChecked)

        toggle.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(toggle.isChecked)

        assertTrue(openScreen().isChecked)

        val again = openScreen()
        again.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(again.isChecked)
    }
}
