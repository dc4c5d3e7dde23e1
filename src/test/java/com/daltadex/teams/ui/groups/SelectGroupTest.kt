/*
 * PEOPLE-5: the section picker moves a conversation to one of the user's space sections, or to a
 * section made for it from the picker. The test opens its destination of the main graph (the
 * space list's Move to a section opens it too).
 */
package com.daltadex.teams.ui.groups

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowSpaceGroupsViewModel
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

@RunWith(RobolectricTestRunner::class)
class SelectGroupTest {
    @Before
    fun signIn() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
    }

    private fun openPicker(device: Device) {
        NavUtils.getTeamsDefaultNavController(device.current as FragmentActivity)
            .navigate(R.id.selectGroupFragment, bundleOf("conversationId" to UUID.randomUUID()))
        device.settle()
        assertTrue(device.texts().toString(), device.texts().contains("Move to a section"))
    }

    @Test
    fun moveSpacesToANewSectionAndToAnExistingOne() {
        val device = Device().launch()
        openPicker(device)
        assertTrue(device.tap("Add a section"))
        assertTrue(device.texts().toString(), device.texts().contains("New section"))
        assertTrue(device.type("Work"))
        assertTrue(device.tap("Create"))
        assertFalse(device.texts().contains("Move to a section"))

        // Another space: the new section is offered; Move waits until a section is chosen.
        openPicker(device)
        assertTrue(device.texts().toString(), device.texts().contains("Work"))
        device.tap("Move")
        assertTrue(device.texts().contains("Move to a section"))
        assertTrue(device.tap("Work"))
        assertTrue(device.tap("Move"))
        assertFalse(device.texts().toString(), device.texts().contains("Move to a section"))
    }

    @Test
    fun moveStaysOffAfterTheScreenTurns() {
        val device = Device().launch()
        openPicker(device)
        device.rotate()
        device.tap("Move")
        assertTrue(device.texts().toString(), device.texts().contains("Move to a section"))
    }
}
