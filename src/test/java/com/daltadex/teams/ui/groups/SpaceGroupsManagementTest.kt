/*
 * PEOPLE-5: the space sections screen, at its place in the main graph (no screen of the first
 * commit opens it: the space list is not in it). Sections the user creates through its create
 * button show in the list when the screen comes back; a new section takes the spaces the user
 * finds and picks.
 */
package com.daltadex.teams.ui.groups

import androidx.fragment.app.FragmentActivity
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowConversationInfoViewModel
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowSpaceGroupsViewModel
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
class SpaceGroupsManagementTest {
    @Before
    fun signIn() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
    }

    private fun openSections(): Device {
        val device = Device().launch()
        NavUtils.getTeamsDefaultNavController(device.current as FragmentActivity).navigate(R.id.spaceGroupsManagementFragment)
        device.settle()
        assertTrue(device.texts().toString(), device.texts().contains("Edit sections"))
        return device
    }

    @Test
    fun createdSectionsShowInTheList() {
        val device = openSections()
        assertFalse(device.texts().contains("Work"))
        for (name in listOf("Work", "Family")) {
            assertTrue(device.tap("Create section"))
            assertTrue(device.tap("Section name"))
            assertTrue(device.type(name))
            assertTrue(device.tap("Create"))
        }
        val texts = device.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Edit sections", "Work", "Family")))
    }

    @Test
    fun newSectionTakesTheSpacesPicked() {
        val grace = ShadowConversationInfoViewModel.oneToOne("Grace")
        ShadowConversationInfoViewModel.oneToOne("Alan")
        val device = openSections()
        assertTrue(device.tap("Create section"))
        assertTrue(device.tap("Section name"))
        assertTrue(device.type("Friends"))
        assertTrue(device.tap("Add spaces"))
        assertTrue(device.type("gra"))
        assertFalse(device.texts().contains("Alan"))
        assertTrue(device.tap("Grace"))
        assertTrue(device.tap("Create"))
        assertEquals("Friends", ShadowSpaceGroupsViewModel.sectionOf(grace))
    }
}
