/*
 * The Messaging tab's space list, its start: the user's spaces newest activity first, a tap opening
 * the conversation; a message received while the list shows moves its space to the top; a space
 * moved to a section made from the list's menu shows under it, whose header marks it read; the bar's
 * search opens the global search in its search-and-join mode, whose space opens its conversation
 * (PEOPLE-3); a contact's one-to-one and received message show the contact's avatar and presence.
 */
package com.daltadex.teams.ui.messages

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.daltadex.scf.commonhead.models.CustomContact
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.scf.commonhead.models.PresenceState
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.scf.commonhead.viewmodels.IContactGroupViewModel
import com.daltadex.scf.commonhead.viewmodels.ICustomContactViewModel
import com.daltadex.scf.commonhead.viewmodels.ISpaceListViewModel
import org.junit.Assert.assertFalse
import org.koin.core.context.GlobalContext
import androidx.fragment.app.FragmentActivity
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowConversationInfoViewModel
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowMessagesList
import com.daltadex.teams.R
import com.daltadex.teams.util.NavUtils
import java.time.Duration
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Every test starts from the two spaces seeded in signIn. It reads the list's order from the
 * indexes of texts on the screen, so a space shown higher has a smaller index.
 */
@RunWith(RobolectricTestRunner::class)
class SpaceListTest {
    /**
     * Runs before each test. It stores the signed-in email, then seeds Grace's one-to-one and the
     * Design crew room, each with one received message.
     */
    @Before
    fun signIn() {
        // The email is written and committed before any test launches the app.
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        ShadowMessagesList.receive(ShadowConversationInfoViewModel.oneToOne("Grace"), "Grace", "lunch at noon?")
        val group = UUID.randomUUID()
        ShadowConversationInfoViewModel.room(group, "Design crew")
        // The 2 ms pause makes Henry's message in Design crew later than Grace's. That makes
        // Design crew the newest activity, so it is expected above Grace.
        Thread.sleep(2)
        ShadowMessagesList.receive(group, "Henry", "sketches are up")
    }

    /**
     * Returns the id of the destination shown by the app's default nav controller, or null if it
     * has none. The cast throws unless the current screen is a FragmentActivity.
     */
    private fun currentDestination(device: Device) =
        NavUtils.getTeamsDefaultNavController(device.current as FragmentActivity).currentDestination?.id

    @Test
    fun spacesNewestFirstAndATapOpensTheConversation() {
        val device = Device().launch()
        val texts = device.texts()
        // indexOf gives -1 for a missing text, so the check passes only when both names show and
        // Design crew comes first. For example, Design crew at 2 and Grace at 5 passes. If Grace
        // is missing, the range is 0 until -1, which is empty, and the check fails.
        assertTrue(texts.toString(), texts.indexOf("Design crew") in 0 until texts.indexOf("Grace"))

        // The tap's result is asserted, so a missing row fails here and not at the destination
        // check.
        assertTrue(device.tap("Grace"))
        assertEquals(R.id.messageFragment, currentDestination(device))
        assertTrue(device.texts().toString(), "lunch at noon?" in device.texts())
        // Back from the conversation must land on the list again.
        device.back()
        assertEquals(R.id.spaceListFragment, currentDestination(device))
    }

    @Test
    fun aMessageReceivedWhileTheListShowsMovesItsSpaceToTheTop() {
        val device = Device().launch()
        // A new message from Grace, later than Henry's, should lift her space above Design crew
        // once settle lets the list redraw.
        ShadowMessagesList.receive(ShadowConversationInfoViewModel.oneToOne("Grace"), "Grace", "running late")
        device.settle()
        val texts = device.texts()
        assertTrue(texts.toString(), texts.indexOf("Grace") in 0 until texts.indexOf("Design crew"))
    }

