/*
 * PEOPLE-4: a team's screen lists its spaces and its members. The test opens its destination of
 * the main graph with a team the stand-in core holds (the Teams tab's list opens it too). The user makes a space in their own team; in a team
 * they joined they join an open space, and only a moderator manages members. The info button shows
 * the team's details; a moderator adds a contact and a guest through the add-member picker.
 */
package com.daltadex.teams.ui.teams

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.daltadex.host.Device
import com.daltadex.scf.commonhead.models.CustomContact
import com.daltadex.scf.commonhead.viewmodels.IContactGroupViewModel
import com.daltadex.scf.commonhead.viewmodels.ICustomContactViewModel
import org.koin.core.context.GlobalContext
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowTeamViewModel
import com.daltadex.teams.R
import com.daltadex.teams.util.NavUtils
import java.util.UUID
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The sign-in below runs before each test, so every launch starts with a signed-in email in the
 * stub core's preferences.
 */
@RunWith(RobolectricTestRunner::class)
class TeamPagerTest {
    @Before
    fun signIn() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
    }

    /**
     * Goes straight to the team screen's destination in the main graph, passing the team's UUID as
     * a string under teamId. It then settles, so the screen is drawn before the first check.
     */
    private fun openTeam(teamId: UUID): Device {
        val device = Device().launch()
        NavUtils.getTeamsDefaultNavController(device.current as FragmentActivity)
            .navigate(R.id.teamPagerFragment, bundleOf("teamId" to teamId.toString()))
        device.settle()
        return device
    }

    @Test
    fun makeASpaceInOwnTeamAndSeeItsModerator() {
        // createTeam makes a team the user owns. Its screen shows the name, the description and a
        // General space.
        val device = openTeam(ShadowTeamViewModel.createTeam("Design", "Our design work"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Design", "Our design work", "General")))

        assertTrue(device.tap("Create a space"))
        assertTrue(device.texts().toString(), device.texts().contains("Create a team space"))
        assertTrue(device.type("Sketches"))
        assertTrue(device.tap("Create"))
        // The new space appears under Your spaces, and the Other spaces heading still shows.
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Other spaces", "Your spaces", "Sketches")))

        assertTrue(device.tap("Members"))
        // The creator counts as 1 moderator but not as a team member, so the member count is 0.
        // The "(you)" suffix marks the user's own row.
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("1 moderator", "0 team members", "No team members yet")))
        assertTrue(device.texts().toString(), device.texts().any { it.endsWith("(you)") })
    }

    @Test
    fun joinAnOpenSpaceOfAJoinedTeam() {
        // joinTeam makes a team the user joined, with Grace in it. The added space Leads is
        // counted in "1 other to join".
        val teamId = ShadowTeamViewModel.joinTeam("Sales", "Grace")
        ShadowTeamViewModel.addSpace(teamId, "Leads", false)
        val device = openTeam(teamId)
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("1 other to join", "Leads")))

        assertTrue(device.tap("Leads"))
        assertTrue(device.texts().toString(), device.texts().contains("Join Leads to see its messages."))
        // After joining, Leads moves to Your spaces and the count line goes away.
        assertTrue(device.tap("Join"))
        assertTrue(device.texts().toString(), device.texts().contains("Your spaces"))
        assertFalse(device.texts().contains("1 other to join"))

        // A member who moderates nothing has no add-member button, and tapping a member does nothing.
        assertTrue(device.tap("Members"))
        // Grace counts as the 1 team member.
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Grace", "1 team member")))
        assertFalse(device.texts().contains("Add team members"))
        // The tap's result is not checked, because tapping may do nothing. What matters is that no
        // Remove from team choice appears.
        device.tap("Grace")
        assertFalse(device.texts().contains("Remove from team"))
    }

    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun teamDetailsAndAddingAContactAndAGuest() {
        val device = openTeam(ShadowTeamViewModel.createTeam("Design", "Our design work"))
        val koin = GlobalContext.get()
        // The contact is added through the Koin view models after the team opens, so the picker's
        // search can find Grace Hopper.
        koin.get<IContactGroupViewModel>().addGroup("Team")
        koin.get<ICustomContactViewModel>().createCustomContact(CustomContact().apply { displayName = "Grace Hopper" }, null)

        assertTrue(device.tap("Team details"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Design", "Our design work", "1 moderator", "0 team members")))
        device.back()

        assertTrue(device.tap("Members"))
        assertTrue(device.tap("Add team members"))
        // The lowercase "gra" finds Grace Hopper.
        assertTrue(device.type("gra"))
        assertTrue(device.texts().toString(), device.tap("Grace Hopper"))
        // An email that matches no contact is offered as a guest row.
        assertTrue(device.type("lin@example.com"))
        assertTrue(device.texts().toString(), device.tap("Add lin@example.com as a guest"))
        // Both picks are listed before Add. After Add, the Members tab counts 2 team members.
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Grace Hopper", "lin@example.com")))
        assertTrue(device.tap("Add"))

        assertTrue(device.tap("Members"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("2 team members", "Grace Hopper", "lin@example.com")))
    }
}
