/*
 * PEOPLE-1 and PEOPLE-2: the signed-in user opens their own contact card from the drawer's
 * profile row of the main activity: it shows their name, email and personal room; the room's info
 * button opens the room's details with the host PIN, whose Start meeting joins the room's meeting
 * at its link: the in-call screen opens in it. On a tablet, the avatar of a contact's call
 * on the calls tab opens the contact's card, whose Message opens the conversation with them, where
 * a message is sent; on a phone, that avatar opens the card in the main screen, whose Audio call
 * calls the contact and whose number, held, is copied; the card's avatar shows the contact's
 * avatar large, 10/11 of the screen's width. An account with a phone service texts the
 * contact instead: the card's SMS opens the SMS chat with their number. A contact's card shows the
 * initials their name makes and the presence the presence service holds for them.
 */
package com.daltadex.teams.ui.contactcard

import android.Manifest
import android.content.ClipboardManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.GravityCompat
import com.daltadex.teams.ui.calls.incall.InCallActivity
import org.robolectric.Shadows.shadowOf
import androidx.drawerlayout.widget.DrawerLayout
import com.daltadex.host.Device
import com.daltadex.scf.commonhead.models.CustomContact
import com.daltadex.scf.commonhead.viewmodels.IContactGroupViewModel
import com.daltadex.scf.commonhead.viewmodels.ICustomContactViewModel
import com.daltadex.stubs.ShadowCallHistoryViewModel
import com.daltadex.stubs.ShadowCallViewModel
import com.daltadex.stubs.ShadowConversationInfoViewModel
import com.daltadex.stubs.ShadowMobileSettingsViewModel
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.ui.messages.nativemessages.MessageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.koin.core.context.GlobalContext
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.teams.R
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.UUID
import com.daltadex.teams.model.DialogMessage
import com.daltadex.scf.commonhead.viewmodels.IContactCardViewModel
import com.daltadex.scf.commonhead.models.SmsPhoneNumberValidationResult
import com.daltadex.scf.commonhead.models.SMSErrorInfo
import com.daltadex.scf.commonhead.models.PhoneNumberType
import com.daltadex.scf.commonhead.models.PhoneNumber
import com.daltadex.scf.commonhead.models.ContactCardModel
import com.daltadex.scf.commonhead.models.Button
import androidx.lifecycle.MutableLiveData
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ContactCardTest {

    /** Signed in, with the contact Grace Hopper (5550100) called: her avatar on the calls tab opens her card. */
    private fun gracesCard(): Device {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        val device = Device().launch()
        GlobalContext.get().get<IContactGroupViewModel>().addGroup("Team")
        GlobalContext.get().get<ICustomContactViewModel>().createCustomContact(CustomContact().apply { displayName = "Grace Hopper"; phoneNumber = "5550100" }, null)
        ShadowCallHistoryViewModel.placeCall("5550100")
        assertTrue(device.tap("Calls"))
        assertTrue(device.texts().toString(), device.tap("Grace Hopper Avatar"))
        return device
    }

    private fun Device.openedChat() = (current as TeamsActivity).supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<MessageFragment>().single()

    /** The view model of the card on screen (a phone's, in the main screen). */
    private fun Device.cardViewModel() = androidx.lifecycle.ViewModelProvider((current as TeamsActivity).supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<ContactCardFragment>().single())[ContactCardViewModel::class.java]

    private fun Device.smsAppOpenings() = forOtherApps.filter { it.action == android.content.Intent.ACTION_SENDTO }.map { it.dataString }

    @Test
    fun startMeetingJoinsTheOwnPersonalRoomAtItsLink() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        val device = Device().launch()
        device.current!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        device.settle()
        assertTrue(device.tap("Profile"))
        assertTrue(device.tap("Personal room info"))
        assertTrue(device.tap("Start meeting"))
        val screen = device.current as InCallActivity
        assertEquals("https://meet.example.com/ada", ShadowCallViewModel.call(java.util.UUID.fromString(screen.callId)).meeting.link)
        assertTrue(device.texts().toString(), device.texts().contains("In meeting"))
    }

    @Test
    fun aContactsCardShowsTheirInitialsAndPresence() {
        System.setProperty("contacts.presence", "Grace Hopper=Busy")
        try {
            val device = gracesCard()
            device.settle()
            assertTrue(device.texts().toString(), device.texts().contains("Busy"))
            // The card's avatar (its initials are drawn, not read out) is Grace's initials.
            val grace = GlobalContext.get().get<com.daltadex.scf.commonhead.viewmodels.IContactListViewModel>().contactList.flatMap { it.contacts }.single { it.displayName == "Grace Hopper" }
            val avatar = GlobalContext.get().get<com.daltadex.teams.ui.avatars.AvatarViewModel>()
                .getContactAvatar(grace.contactId, com.daltadex.scf.commonhead.models.ImageSize.Large).value!!
            assertEquals(com.daltadex.scf.commonhead.models.DisplayType.InitialsWithBackground to "GH", avatar.displayType to avatar.initials)
        } finally {
            System.clearProperty("contacts.presence")
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun ownCardShowsProfileAndPersonalRoom() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com")
            .putString("user_name:ada@example.com", "Ada Lovelace").commit()
        val device = Device().launch()
        device.current!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        device.settle()
        assertTrue(device.tap("Profile"))

        val texts = device.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Ada Lovelace", "ada@example.com", "Personal room", "ada@meet.example.com")))

        assertTrue(device.tap("Personal room info"))
        val room = device.texts()
        assertTrue(room.toString(), room.containsAll(listOf("My personal room", "https://meet.example.com/ada", "Host PIN")))
    }

    @Test
    fun onAPhoneAContactsAvatarOnTheCallsTabOpensTheirCard() {
        val device = gracesCard()
        // The card of the call's contact, not the Contacts tab (whose list shows the name too).
        val card = (device.current as TeamsActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<ContactCardFragment>().single()
        assertTrue(card.requireArguments().getString("participantId")!!.isNotEmpty())
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Grace Hopper", "Message", "Video call", "Audio call")))

        // The number's row copies it on a long press (as the accessibility long-click gives it).
        fun composeViews(v: View): List<View> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { composeViews(v.getChildAt(it)) } else emptyList())
        val row = device.roots().flatMap { composeViews(it) }.flatMap { (it as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .single { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "5550100" } == true }
        row.config[SemanticsActions.OnLongClick].action!!.invoke()
        val clipboard = device.current!!.getSystemService(ClipboardManager::class.java)!!
        assertEquals("5550100", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Message opens the conversation over the card, and Back returns to the card.
        assertTrue(device.tap("Message"))
        device.back()
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Message", "Audio call")))
        // The card is back under the tab it was opened from.
        assertEquals(R.id.nav_calls, (device.current as TeamsActivity).currentBottomNavigationItem.intValue)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        assertTrue(device.tap("Video call"))
        assertTrue(device.current.toString(), device.current is InCallActivity)
        // A video call starts with the other party's video, not their initials.
        assertFalse(device.roots().firstNotNullOf { it.findViewById<View>(R.id.remote_video_avatar) }.isShown)
    }

    @Test
    fun theAvatarOnAContactsCardShowsItLarge() {
        val device = gracesCard()
        assertTrue(device.tap("Grace Hopper Avatar"))
        val shown = (device.current as TeamsActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<ContactCardAvatarFragment>().single()
        val avatar = ((shown.requireView() as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        val node = avatar.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .single { n -> n.config.getOrNull(SemanticsProperties.ContentDescription)?.any { it.startsWith("Grace Hopper") } == true }
        // 10/11 of the width, as the live avatar view draws it.
        assertEquals(shown.requireView().width * 10f / 11, node.size.width.toFloat(), 2f)
    }

    @Test
    @Config(qualifiers = "w900dp-h1000dp")
    fun messageOnAContactsCardOpensTheConversationWithThem() {
        val device = gracesCard()
        assertTrue(device.texts().toString(), device.tap("Message"))
        val chat = device.openedChat()
        assertEquals(ShadowConversationInfoViewModel.oneToOne("Grace Hopper").toString(), chat.requireArguments().getString("conversationId"))

        assertTrue(device.type("hello Grace"))
        assertTrue(device.tap("Send"))
        // The sent message shows under the day's banner.
        val today = java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(java.util.Date())
        repeat(50) { if (!device.texts().contains(today)) { device.settle(); Thread.sleep(20) } }
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf(today, "hello Grace")))
    }

    @Test
    fun anAccountWithPhoneServiceTextsAContactFromTheirCard() {
        ShadowMobileSettingsViewModel.phoneServiceAccount()
        val device = gracesCard()
        assertTrue(device.texts().toString(), device.tap("SMS"))
        val chat = device.openedChat()
        assertEquals(ShadowConversationInfoViewModel.smsChat("5550100", "").toString(), chat.requireArguments().getString("smsChatId"))
        assertTrue(device.type("hello Grace"))
        assertTrue(device.tap("Send"))
        repeat(50) { if (!device.texts().contains("hello Grace")) { device.settle(); Thread.sleep(20) } }
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Grace Hopper", "hello Grace")))
        // Back returns to the card, which opens the chat no more.
        device.back()
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("SMS", "Audio call")))
    }

    @Test
    fun anAudioCallWhosePermissionsWereDeniedStartsOnceTheyAreAllowed() {
        val device = gracesCard()
        assertTrue(device.tap("Audio call"))
        device.answerPermissions(false)
        // Asked again, the user allows them: the call starts.
        assertTrue(device.tap("Audio call"))
        device.answerPermissions(true)
        assertTrue(device.current.toString(), device.current is InCallActivity)
    }

    @Test
    fun addContactOnAnSmsCardWithNoNumberToTextOpensNothing() {
        ShadowMobileSettingsViewModel.phoneServiceAccount()
        val device = gracesCard()
        (device.cardViewModel().contactCardInfo as MutableLiveData).value = ContactCardModel().apply {
            displayName = "Grace Hopper"
            createCustomContactButton = Button()
            phoneNumbers.add(PhoneNumber().apply { number = "5550100"; phoneNumberType = PhoneNumberType.WebexTeamsCall })
        }
        device.settle()
        assertTrue(device.texts().toString(), device.tap("Add contact"))
        assertTrue(device.texts().toString(), device.texts().contains("Grace Hopper"))
    }

    @Test
    fun anSmsChatTheCoreCannotMakeIsPostedAsAFailedRequest() {
        val viewModel = ContactCardViewModel(object : IContactCardViewModel() {
            override fun getOrCreateSmsChat(contactId: UUID?, phoneNumber: String?, origin: String?): String? = null
        })
        viewModel.getOrCreateSmsChat("", "5550100", "ContactCard")
        assertEquals(SmsPhoneNumberValidationResult.RequestError, viewModel.smsRequestFailureLiveData.value?.second)
    }

    @Test
    fun anEmergencyRedirectOpensTheSmsAppOnceWithTheNumberTyped() {
        ShadowMobileSettingsViewModel.phoneServiceAccount()
        val device = gracesCard()
        val viewModel = device.cardViewModel()
        viewModel.smsRequestFailureLiveData.value = Triple(DialogMessage("", "No country code"), SmsPhoneNumberValidationResult.MissingCountryCode, SMSErrorInfo())
        device.settle()
        assertTrue(device.type("911"))
        assertTrue(device.tap("Send SMS"))
        device.back()
        viewModel.smsEmergencyNumberRedirectEventLiveData.value = true
        device.settle()
        // The card drawn again (a new card from the core) does not open the SMS app again.
        (viewModel.contactCardInfo as MutableLiveData).value = ContactCardModel().apply { displayName = "Grace" }
        device.settle()
        assertEquals(listOf("smsto:911"), device.smsAppOpenings())
    }
}
