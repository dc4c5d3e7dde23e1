/*
 * The invite screen (PEOPLE-12's invitee rows): the user adds a guest by email, takes a room device
 * off the list by tapping it, and sends the invitations, which closes the screen. A name that is
 * none of the user's contacts is not added; a part of a room device's name near the user adds it. No screen of the build opens it, so the test opens its
 * destination of the main graph.
 */
package com.daltadex.teams.ui.people

import androidx.fragment.app.FragmentActivity
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowInvitePeopleViewModel
import com.daltadex.teams.R
import com.daltadex.teams.util.NavUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InvitePeopleTest {
    @Before
    fun signIn() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
    }

    @Test
    fun inviteAGuestByEmail() {
        ShadowInvitePeopleViewModel.addRoomDevice("Board Room")
        val device = Device().launch()
        NavUtils.getTeamsDefaultNavController(device.current as FragmentActivity).navigate(R.id.invitePeopleFragment)
        device.settle()
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Invite people", "Devices", "Board Room")))

        assertTrue(device.type("grace@example.com"))
        assertTrue(device.tap("Add"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("grace@example.com", "Guest")))
        assertTrue(device.type("Nobody"))
        assertTrue(device.tap("Add"))
        assertFalse(device.texts().contains("Nobody"))

        assertTrue(device.tap("Board Room"))
        assertFalse(device.texts().toString(), device.texts().contains("Board Room"))
        assertTrue(device.tap("Invite"))
        assertFalse(device.texts().contains("Invite people"))
        assertEquals(listOf("grace@example.com"), ShadowInvitePeopleViewModel.sent())
    }

    @Test
    fun inviteFindsTheNearbyRoomDevice() {
        System.setProperty("device.nearby", "Board Room")
        try {
            val device = Device().launch()
            NavUtils.getTeamsDefaultNavController(device.current as FragmentActivity).navigate(R.id.invitePeopleFragment)
            device.settle()
            assertFalse(device.texts().contains("Board Room"))
            assertTrue(device.type("Board"))
            assertTrue(device.tap("Add"))
            assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Devices", "Board Room")))
            assertTrue(device.tap("Invite"))
            assertEquals(listOf("Board Room"), ShadowInvitePeopleViewModel.sent())
        } finally {
            System.clearProperty("device.nearby")
        }
    }
}