    @Test
    fun aContactsSpaceAndReceivedMessageShowTheirAvatarWithPresence() {
        // The property is set before launch and cleared in the finally block, so later tests in
        // the same run start without it.
        System.setProperty("contacts.presence", "Henry=Busy")
        try {
            val device = Device().launch()
            val koin = GlobalContext.get()
            // A group is added before the custom contact named Henry is created. That contact is
            // where the row's avatar and Busy presence are expected to come from.
            koin.get<IContactGroupViewModel>().addGroup("Team")
            koin.get<ICustomContactViewModel>().createCustomContact(CustomContact().apply {
                displayName = "Henry"
                phoneNumber = "5550199"
            }, null)
            val message = ShadowMessagesList.receive(ShadowConversationInfoViewModel.oneToOne("Henry"), "Henry", "Got it")
            device.settle()
            // Joins each node's content descriptions into one string. A row passes when one
            // description starts with "Henry Avatar" and also contains Busy.
            val row = device.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString() }
            assertTrue(row.toString(), row.any { it.startsWith("Henry Avatar") && it.contains("Busy") })

            // The message's sender is the contact: the row's avatar has his initials and presence.
            val sender = GlobalContext.get().get<AvatarViewModel>().getContactAvatarByUuid(message.contactId, ImageSize.Small)
            // Idles the main looper so work posted to the main thread runs before sender.value is
            // read.
            shadowOf(Looper.getMainLooper()).idle()
            // Pairing initials with presence checks both in one assert: H comes from Henry.
            assertEquals("H" to PresenceState.Busy, sender.value!!.initials to sender.value!!.presence)
        } finally {
            System.clearProperty("contacts.presence")
        }
    }

    @Test
    fun spaceMovedToASectionShowsUnderItsHeaderWhichMarksItRead() {
        val device = Device().launch()
        // Creates a section named Work through the list's menu. Back then leaves the section
        // screens for the list.
        assertTrue(device.tap("More options"))
        assertTrue(device.tap("Manage sections"))
        assertTrue(device.tap("Create section"))
        assertTrue(device.tap("Section name"))
        assertTrue(device.type("Work"))
        assertTrue(device.tap("Create"))
        device.back()

        // A long press on Grace's row opens the menu that moves her space into Work.
        assertTrue(device.longPress("Grace"))
        assertTrue(device.tap("Move to a section"))
        assertTrue(device.tap("Work"))
        assertTrue(device.tap("Move"))
        val texts = device.texts()
        // Expected order: Design crew, which is in no section, then the Work header, then Grace
        // under it.
        assertTrue(texts.toString(), texts.indexOf("Design crew") < texts.indexOf("Work") && texts.indexOf("Work") < texts.indexOf("Grace"))

        // A long press on the Work header offers to mark the whole section read, and Mark as read
        // confirms it.
        assertTrue(device.longPress("Work"))
        assertTrue(device.tap("Mark section as read"))
        assertTrue(device.texts().toString(), device.tap("Mark as read"))
        // Checked on the view model, not the screen. single throws unless exactly one space is
        // titled Grace.
        assertFalse(GlobalContext.get().get<ISpaceListViewModel>().spaces.single { it.title == "Grace" }.isUnread)
    }

    @Test
    fun searchFromTheListOpensASpace() {
        val device = Device().launch()
        assertTrue(device.tap("Search"))
        assertEquals(R.id.searchListFragment, currentDestination(device))
        // "Recent personal rooms" shows that the search opened in its search-and-join mode.
        assertTrue(device.texts().toString(), "Recent personal rooms" in device.texts())
        assertTrue(device.type("Design"))
        assertTrue(device.tap("Spaces"))
        // The pager's scroll to the page ends before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        device.settle()
        // The tap on Design crew must land on the Spaces page, not the page the pager was leaving.
        assertTrue(device.texts().toString(), device.tap("Design crew"))
        assertEquals(R.id.messageFragment, currentDestination(device))
        // Back goes one step at a time: conversation, then search, then the space list.
        device.back()
        assertEquals(R.id.searchListFragment, currentDestination(device))
        device.back()
        assertEquals(R.id.spaceListFragment, currentDestination(device))
    }
}
