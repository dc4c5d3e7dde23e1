/*
 * PEOPLE-12: the reminders list shows the user's reminders on messages under the core's headers,
 * overdue before pending, soonest first; a reminder opens its conversation, and Back returns to the
 * list. No screen of the build opens the list (the spaces list and its filters are not in the first
 * commit), so the test opens its destination of the main graph.
 */
package com.daltadex.teams.ui.filters

import androidx.fragment.app.FragmentActivity
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowRemindersListViewModel
import com.daltadex.teams.R
import com.daltadex.teams.util.NavUtils
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RemindersListTest {
    @Before
    fun signIn() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
    }

    @Test
    fun remindersUnderTheirHeadersOpenTheirConversation() {
        val hour = 3_600_000L
        val now = System.currentTimeMillis()
        ShadowRemindersListViewModel.addReminder(UUID.randomUUID(), UUID.randomUUID(), "Send the slides", "Design", now + 2 * hour)
        ShadowRemindersListViewModel.addReminder(UUID.randomUUID(), UUID.randomUUID(), "Book the room", "Office", now - hour)
        ShadowRemindersListViewModel.addReminder(UUID.randomUUID(), UUID.randomUUID(), "Call Grace", "Sales", now + hour)

        val device = Device().launch()
        NavUtils.getTeamsDefaultNavController(device.current as FragmentActivity).navigate(R.id.remindersListFragment)
        device.settle()
        val rows = device.texts().filter { it in listOf("Overdue", "Pending", "Send the slides", "Book the room", "Call Grace") }
        assertEquals(listOf("Overdue", "Book the room", "Pending", "Call Grace", "Send the slides"), rows)

        assertTrue(device.tap("Call Grace"))
        assertFalse(device.texts().toString(), device.texts().contains("Reminders"))
        assertEquals(R.id.messageFragment, NavUtils.getTeamsDefaultNavController(device.current as FragmentActivity).currentDestination?.id)
        device.back()
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Reminders", "Call Grace")))
    }
}
