/*
 * PEOPLE-5: the space sections screen, hosted in a plain activity (no route of the main activity
 * opens it yet). Sections the user creates through the create-section screen show in the list. The
 * screen is opened afresh before each check: a changed lazy list is laid out only when a frame is
 * drawn, and Robolectric draws none. A new section takes the spaces the user finds and picks.
 */
package com.daltadex.teams.ui.groups

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowConversationInfoViewModel
import com.daltadex.stubs.ShadowSpaceGroupsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpaceGroupsManagementTest {

    /** A plain activity that shows the sections screen. */
    class HostActivity : FragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, SpaceGroupsManagementFragment())
                    .commitNow()
            }
        }
    }

    /** Opens the sections screen afresh, as leaving and coming back to it would. */
    private fun reopen(activity: FragmentActivity, device: Device) {
        activity.supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, SpaceGroupsManagementFragment())
            .commitNow()
        device.settle()
    }

    @Test
    fun createdSectionsShowInTheList() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.startActivity(Intent(app, HostActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        val device = Device()
        device.settle()
        val activity = device.current as FragmentActivity
        assertTrue(device.texts().toString(), device.texts().contains("Edit sections"))
        assertFalse(device.texts().contains("Work"))

        for (name in listOf("Work", "Family")) {
            CreateSectionAndAddSpacesFragment.createNewSectionAndSelectSpacesDialogInstance(true)
                .show(activity.supportFragmentManager, "create")
            device.settle()
            assertTrue(device.tap("Section name"))
            assertTrue(device.type(name))
            assertTrue(device.tap("Create"))
        }
        reopen(activity, device)
        val texts = device.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Work", "Family")))
    }

    @Test
    fun newSectionTakesTheSpacesPicked() {
        val grace = ShadowConversationInfoViewModel.oneToOne("Grace")
        ShadowConversationInfoViewModel.oneToOne("Alan")
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.startActivity(Intent(app, HostActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        val device = Device()
        device.settle()
        CreateSectionAndAddSpacesFragment.createNewSectionAndSelectSpacesDialogInstance(true)
            .show((device.current as FragmentActivity).supportFragmentManager, "create")
        device.settle()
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
