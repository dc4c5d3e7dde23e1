/*
 * SET-3: the archived teams page, opened through the main graph's global action, lists only the
 * archived teams; a tapped team is unarchived after its dialog's Unarchive and leaves the list.
 */
package com.daltadex.teams.ui.settings

import androidx.fragment.app.FragmentActivity
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowTeamsViewModel
import com.daltadex.teams.MainNavDirections
import com.daltadex.teams.util.NavUtils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ArchivedTeamsTest {
    @Test
    fun unarchivedTeamLeavesTheList() {
        // commit writes the signed-in email at once, so it is stored before Device launches the
        // app.
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        // The third argument is true only for Design guild, so exactly one of the two teams
        // belongs on the archived page.
        ShadowTeamsViewModel.addTeam("Design guild", "#FF8800", true)
        ShadowTeamsViewModel.addTeam("Ops crew", "#00897B", false)
        val device = Device().launch()
        // The global action reaches the page from whatever destination is current, so no drawer
        // taps are needed.
        NavUtils.getTeamsDefaultNavController(device.current as FragmentActivity).navigate(MainNavDirections.actionGlobalArchivedTeamsFragment())
        device.settle()
        assertTrue(device.texts().toString(), "Design guild" in device.texts())
        // Ops crew being absent shows the page filters out teams that are not archived.
        assertFalse(device.texts().toString(), "Ops crew" in device.texts())

        // tap is asserted because it returns false when nothing on screen carries the text.
        assertTrue(device.tap("Design guild"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Unarchive team", "Bring Design guild back to your teams?")))
        assertTrue(device.tap("Unarchive"))
        // The empty-list text appears once the only archived team is gone.
        assertTrue(device.texts().toString(), "You have no archived teams" in device.texts())
    }
}
