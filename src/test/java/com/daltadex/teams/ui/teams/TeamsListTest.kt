/*
 * The Teams tab's team list: the user's teams, a tap opening the team's screen; with none, the
 * list's empty view; an archived team is only under Archived teams, and comes back once unarchived;
 * a listed name of the setting teams.archived is that team, archived.
 */
package com.daltadex.teams.ui.teams

import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowTeamsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The sign-in below runs before each test, so each launch starts with a signed-in email in the
 * stub core's preferences.
 */
@RunWith(RobolectricTestRunner::class)
class TeamsListTest {
    @Before
    fun signIn() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
    }

    @Test
    fun teamsListedAndATapOpensTheTeam() {
        // The third argument false lists the team. The archived test passes true, and its team
        // stays off the main list.
        ShadowTeamsViewModel.addTeam("Design", "", false)
        ShadowTeamsViewModel.addTeam("Sales", "", false)
        val device = Device().launch()
        assertTrue(device.tap("Teams"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Design", "Sales")))

        assertTrue(device.tap("Design"))
        // The team screen shows the team's name and its General space. Sales is absent, so the
        // list was left.
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Design", "General")))
        assertFalse(device.texts().contains("Sales"))
    }

    @Test
    fun noTeamsShowsTheEmptyView() {
        val device = Device().launch()
        assertTrue(device.tap("Teams"))
        // With no teams added, the list shows its empty view.
        assertTrue(device.texts().toString(), device.texts().contains("No teams yet"))
    }

    @Test
    fun unarchivedTeamComesBackToTheList() {
        ShadowTeamsViewModel.addTeam("Old guard", "", true)
        val device = Device().launch()
        assertTrue(device.tap("Teams"))
        // The archived team is absent from the main list. It is reached through More options, then
        // Archived teams.
        assertFalse(device.texts().contains("Old guard"))
        assertTrue(device.tap("More options"))
        assertTrue(device.tap("Archived teams"))
        assertTrue(device.tap("Old guard"))
        assertTrue(device.tap("Unarchive"))
        // Back after Unarchive returns to the list, which now shows the team.
        device.back()
        assertTrue(device.texts().toString(), device.texts().contains("Old guard"))
    }

    @Test
    fun anArchivedNameArchivesThatTeamOfTheList() {
        // Both properties are set before launch, so teams.list names the teams and teams.archived
        // archives Sales. The finally block clears them for later tests.
        System.setProperty("teams.list", "Design,Sales")
        System.setProperty("teams.archived", "Sales")
        try {
            val device = Device().launch()
            assertTrue(device.tap("Teams"))
            assertFalse(device.texts().toString(), device.texts().contains("Sales"))
            assertTrue(device.tap("More options"))
            assertTrue(device.tap("Archived teams"))
            assertTrue(device.tap("Sales"))
            assertTrue(device.tap("Unarchive"))
            // After unarchiving its only team, the archived list shows its empty message.
            assertTrue(device.texts().toString(), "You have no archived teams" in device.texts())
            device.back()
            // Sales is listed exactly once, so unarchiving does not add a second row.
            assertEquals(device.texts().toString(), 1, device.texts().count { it == "Sales" })
        } finally {
            System.clearProperty("teams.list")
            System.clearProperty("teams.archived")
        }
    }
}
