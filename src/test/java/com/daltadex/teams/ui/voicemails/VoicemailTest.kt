/*
 * CALLS-5 through the app, opened for a signed-in user: the voicemail tab shows the inbox, the
 * voicemails delivered to the user, newest first, without those in the trash. A voicemail's
 * details play it (which marks it read), mark it unread, and delete it to the trash; Message opens
 * the conversation with the sender (also without send and forward), and Play shows the player's state;
 * the list's send icon opens the recorder, whose voicemail sent to a contact is listed under Sent. CALLS-4: for a calling-only account, an ongoing call shows as
 * a bricklet over the voicemails, whose folder dropdown sits in the list's sticky header; back from the
 * call joined there, it says Return. A secure voicemail's row reads as secure.
 */
package com.daltadex.teams.ui.voicemails

import android.Manifest
import android.os.Bundle
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.daltadex.host.Device
import com.daltadex.scf.commonhead.models.VoicemailRecord
import com.daltadex.stubs.ShadowBrickletsViewModel
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowMobileSettingsViewModel
import com.daltadex.stubs.ShadowVoicemailViewModel
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.ui.messages.nativemessages.MessageFragment
import com.daltadex.scf.commonhead.models.CustomContact
import com.daltadex.scf.commonhead.viewmodels.IContactGroupViewModel
import com.daltadex.scf.commonhead.viewmodels.ICustomContactViewModel
import com.daltadex.stubs.ShadowConversationInfoViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VoicemailTest {
    @Before
    fun signIn() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
    }

    private fun voicemail(from: String, read: Boolean, deleted: Boolean = false) = VoicemailRecord().apply {
        recordId = "vm-$from"
        sender.displayName = from
        subject = "Message from $from"
        isRead = read
        isDeleted = deleted
        timeStamp = System.currentTimeMillis()
        duration = 65_000
    }

    /** The senders of the voicemail rows on screen (each row reads as one description). */
    private fun Device.senders(vararg names: String): List<String> {
        val found = ArrayList<String>()
        fun walk(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { d -> names.filter { d.contains(it) }.forEach(found::add) }
            n.children.forEach { walk(it) }
        }
        val views = roots().flatMap { root -> generateSequence(listOf(root)) { level -> level.flatMap { v ->
            (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } }.orEmpty() }
        }.takeWhile { it.isNotEmpty() }.flatten().toList() }
        views.forEach { (it as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode?.let(::walk) }
        return found.distinct()
    }

    /** Taps the voicemail row of [sender] (its one description names the sender). */
    private fun Device.openVoicemailOf(sender: String) {
        fun walk(n: SemanticsNode): SemanticsNode? =
            n.takeIf { it.config.getOrNull(SemanticsProperties.ContentDescription)?.any { d -> d.contains(sender) } == true &&
                SemanticsActions.OnClick in it.config } ?: n.children.firstNotNullOfOrNull { walk(it) }
        val views = roots().flatMap { root -> generateSequence(listOf(root)) { level -> level.flatMap { v ->
            (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } }.orEmpty() }
        }.takeWhile { it.isNotEmpty() }.flatten().toList() }
        val node = views.firstNotNullOf { (it as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode?.let(::walk) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    @Test
    fun callingOnlyAccountSeesTheOngoingCallOverItsVoicemailsAndPicksTheFolder() {
        val device = Device().launch()
        ShadowMobileSettingsViewModel.callingOnlyAccount()
        ShadowBrickletsViewModel.callStarted("Design review")
        ShadowVoicemailViewModel.deliver(voicemail("Alan", read = false))
        ShadowVoicemailViewModel.deliver(voicemail("Edsger", read = true, deleted = true))
        TeamsActivity.startTeamsActivity(RuntimeEnvironment.getApplication(), R.id.nav_voicemail_tab, Bundle(), "test")
        device.settle()
        assertTrue(device.texts().containsAll(listOf("Design review", "Join")))
        assertEquals(listOf("Alan"), device.senders("Alan", "Edsger"))

        assertTrue(device.tap("Inbox"))
        assertTrue(device.tap("Trash"))
        assertEquals(listOf("Edsger"), device.senders("Alan", "Edsger"))
        // Back from the call joined, its bricklet says Return.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        assertTrue(device.tap("Join"))
        device.back()
        assertTrue(device.texts().toString(), "Return" in device.texts())
        // The bricklet's button text refreshes every second while its screen lives.
        repeat(5) { device.current?.finish(); device.settle() }
    }

    @Test
    fun inboxListsTheDeliveredVoicemailsOutOfTheTrash() {
        val device = Device().launch()
        ShadowVoicemailViewModel.deliver(voicemail("Grace", read = true))
        ShadowVoicemailViewModel.deliver(voicemail("Alan", read = false))
        ShadowVoicemailViewModel.deliver(voicemail("Edsger", read = true, deleted = true))
        ShadowVoicemailViewModel.deliver(voicemail("Barbara", read = false, deleted = true))
        TeamsActivity.startTeamsActivity(RuntimeEnvironment.getApplication(), R.id.nav_voicemail_tab, Bundle(), "test")
        device.settle()
        val all = arrayOf("Grace", "Alan", "Edsger", "Barbara")
        assertEquals(listOf("Alan", "Grace"), device.senders(*all))

        // The folder chip names the inbox; its dropdown picks the trash, then the unread ones.
        assertTrue(device.tap("Inbox"))
        assertTrue(device.tap("Trash"))
        assertEquals(listOf("Barbara", "Edsger"), device.senders(*all).sorted())
        assertTrue(device.tap("Trash"))
        assertTrue(device.tap("Unread"))
        assertEquals(listOf("Alan"), device.senders(*all))
    }

    @Test
    fun voicemailIsPlayedMarkedUnreadAndDeletedFromItsDetails() {
        val device = Device().launch()
        ShadowMobileSettingsViewModel.offerSendForwardVoicemail()
        val alan = voicemail("Alan", read = false)
        ShadowVoicemailViewModel.deliver(alan)
        TeamsActivity.startTeamsActivity(RuntimeEnvironment.getApplication(), R.id.nav_voicemail_tab, Bundle(), "test")
        device.settle()

        device.openVoicemailOf("Alan")
        val teams = device.current as TeamsActivity
        device.back() // Back closes the details' pane on a phone, so the list shows again
        assertFalse(teams.slidingPaneOpen())
        device.openVoicemailOf("Alan")
        device.home()
        device.comeBack()
        device.back() // also after the user left the app and came back
        assertTrue("Inbox" in device.texts() && !teams.slidingPaneOpen())
        teams.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        device.back() // Back closes the drawer and stays on the tab
        assertTrue("Inbox" in device.texts() && !teams.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START))
        device.openVoicemailOf("Alan")
        assertTrue(device.texts().containsAll(listOf("Message from Alan", "Play", "Mark as read")))
        assertTrue(device.tap("Play"))
        assertEquals("vm-Alan", ShadowVoicemailViewModel.playing())
        assertTrue(alan.isRead)

        assertTrue(device.tap("Mark as unread"))
        assertFalse(alan.isRead)
        assertTrue(device.tap("Delete"))
        assertTrue(alan.isDeleted)
        assertEquals(emptyList<String>(), device.senders("Alan"))
    }

    /** CALLS-5: a secure voicemail's row reads as secure, not urgent. */
    @Test
    fun aSecureVoicemailsRowReadsAsSecure() {
        val device = Device().launch()
        ShadowVoicemailViewModel.deliver(voicemail("Alan", read = true).apply { isSecure = true })
        TeamsActivity.startTeamsActivity(RuntimeEnvironment.getApplication(), R.id.nav_voicemail_tab, Bundle(), "test")
        device.settle()
        assertEquals(listOf("Secure"), device.senders("Secure", "Urgent"))
    }

    /** CALLS-5: Play marks the voicemail read, and the inbox is handed a list that differs from the one it drew, so Alan's row loses its unread dot. */
    @Test
    fun playLeavesTheRowRead() {
        val device = Device().launch()
        ShadowVoicemailViewModel.deliver(voicemail("Alan", read = false))
        TeamsActivity.startTeamsActivity(RuntimeEnvironment.getApplication(), R.id.nav_voicemail_tab, Bundle(), "test")
        device.settle()
        val voicemails = (device.current as TeamsActivity).getViewModel<VoicemailViewModel>()
        val drawn = voicemails.vmList.value!!
        device.openVoicemailOf("Alan")
        assertTrue(device.tap("Play"))
        device.back()
        assertTrue(voicemails.vmList.value!!.single().isRead)
        assertNotEquals(drawn, voicemails.vmList.value)
    }

    /** CALLS-5: the sender of a voicemail who is one of the user's contacts (by name) is messaged in the one-to-one conversation. */
    @Test
    fun messageOpensTheConversationWithTheSender() {
        val device = Device().launch()
        ShadowMobileSettingsViewModel.offerSendForwardVoicemail()
        GlobalContext.get().get<IContactGroupViewModel>().addGroup("Team")
        GlobalContext.get().get<ICustomContactViewModel>().createCustomContact(CustomContact().apply { displayName = "Alan"; phoneNumber = "5550100" }, null)
        ShadowVoicemailViewModel.deliver(voicemail("Alan", read = false))
        TeamsActivity.startTeamsActivity(RuntimeEnvironment.getApplication(), R.id.nav_voicemail_tab, Bundle(), "test")
        device.settle()
        device.openVoicemailOf("Alan")

        assertTrue(device.tap("Message"))
        val fragments = (device.current as TeamsActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        val chat = fragments.filterIsInstance<MessageFragment>().single()
        assertEquals(ShadowConversationInfoViewModel.oneToOne("Alan").toString(), chat.requireArguments().getString("conversationId"))
        assertFalse((device.current as TeamsActivity).slidingPaneOpen()) // the details' pane gives way to the conversation
    }

    /** CALLS-5: without send and forward a row opens the voicemail's details all the same; Play shows the player's state. */
    @Test
    fun withoutSendAndForwardARowOpensItsDetails() {
        val device = Device().launch()
        ShadowVoicemailViewModel.deliver(voicemail("Alan", read = false))
        TeamsActivity.startTeamsActivity(RuntimeEnvironment.getApplication(), R.id.nav_voicemail_tab, Bundle(), "test")
        device.settle()
        device.openVoicemailOf("Alan")
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Message from Alan", "Play", "Mark as read")))
        assertTrue(device.tap("Play"))
        assertTrue(device.texts().toString(), "Playing 0:00" in device.texts())
        assertTrue(device.tap("Play"))
        assertTrue(device.texts().toString(), device.texts().any { it.startsWith("Paused 0:") })
        device.back()
        assertTrue(device.texts().toString(), "Inbox" in device.texts() && "Voicemail" in device.texts())
    }

    /** CALLS-5: with send and forward, the list's send icon opens the recorder: a voicemail recorded and sent to a contact is listed under Sent. */
    @Test
    fun sendIconRecordsAVoicemailSentToAContact() {
        val device = Device().launch()
        ShadowMobileSettingsViewModel.offerSendForwardVoicemail()
        GlobalContext.get().get<IContactGroupViewModel>().addGroup("Team")
        GlobalContext.get().get<ICustomContactViewModel>().createCustomContact(CustomContact().apply { displayName = "Grace"; phoneNumber = "5550100" }, null)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        TeamsActivity.startTeamsActivity(RuntimeEnvironment.getApplication(), R.id.nav_voicemail_tab, Bundle(), "test")
        device.settle()
        assertTrue(device.tap("Send a voicemail"))
        assertTrue(device.tap("Record"))
        assertTrue(device.tap("Stop"))
        assertTrue(device.tap("Grace"))
        assertTrue(device.tap("Send"))
        assertTrue(device.tap("Inbox"))
        assertTrue(device.tap("Sent"))
        assertEquals(listOf("Grace"), device.senders("Grace"))
    }
}
