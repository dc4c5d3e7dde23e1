/*
 * The Teams tab's team list: the user's teams, a tap opening the team's screen; with none, the
 * list's empty view; an archived team is only under Archived teams, and comes back once unarchived.
 */
package com.daltadex.teams.ui.teams

import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowTeamsViewModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TeamsListTest {
    @Before
    fun signIn() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
    }

    @Test
    fun teamsListedAndATapOpensTheTeam() {
        ShadowTeamsViewModel.addTeam("Design", "", false)
        ShadowTeamsViewModel.addTeam("Sales", "", false)
        val device = Device().launch()
        assertTrue(device.tap("Teams"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Design", "Sales")))

        assertTrue(device.tap("Design"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Design", "General")))
        assertFalse(device.texts().contains("Sales"))
    }

    @Test
    fun noTeamsShowsTheEmptyView() {
        val device = Device().launch()
        assertTrue(device.tap("Teams"))
        assertTrue(device.texts().toString(), device.texts().contains("No teams yet"))
    }

    @Test
    fun unarchivedTeamComesBackToTheList() {
        ShadowTeamsViewModel.addTeam("Old guard", "", true)
        val device = Device().launch()
        assertTrue(device.tap("Teams"))
        assertFalse(device.texts().contains("Old guard"))
        assertTrue(device.tap("More options"))
        assertTrue(device.tap("Archived teams"))
        assertTrue(device.tap("Old guard"))
        assertTrue(device.tap("Unarchive"))
        device.back()
        assertTrue(device.texts().toString(), device.texts().contains("Old guard"))
    }
}
