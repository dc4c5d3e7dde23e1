/*
 * PEOPLE-3: the search screen, opened at its place in the main graph as the paired-room device
 * screen opens it: typing part of a name lists the contact the user added, and tapping the
 * contact opens their card with their number; a typed meeting link matches no one and is offered
 * for joining, and Join hands it to the core's join. In its search-and-join mode the people tab
 * offers only the join for a typed link, beside the people found; a meeting number the join does not take is called.
 * A personal room joined there is listed among the recent personal rooms, whose row joins it again.
 * A space found on the spaces tab opens in the messaging tab; the messages and files tabs find the
 * messages and files of the user's spaces by a word, and nothing for another. An account with several caller IDs
 * is offered them above the search: the bar opens the calling mode screen, which lists them.
 */
package com.daltadex.teams.ui.search

import android.Manifest
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.teams.ui.calls.incall.InCallActivity
import org.robolectric.Shadows.shadowOf
import com.daltadex.host.Device
import com.daltadex.scf.commonhead.models.CustomContact
import com.daltadex.scf.commonhead.viewmodels.IContactGroupViewModel
import com.daltadex.scf.commonhead.viewmodels.ICustomContactViewModel
import com.daltadex.stubs.ShadowConversationInfoViewModel
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowDualPersonaViewModel
import com.daltadex.stubs.ShadowFilesViewModel
import com.daltadex.stubs.ShadowMessagesList
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.ui.messages.nativemessages.MessageFragment
import com.daltadex.stubs.ShadowRequestJoinMeetingViewModel
import org.junit.Assert.assertEquals
import com.daltadex.teams.R
import com.daltadex.teams.util.NavUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    private fun openSearch(destination: Int = R.id.searchListFragment): Device {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        val device = Device().launch()
        NavUtils.getTeamsDefaultNavController(device.current as FragmentActivity).navigate(destination)
        device.settle()
        return device
    }

    @Test
    fun anAccountsCallerIdsAreOfferedAboveTheSearch() {
        ShadowDualPersonaViewModel.useFeatures(false, "5550001", "5550002")
        val device = openSearch()
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Calling as", "5550001")))
        assertTrue(device.tap("Calling as"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Calling mode", "5550002")))
    }

    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun peopleFoundByNameOpenTheirCard() {
        val device = openSearch()
        val koin = GlobalContext.get()
        koin.get<IContactGroupViewModel>().addGroup("Team")
        koin.get<ICustomContactViewModel>().createCustomContact(CustomContact().apply {
            displayName = "Grace Hopper"
            phoneNumber = "5550100"
        }, null)

        assertTrue(device.texts().toString(), device.type("hop"))
        assertTrue(device.texts().toString(), device.tap("Grace Hopper"))

        val card = device.texts()
        assertTrue(card.toString(), card.containsAll(listOf("Grace Hopper", "5550100")))
    }

    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun typedMeetingLinkIsJoined() {
        val device = openSearch()
        assertTrue(device.type("https://meet.example.com/grace"))
        assertTrue(device.texts().toString(), device.tap("Join"))
        assertEquals("https://meet.example.com/grace", ShadowRequestJoinMeetingViewModel.joins().last())
    }

    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun searchAndJoinJoinsTypedLinkAndFindsPeople() {
        val device = openSearch(R.id.searchAndJoinFragment)
        val koin = GlobalContext.get()
        koin.get<IContactGroupViewModel>().addGroup("Team")
        koin.get<ICustomContactViewModel>().createCustomContact(CustomContact().apply { displayName = "Grace Hopper" }, null)

        assertTrue(device.texts().toString(), device.texts().contains("Recent personal rooms"))
        assertTrue(device.type("hop"))
        assertTrue(device.texts().toString(), device.texts().contains("Grace Hopper"))

        assertTrue(device.type("https://meet.example.com/grace"))
        val texts = device.texts()
        assertTrue(texts.toString(), "Call" !in texts && "https://meet.example.com/grace" in texts)
        assertTrue(device.tap("Join"))
        assertEquals("https://meet.example.com/grace", ShadowRequestJoinMeetingViewModel.joins().last())
    }

    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun searchAndJoinCallsAMeetingNumberTheJoinDoesNotTake() {
        val device = openSearch(R.id.searchAndJoinFragment)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        assertTrue(device.type("123456789"))
        assertTrue(device.texts().toString(), device.tap("Join"))
        assertTrue(ShadowRequestJoinMeetingViewModel.joins().isEmpty())
        assertTrue(device.current.toString(), device.current is InCallActivity)
    }

    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun aJoinedPersonalRoomIsListedAmongTheRecentOnesAndJoinedAgain() {
        val device = openSearch(R.id.searchAndJoinFragment)
        // As on a device: under the test runner the call history view model leaves its list of
        // personal-room calls unpublished.
        ShadowBuild.setFingerprint("daltadex/device")
        val recent = { device.current!!.findViewById<RecyclerView>(R.id.recent_pmr_list) }
        assertEquals(0, recent().adapter!!.itemCount)

        assertTrue(device.type("https://meet.example.com/grace"))
        // The link's row offers only its join.
        val offered = device.texts()
        assertTrue(offered.toString(), "Join" in offered && listOf("Call", "Video call", "Message", "SMS", "Add contact").none { it in offered })
        assertTrue(device.tap("Join"))
        // The room's meeting opens in the call screen; Back leaves it for the search as the call goes on.
        assertTrue(device.current is com.daltadex.teams.ui.calls.incall.InCallActivity)
        device.back()
        assertTrue(device.type(""))
        repeat(20) { if (recent().childCount == 0) { Thread.sleep(25); device.settle() } }
        assertEquals(1, recent().childCount)

        // The row shows the room by its owner's name, and a tap on it joins the room again.
        assertTrue(device.texts().toString(), device.tap("grace@example.com"))
        assertEquals(listOf("https://meet.example.com/grace", "https://meet.example.com/grace"), ShadowRequestJoinMeetingViewModel.joins())
    }

    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun aSpaceFoundOnTheSpacesTabOpens() {
        val space = ShadowConversationInfoViewModel.oneToOne("Grace Hopper")
        val device = openSearch()
        assertTrue(device.type("grace"))
        assertTrue(device.texts().toString(), device.tap("Spaces"))
        // The pager's scroll to the page ends before the tap (mid-scroll both pages show the name).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        device.settle()
        assertTrue(device.texts().toString(), device.tap("Grace Hopper"))
        val chat = (device.current as TeamsActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<MessageFragment>().single()
        assertEquals(space.toString(), chat.requireArguments().getString("conversationId"))
    }

    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun messagesAndFilesFoundByAWordOpenTheirSpace() {
        val space = ShadowConversationInfoViewModel.oneToOne("Grace Hopper")
        ShadowMessagesList.receive(space, "Grace Hopper", "the kick-off is at noon")
        ShadowFilesViewModel.share(space, "Grace Hopper", "kick-off agenda.pdf", 10)
        val device = openSearch()
        assertTrue(device.type("kick-off"))
        assertTrue(device.tap("Messages"))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        device.settle()
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("the kick-off is at noon", "kick-off agenda.pdf")))
        assertTrue(device.type("zzz"))
        assertTrue(device.texts().toString(), "No results" in device.texts())
        assertTrue(device.type("agenda"))
        assertTrue(device.tap("Files"))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        device.settle()
        assertTrue(device.texts().toString(), device.tap("kick-off agenda.pdf"))
        val chat = (device.current as TeamsActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<MessageFragment>().single()
        assertEquals(space.toString(), chat.requireArguments().getString("conversationId"))
    }
}
