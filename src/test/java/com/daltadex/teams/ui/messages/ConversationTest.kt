/*
 * The conversation (MSG-1 and sending, MSG-2), opened as the space and search screens open it: a
 * message typed in the composer and sent shows in the conversation's list, under the day's banner,
 * and a message typed but not sent is the conversation's draft when it is opened again.
 * A web address in a sent message is a link in its text. Scrolled back and forth, the floating date pill
 * names the day of the rows at the top, at the width of its text. A message sent with no network shows that it
 * couldn't be sent, with Retry, whose Resend sends it once the device is online again.
 * Typing "@" and the start of a member's name offers the member; the one picked is put in by first name,
 * as a mention, and stays one in the sent message's row (MSG-2); the composer's mention button starts one with an "@".
 * The composer's GIF search shows its search field in the top bar. Its camera asks for the camera
 * permission before the device's camera opens (the app declares it, so the camera needs it granted); the picture it
 * hands back is staged in the composer and sent, after the user answers whether to reduce it (MSG-2, SET-3).
 * The header's audio call button (MSG-6) starts a call through the core and opens the call screen.
 * On a tablet-wide screen a long press on a message opens its actions menu (MSG-3): Forward opens
 * the search for a space, and the space picked opens with the message quoted, which may be sent alone; editing puts
 * the message's text in the composer and sending gives the message its new text (the top bar reads "Edit message" until then, its arrow cancels the edit, and it keeps its back arrow after), and deleting
 * (once confirmed) takes it out of the conversation. A message pinned as the banner shows in the
 * conversation's pinned banner (MSG-7). On a phone-width screen the actions open in a sheet; a
 * reaction picked there shows under the message, and a tap on it takes it back; the emoji picker offers more,
 * in the sheet's place.
 * In a meeting, the call screen's chat button opens the meeting's chat, where a message is sent (MSG-9);
 * one forwarded from there opens the space picked in the main screen, over the call.
 * A message from another person offers smart replies under the composer; tapping one sends it, and
 * the answered message offers none after (MSG-5).
 * The activities menu opens the pinned messages list (MSG-12) and the conversation's files (MSG-13), each
 * under a top bar with a back arrow.
 * A long press on Send schedules the typed message for a picked day and time; it waits in a row of its
 * own, which reschedules it, takes it back to the composer to edit, or sends it now (MSG-8).
 * Translating another's message first asks for a language, then shows its translation until it is hidden; the
 * space's menu translates its messages and turns live translation on until Show original (MSG-4).
 * A flagged message shows a flag on its row; one marked unread leaves its space unread (MSG-3).
 * A message that arrives while the user reads older ones shows the new messages capsule, whose tap goes to it (MSG-1).
 * A file chosen in the composer is sent in the conversation and listed in its files (MSG-2, MSG-13).
 * The share sheet offers the files of a cloud storage account the user connected, and a sign-in to the others.
 * A voice clip recorded while the mic is held is sent in the conversation (MSG-2).
 * A reply sent in a message's thread shows in the conversation, in its thread, once Back leaves the thread (MSG-1).
 */
package com.daltadex.teams.ui.messages

import android.Manifest
import android.view.View
import android.view.ViewGroup
import com.daltadex.teams.ui.views.AutoCompleteEditText
import com.daltadex.teams.ui.views.MentionSpan
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.drawable.toBitmap
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCallViewModel
import com.daltadex.stubs.ShadowConversationInfoViewModel
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowFilesViewModel
import com.daltadex.stubs.ShadowMessagesList
import com.daltadex.stubs.ShadowScheduledMessagesViewModel
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.ui.calls.incall.InCallActivity
import java.text.DateFormat
import java.util.Date
import java.util.UUID
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import com.daltadex.teams.R
import com.daltadex.teams.popupactivity.PopUpActivity
import com.daltadex.teams.util.NavUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import com.daltadex.scf.commonhead.models.ECMProvider
import com.daltadex.scf.commonhead.viewmodels.IECMOptionsViewModel
import com.daltadex.teams.ui.messages.nativemessages.MessageFragment
import com.daltadex.scf.commonhead.viewmodels.ISpaceListViewModel
import com.daltadex.scf.commonhead.viewmodels.IRemindersListViewModel
import com.daltadex.scf.commonhead.models.ReminderRowType
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ConversationTest {
    @Before
    fun signIn() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
    }

    private fun Device.settleUntil(done: () -> Boolean) {
        repeat(50) { settle(); if (done()) return; Thread.sleep(20) }
    }

    @Test
    fun sentMessageShowsInTheConversation() {
        val device = Device().launch()
        val conversation = UUID.randomUUID()
        (device.current as TeamsActivity).openMessageFragment(conversation)
        device.settle()
        assertFalse(device.texts().contains("see you at noon"))

        assertTrue(device.type("see you at noon"))
        assertTrue(device.tap("Send"))
        val today = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date())
        device.settleUntil { device.texts().contains(today) }
        assertTrue(device.texts().containsAll(listOf(today, "see you at noon")))

        // A message typed but not sent stays as the conversation's draft when another one is opened.
        assertTrue(device.type("and bring the slides"))
        (device.current as TeamsActivity).openMessageFragment(UUID.randomUUID())
        device.settle()
        assertFalse(device.texts().contains("and bring the slides"))
        (device.current as TeamsActivity).openMessageFragment(conversation)
        device.settleUntil { device.texts().contains("see you at noon") }
        assertTrue(device.texts().containsAll(listOf("see you at noon", "and bring the slides")))

        // With no pane over the list, Back leaves the conversation at once.
        device.back()
        assertFalse(device.texts().contains("see you at noon"))
    }

    @Test
    fun floatingDatePillNamesTheDayOfTheTopRowsAfterAScrollBack() {
        val conversation = UUID.randomUUID()
        ShadowMessagesList.receive(conversation, "Bo Chen", "hello there")
        val device = Device().launch()
        (device.current as TeamsActivity).openMessageFragment(conversation)
        device.settle()
        for (i in 1..8) { device.type("line number $i"); device.tap("Send") }
        device.settleUntil { device.texts().contains("line number 8") }
        assertTrue(device.scroll("hello there"))
        assertTrue(device.scroll("line number 8"))
        // Its text was set while the list laid out the new rows; it is measured to show it.
        val pill = device.current!!.findViewById<TextView>(R.id.floatingDatePill)
        assertEquals(DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date()), pill.text.toString())
        assertTrue(pill.isShown && pill.width > pill.paddingLeft + pill.paddingRight)
    }

    @Test
    fun messageSentOfflineFailsAndIsResentOnceOnline() {
        val device = Device().launch()
        (device.current as TeamsActivity).openMessageFragment(UUID.randomUUID())
        device.settle()
        device.network(false)
        assertTrue(device.type("are you there"))
        assertTrue(device.tap("Send"))
        device.settleUntil { device.texts().contains("Couldn't send") }
        assertTrue(device.texts().containsAll(listOf("are you there", "Couldn't send", "Retry")))

        // Retry offers to send it again, which takes only once the device is back online.
        assertTrue(device.tap("Retry"))
        assertTrue(device.tap("Resend"))
        assertTrue(device.texts().contains("Couldn't send"))
        device.network(true)
        assertTrue(device.tap("Retry"))
        assertTrue(device.tap("Resend"))
        device.settleUntil { !device.texts().contains("Couldn't send") }
        assertTrue(device.texts().contains("are you there"))
        assertFalse(device.texts().contains("Retry"))
    }

    @Test
    fun webAddressInASentMessageIsALink() {
        val device = Device().launch()
        (device.current as TeamsActivity).openMessageFragment(UUID.randomUUID())
        device.settle()
        assertTrue(device.type("notes at https://example.com/notes"))
        assertTrue(device.tap("Send"))
        device.settleUntil { device.texts().contains("notes at https://example.com/notes") }
        val text = (device.roots().firstNotNullOf { viewShowing(it, "notes at https://example.com/notes") } as TextView).text as android.text.Spanned
        assertEquals(listOf("https://example.com/notes"), text.getSpans(0, text.length, android.text.style.URLSpan::class.java).map { it.url })
    }

    @Test
    fun mentionPickedInThePopupPutsTheFirstNameIn() {
        val device = Device().launch()
        (device.current as TeamsActivity).openMessageFragment(ShadowConversationInfoViewModel.oneToOne("Grace Hopper"))
        device.settle()
        assertTrue(device.type("hi @gr"))
        val editor = device.roots().flatMap { editors(it) }.single()
        // The popup offers Grace (the top bar names her too).
        device.settleUntil { device.texts().count { it == "Grace Hopper" } > 1 }
        assertEquals(device.texts().toString(), 2, device.texts().count { it == "Grace Hopper" })

        assertTrue(device.tap("Grace Hopper"))
        device.settleUntil { editor.text.toString() == "hi Grace " }
        assertEquals("hi Grace ", editor.text.toString())
        assertEquals(listOf("Grace"), editor.text.getSpans(0, editor.length(), MentionSpan::class.java).map { it.text })
        // Sent, the mention stays a mention in the message's row.
        assertTrue(device.tap("Send"))
        device.settleUntil { device.roots().any { viewShowing(it, "hi Grace ") != null } }
        val row = (device.roots().firstNotNullOf { viewShowing(it, "hi Grace ") } as TextView).text as android.text.Spanned
        assertEquals(listOf("Grace"), row.getSpans(0, row.length, MentionSpan::class.java).map { it.text })

        // Letters that start no member's name open no list.
        editor.text.insert(editor.selectionStart, "@zed")
        device.settle()
        assertEquals(1, device.texts().count { it == "Grace Hopper" })

        // The composer's mention button puts an "@" in, which offers the members.
        editor.setText("")
        assertTrue(device.scroll("Choose mention") && device.tap("Choose mention"))
        // The composer's options are icons over the bar (their tint is the theme's secondary text), not filled buttons.
        val option = device.roots().firstNotNullOf { described(it, "Choose mention") } as com.google.android.material.button.MaterialButton
        assertEquals(0, android.graphics.Color.alpha(option.backgroundTintList!!.getColorForState(option.drawableState, -1)))
        device.settleUntil { device.texts().count { it == "Grace Hopper" } > 1 }
        assertEquals("@", editor.text.toString())
        assertEquals(device.texts().toString(), 2, device.texts().count { it == "Grace Hopper" })
    }

    private fun editors(v: View): List<AutoCompleteEditText> = if (v is AutoCompleteEditText) listOf(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { editors(g.getChildAt(it)) } }.orEmpty()

    @Test
    @Config(qualifiers = "w411dp-h915dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun conversationStartedFromSearchIsTitledWithTheAddress() {
        val device = Device().launch()
        NavUtils.getTeamsDefaultNavController(device.current as FragmentActivity).navigate(R.id.searchListFragment)
        device.settle()
        assertTrue(device.type("bo@example.com"))
        assertTrue(device.texts().toString(), device.tap("Message"))
        device.settle()

        // The conversation's top bar is titled with the other person (here, the typed address).
        assertEquals(listOf("bo@example.com"), device.roots().flatMap { toolbars(it) }.map { it.title?.toString() })
        // Its back icon draws light on the dark theme's bar.
        val back = device.roots().flatMap { toolbars(it) }.single().navigationIcon!!.toBitmap()
        assertTrue(android.graphics.Color.luminance(back.getPixel(back.width / 2, back.height / 2)) > 0.5f)

        // The composer's GIF search shows its search field in the top bar.
        assertTrue(device.scroll("Choose gif") && device.tap("Choose gif"))
        assertTrue(device.current!!.findViewById<View>(R.id.searchQueryBar).getGlobalVisibleRect(android.graphics.Rect()))
    }

    private fun toolbars(v: View): List<Toolbar> = if (v is Toolbar) listOf(v)
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { toolbars(g.getChildAt(it)) } }.orEmpty()

    @Test
    fun headerCallButtonOpensTheCallScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val device = Device().launch()
        (device.current as TeamsActivity).openMessageFragment(ShadowConversationInfoViewModel.oneToOne("Grace"))
        device.settle()

        assertTrue(device.tap("Audio call"))
        val inCall = device.current as InCallActivity
        assertTrue(inCall.callId.isNotEmpty())
        // The call is placed to the conversation's other person, whom the call screen names.
        device.settle()
        assertTrue(device.texts().toString(), device.texts().contains("Grace"))
        // It goes into the call history under the person's name, as a dialled call does.
        device.back()
        device.back()
        assertTrue(device.tap("Calls"))
        assertTrue(device.texts().toString(), device.texts().contains("Grace"))
    }

    /** Sends [text] in a new conversation on a wide screen, then long-presses its row (the actions menu opens). */
    private fun Device.sendAndLongPress(text: String) {
        (current as TeamsActivity).openMessageFragment(UUID.randomUUID())
        settle()
        assertTrue(type(text))
        assertTrue(tap("Send"))
        settleUntil { texts().contains(text) }
        longClickRow(text)
    }

    /** Opens [conversation], where Bo Chen said [text], and long-presses that message. */
    private fun receivedAndHeld(conversation: UUID, text: String): Device {
        ShadowMessagesList.receive(conversation, "Bo Chen", text)
        val device = Device().launch()
        (device.current as TeamsActivity).openMessageFragment(conversation)
        device.settleUntil { device.texts().contains(text) }
        device.longClickRow(text)
        return device
    }

    private fun viewShowing(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { viewShowing(g.getChildAt(it), text) } }

    private fun described(v: View, description: String): View? = if (v.contentDescription?.toString() == description) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { described(g.getChildAt(it), description) } }

    private fun Device.longClickRow(text: String) {
        var row = roots().firstNotNullOf { viewShowing(it, text) }
        while (!row.isLongClickable) row = row.parent as View
        row.performLongClick()
        settle()
    }

    @Test
    @Config(qualifiers = "w800dp-h1200dp")
    fun longPressedMessageIsEditedThenDeleted() {
        val device = Device().launch()
        device.sendAndLongPress("lunch at one")
        // The menu draws in the user's theme (dark unless picked otherwise), as its light text: no white under it.
        var menu = device.roots().firstNotNullOf { viewShowing(it, "Edit") }
        while (menu.background !is android.graphics.drawable.ColorDrawable) menu = menu.parent as View
        assertTrue(android.graphics.Color.luminance((menu.background as android.graphics.drawable.ColorDrawable).color) < 0.5f)
        assertTrue(device.tap("Edit"))
        // While editing the top bar says so, until the send ends the edit.
        assertTrue(device.texts().contains("Edit message"))
        assertTrue(device.type("lunch at two"))
        assertTrue(device.tap("Send"))
        device.settleUntil { device.texts().contains("lunch at two") }
        assertFalse(device.texts().contains("lunch at one"))
        assertFalse(device.texts().contains("Edit message"))
        // After a send the top bar keeps its back arrow.
        assertTrue(device.roots().flatMap { toolbars(it) }.any { it.navigationIcon != null })

        // The top bar's arrow cancels an edit, and the conversation stays.
        device.longClickRow("lunch at two")
        assertTrue(device.tap("Edit"))
        assertTrue(device.tap("Back"))
        assertFalse(device.texts().contains("Edit message"))
        assertTrue(device.texts().contains("lunch at two"))

        device.longClickRow("lunch at two")
        assertTrue(device.tap("Delete"))
        assertTrue(device.texts().contains("Delete message"))
        assertTrue(device.tap("Delete"))
        assertFalse(device.texts().contains("lunch at two"))
    }

    @Test
    @Config(qualifiers = "w800dp-h1200dp")
    fun forwardedMessageIsQuotedInThePickedSpaceAndSent() {
        val grace = ShadowConversationInfoViewModel.oneToOne("Grace")
        val source = UUID.randomUUID()
        val device = receivedAndHeld(source, "budget due friday")
        assertTrue(device.tap("Forward"))

        // The search lists the spaces (and no calling bar); the one picked opens with the message quoted in the composer.
        assertTrue(device.type("gra"))
        assertFalse(device.texts().contains("Call through the app"))
        assertTrue(device.texts().toString(), device.tap("Grace"))
        val nav = NavUtils.getTeamsDefaultNavController(device.current as FragmentActivity)
        assertEquals(grace.toString(), nav.currentBackStackEntry?.arguments?.getString("conversationId"))
        assertTrue(device.texts().toString(), device.texts().contains("budget due friday"))
        // The quote alone may be sent: Send shows with nothing typed.
        assertTrue(device.tap("Send"))
        val today = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date())
        device.settleUntil { device.texts().contains(today) }
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf(today, "budget due friday")))

        // Back goes to the conversation the message came from; the global search is whole again.
        nav.popBackStack()
        device.settle()
        assertEquals(source.toString(), nav.currentBackStackEntry?.arguments?.getString("conversationId"))
        nav.navigate(R.id.searchListFragment)
        device.settle()
        assertTrue(device.texts().toString(), device.texts().contains("People"))
    }

    @Test
    @Config(qualifiers = "w800dp-h1200dp")
    fun messagePinnedAsBannerShowsInTheBanner() {
        val device = Device().launch()
        device.sendAndLongPress("board meeting at four")
        assertTrue(device.tap("Pin"))
        assertTrue(device.texts().contains("Show as banner"))
        assertTrue(device.tap("Pin"))
        device.settleUntil { device.texts().any { it.endsWith(": board meeting at four") } }
        assertTrue(device.texts().any { it.endsWith(": board meeting at four") })
    }

    @Test
    @Config(qualifiers = "w800dp-h1200dp")
    fun pinnedMessagesListOpensTheMessageAndUnpins() {
        val conversation = UUID.randomUUID()
        val device = receivedAndHeld(conversation, "budget due friday")
        assertTrue(device.tap("Pin"))
        assertTrue(device.tap("Pin"))

        // The activities menu opens the list; a tap on the row goes back to the conversation.
        val row = "Message 1, Bo Chen, budget due friday, Pinned by you"
        assertTrue(device.tap("Space activities"))
        assertTrue(device.tap("Pinned messages"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Pinned messages", "budget due friday")))
        // Its top bar has a back arrow.
        assertTrue(device.roots().flatMap { toolbars(it) }.any { it.isShown && it.navigationIcon != null })
        assertTrue(device.tap(row))
        assertFalse(device.texts().contains("Pinned messages"))

        // In editing mode the checked row is unpinned, and the list is empty.
        assertTrue(device.tap("Space activities"))
        assertTrue(device.tap("Pinned messages"))
        assertTrue(device.tap("Edit"))
        assertTrue(device.tap(row))
        assertTrue(device.tap("Unpin"))
        assertTrue(device.texts().toString(), device.texts().contains("No pinned messages yet"))
    }

    @Test
    fun translatingAnotherPersonsMessageAsksForALanguageThenShowsItUntilHidden() {
        val conversation = UUID.randomUUID()
        val device = receivedAndHeld(conversation, "hasta luego")
        assertTrue(device.tap("Translate"))

        // No language is picked yet: the language list opens first, and the message is translated once one is saved.
        assertTrue(device.type("Sp"))
        assertTrue(device.tap("Spanish"))
        assertTrue(device.tap("Save"))
        device.settleUntil { device.texts().contains("[es] hasta luego") }
        assertTrue(device.texts().toString(), device.texts().contains("[es] hasta luego"))

        // Hiding the translation shows the original again.
        device.longClickRow("[es] hasta luego")
        assertTrue(device.tap("Hide translation"))
        device.settleUntil { device.texts().contains("hasta luego") }
        assertFalse(device.texts().contains("[es] hasta luego"))
        assertTrue(device.type("on my way"))
        assertTrue(device.tap("Send"))
        device.settleUntil { device.texts().contains("on my way") }

        // The space's menu translates its messages into the language picked, and live translation goes on: the
        // messages offer no translation of their own, until the menu's Show original shows the originals again.
        assertTrue(device.tap("Space activities"))
        assertTrue(device.tap("Translate messages"))
        device.settleUntil { device.texts().contains("[es] hasta luego") }
        assertTrue(device.texts().toString(), device.texts().contains("[es] hasta luego"))
        // A message that arrives meanwhile is translated as it comes into view; the user's own message is not.
        ShadowMessagesList.receive(conversation, "Bo Chen", "hasta pronto")
        device.settleUntil { device.texts().contains("[es] hasta pronto") }
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("[es] hasta pronto", "on my way")))
        assertFalse(device.texts().contains("[es] on my way"))
        device.longClickRow("[es] hasta luego")
        assertFalse(device.texts().toString(), device.texts().any { it == "Translate" || it == "Hide translation" })
        assertTrue(device.tap("Copy text"))
        assertTrue(device.tap("Space activities"))
        assertTrue(device.tap("Show original"))
        device.settleUntil { device.texts().contains("hasta luego") }
        assertFalse(device.texts().contains("[es] hasta luego"))
    }

    @Test
    fun flaggedMessageShowsTheFlagOnItsRowAndMarkingItUnreadLeavesTheSpaceUnread() {
        val conversation = ShadowConversationInfoViewModel.oneToOne("Bo Chen")
        val device = receivedAndHeld(conversation, "see the draft")
        assertTrue(device.tap("Flag"))
        device.settleUntil { device.current!!.findViewById<View>(R.id.messageFlag)?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, device.current!!.findViewById<View>(R.id.messageFlag).visibility)

        // Marked unread, the space stays unread once the user leaves it.
        device.longClickRow("see the draft")
        assertTrue(device.tap("Mark as unread"))
        device.back()
        assertTrue(GlobalContext.get().get<ISpaceListViewModel>().spaces.single { it.conversationId == conversation }.isUnread)
    }

    @Test
    fun reminderPickedFromAMessagesActionsIsListedAndCanThenBeDeleted() {
        val conversation = ShadowConversationInfoViewModel.oneToOne("Bo Chen")
        val device = receivedAndHeld(conversation, "send the slides")
        assertTrue(device.tap("Remind me"))
        device.settleUntil { device.texts().contains("In 1 hour") }
        val before = System.currentTimeMillis()
        assertTrue(device.tap("In 1 hour"))
        device.settleUntil { device.texts().contains("send the slides") }
        val reminders = GlobalContext.get().get<IRemindersListViewModel>()
        val reminder = reminders.reminderRows.single { it.rowType == ReminderRowType.Reminder }
        assertEquals(listOf("send the slides", "Bo Chen"), listOf(reminder.title, reminder.spaceName))
        assertTrue(reminder.reminderTime - before in 3_590_000L..3_610_000L)

        // With a reminder set, Remind me offers to edit or delete it.
        device.longClickRow("send the slides")
        assertTrue(device.tap("Remind me"))
        device.settleUntil { device.texts().contains("Delete reminder") }
        assertTrue(device.texts().contains("Edit reminder"))
        assertTrue(device.tap("Delete reminder"))
        assertTrue(reminders.reminderRows.isEmpty())
    }

    @Test
    fun messageArrivingBelowTheScreenShowsTheNewMessagesCapsuleWhoseTapJumpsDown() {
        val conversation = ShadowConversationInfoViewModel.oneToOne("Bo Chen")
        ShadowMessagesList.receive(conversation, "Bo Chen", "hello there")
        val device = Device().launch()
        (device.current as TeamsActivity).openMessageFragment(conversation)
        device.settle()
        for (i in 1..8) { device.type("line number $i"); device.tap("Send") }
        device.settleUntil { device.texts().contains("line number 8") }
        assertTrue(device.scroll("hello there"))
        assertFalse(device.texts().contains("New messages"))

        // Bo writes while the user reads older messages: the capsule tells of it, and its tap goes to it.
        ShadowMessagesList.receive(conversation, "Bo Chen", "are you free later")
        device.settleUntil { device.texts().contains("New messages") }
        assertFalse(device.texts().contains("are you free later"))
        assertTrue(device.texts().toString(), device.tap("New messages"))
        device.settleUntil { device.texts().contains("are you free later") }
        assertTrue(device.texts().contains("are you free later"))
        assertFalse(device.texts().contains("New messages"))
        // The arrow that jumps to the latest message is read by its description.
        assertEquals("Go to the latest message", device.current!!.findViewById<View>(R.id.messageDownArrow).contentDescription)
    }

    @Test
    fun conversationFilesShowAsListOrGridAndOpenTheirMessage() {
        val conversation = UUID.randomUUID()
        ShadowFilesViewModel.share(conversation, "Bo Chen", "roadmap.pdf", 2_400_000)
        val device = Device().launch()
        (device.current as TeamsActivity).openMessageFragment(conversation)
        device.settle()
        assertTrue(device.tap("Space activities"))
        assertTrue(device.tap("Files"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("roadmap.pdf", "2.4 MB")))
        // Its top bar is titled Files, with a back arrow.
        assertTrue(device.roots().flatMap { toolbars(it) }.any { it.isShown && it.title == "Files" && it.navigationIcon != null })

        assertTrue(device.tap("Switch to grid view"))
        assertTrue(device.tap("Switch to list view"))
        assertTrue(device.tap("roadmap.pdf"))
        assertFalse(device.tap("Switch to grid view"))

        // In the grid a video is a media tile with a play button; a tap on it opens its message too.
        ShadowFilesViewModel.share(conversation, "Bo Chen", "demo.mp4", 9_000_000)
        assertTrue(device.tap("Space activities"))
        assertTrue(device.tap("Files"))
        assertTrue(device.tap("Switch to grid view"))
        // A turn of the device keeps the grid.
        device.rotate()
        assertTrue(device.texts().toString(), device.tap("Play video"))
        assertFalse(device.tap("Switch to list view"))
    }

    @Test
    fun theShareSheetOffersTheFilesOfAConnectedCloudAccount() {
        val device = Device().launch()
        GlobalContext.get().get<IECMOptionsViewModel>().connectAccount(ECMProvider.Box)
        (device.current as TeamsActivity).openMessageFragment(UUID.randomUUID())
        device.settle()
        val chat = (device.current as TeamsActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<MessageFragment>().single()
        chat.createShareContentBottomSheet()
        device.settle()
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Share from Box", "Connect to Google Drive")))
    }

    @Test
    fun fileChosenInTheComposerIsSentAndListedInTheFiles() {
        val device = Device().launch()
        (device.current as TeamsActivity).openMessageFragment(UUID.randomUUID())
        device.settle()
        assertTrue(device.tap("Choose file"))

        // The document picker answers with a file of the device (no provider names it or sizes it: its address does).
        val budget = java.io.File(device.current!!.cacheDir, "budget.xlsx").apply { writeBytes(ByteArray(2_400)) }
        val file = android.net.Uri.fromFile(budget)
        val picker = shadowOf(device.current).peekNextStartedActivityForResult().intent
        assertEquals(android.content.Intent.ACTION_OPEN_DOCUMENT, picker.action)
        shadowOf(device.current).receiveResult(picker, android.app.Activity.RESULT_OK, android.content.Intent().setData(file))
        device.settle()
        assertTrue(device.texts().toString(), device.texts().contains("budget.xlsx"))

        assertTrue(device.tap("Send"))
        device.settleUntil { device.texts().contains(DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date())) }
        assertTrue(device.texts().toString(), device.texts().contains("budget.xlsx"))
        assertTrue(device.tap("Space activities"))
        assertTrue(device.tap("Files"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("budget.xlsx", android.text.format.Formatter.formatShortFileSize(device.current, 2_400))))
    }

    @Test
    fun cameraAsksForItsPermissionAndThePictureItTakesIsSentAtTheSizeChosen() {
        val device = Device().launch()
        (device.current as TeamsActivity).openMessageFragment(UUID.randomUUID())
        device.settle()
        val teams = device.current as TeamsActivity
        assertTrue(device.tap("Take photo or video"))
        val camera = device.current as PopUpActivity
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(camera).lastRequestedPermission?.requestedPermissions?.toList())
        device.answerPermissions(true)
        val capture = shadowOf(camera).peekNextStartedActivityForResult().intent
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.action)

        // The device's camera hands back a picture, which the pop-up hands on as Android returns its result: it is staged.
        val random = java.util.Random(1)
        val picture = android.graphics.Bitmap.createBitmap(IntArray(400 * 300) { random.nextInt() or 0xFF000000.toInt() }, 400, 300, android.graphics.Bitmap.Config.ARGB_8888)
        shadowOf(camera).receiveResult(capture, android.app.Activity.RESULT_OK, android.content.Intent().putExtra("data", picture))
        shadowOf(teams).receiveResult(camera.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        device.settle()
        val name = device.texts().first { it.startsWith("IMG_") }

        // Sent, it asks whether to reduce the photo (the setting's default: ask each time); reduced, a smaller copy goes.
        assertTrue(device.tap("Send"))
        assertTrue(device.tap("Reduced size"))
        val reduced = java.io.File(teams.cacheDir, "reduced/$name")
        assertTrue(reduced.length() in 1 until java.io.File(teams.cacheDir, name).length())
        assertTrue(device.tap("Space activities"))
        assertTrue(device.tap("Files"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf(name, android.text.format.Formatter.formatShortFileSize(teams, reduced.length()))))
    }

    @Test
    fun voiceClipRecordedWhileTheMicIsHeldIsSent() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val device = Device().launch()
        (device.current as TeamsActivity).openMessageFragment(UUID.randomUUID())
        device.settle()

        // Held, the mic records (the system's recorder stands for the microphone); let go, the clip waits to be sent.
        assertTrue(device.longPress("Record a voice clip"))
        assertTrue(device.texts().toString(), device.tap("Send"))
        device.settleUntil { device.texts().contains("voice_clip.m4a") }
        assertTrue(device.texts().toString(), device.texts().contains("voice_clip.m4a"))
        // The clip holds what the microphone heard while held, and goes at that size.
        val clip = device.current!!.cacheDir.listFiles()!!.single { it.name.startsWith("voice_clip_") }
        assertTrue(clip.length() > 0)
        assertTrue(device.tap("Space activities"))
        assertTrue(device.tap("Files"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("voice_clip.m4a", android.text.format.Formatter.formatShortFileSize(device.current, clip.length()))))
    }

    private fun Device.scheduleTyped() {
        current!!.findViewById<View>(R.id.send).performLongClick()
        settle()
        // The dialog asks for a day and a time (an hour from now is offered), then schedules.
        assertTrue(tap("Select date and time"))
        assertTrue(tap("OK"))
        assertTrue(tap("OK"))
        assertTrue(tap("Schedule"))
    }

    @Test
    fun longPressOnSendSchedulesTheMessageThenItsRowReschedulesEditsAndSendsIt() {
        val conversation = UUID.randomUUID()
        val device = Device().launch()
        (device.current as TeamsActivity).openMessageFragment(conversation)
        device.settle()
        assertTrue(device.type("quarterly numbers are in"))
        device.scheduleTyped()
        val scheduled = ShadowScheduledMessagesViewModel.scheduled(conversation).single()
        assertEquals("quarterly numbers are in", scheduled.text)
        assertTrue(scheduled.sendTimeMillis > System.currentTimeMillis())
        // It waits in its own row, with its time and actions.
        val day = android.text.format.DateFormat.getMediumDateFormat(RuntimeEnvironment.getApplication())
        device.settle()
        assertTrue(device.texts().toString(), device.texts().any { it.startsWith("Scheduled for " + day.format(Date(scheduled.sendTimeMillis))) })

        // Reschedule: the same dialog, a day later, Update moves it.
        val first = scheduled.sendTimeMillis
        assertTrue(device.tap("Reschedule"))
        assertTrue(device.tap("Select date and time"))
        val picker = (org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).datePicker
        val later = java.time.LocalDate.of(picker.year, picker.month + 1, picker.dayOfMonth).plusDays(1)
        picker.updateDate(later.year, later.monthValue - 1, later.dayOfMonth)
        assertTrue(device.tap("OK"))
        assertTrue(device.tap("OK"))
        assertTrue(device.tap("Update"))
        device.settle()
        assertTrue(scheduled.sendTimeMillis - first >= 23 * 3600_000L)
        assertTrue(device.texts().toString(), device.texts().any { it.startsWith("Scheduled for " + day.format(Date(scheduled.sendTimeMillis))) })

        // Edit: its text goes back to the composer, off the schedule.
        assertTrue(device.tap("Edit"))
        device.settle()
        assertTrue(editors(device.current!!.window.decorView).any { it.text.toString() == "quarterly numbers are in" })
        assertTrue(ShadowScheduledMessagesViewModel.scheduled(conversation).isEmpty())
        // The composer knows it edits that scheduled message.
        val item = (device.current as TeamsActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<MessageFragment>().single().messageViewModel.scheduleMessageItem
        assertTrue(item.isEditScheduledMessage() && item.getDraftId() == scheduled.id)

        // Scheduled again, Send now sends it: a message of the conversation, no longer a scheduled row.
        device.scheduleTyped()
        device.settle()
        assertTrue(device.tap("Send now"))
        device.settle()
        assertTrue(ShadowScheduledMessagesViewModel.scheduled(conversation).isEmpty())
        assertTrue(device.texts().toString(), device.texts().contains("quarterly numbers are in") && !device.texts().contains("Reschedule"))
    }

    @Test
    fun phoneActionsSheetCopiesTheMessageText() {
        val device = Device().launch()
        device.sendAndLongPress("gate B12")
        // The sheet draws in the user's theme (dark unless picked otherwise): its titles are light.
        assertTrue(android.graphics.Color.luminance(device.composeTextColor("Copy text")) > 0.5f)
        assertTrue(device.tap("Copy text"))
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(android.content.ClipboardManager::class.java)
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.toString() == "gate B12")
    }

    @Test
    fun replySentInTheThreadShowsInItsThreadAfterBack() {
        val device = Device().launch()
        (device.current as TeamsActivity).openMessageFragment(UUID.randomUUID())
        device.settle()
        for (text in listOf("hello grace", "later note")) { assertTrue(device.type(text)); assertTrue(device.tap("Send")) }
        device.settleUntil { device.texts().contains("later note") }
        device.longClickRow("hello grace")
        assertTrue(device.tap("Reply"))
        assertTrue(device.type("thread answer"))
        assertTrue(device.tap("Send"))
        device.settleUntil { device.texts().contains("thread answer") }
        device.back()
        // The reply follows the message it answers, before the later one.
        val texts = device.texts()
        assertTrue(texts.toString(), texts.indexOf("thread answer") in texts.indexOf("hello grace") + 1 until texts.indexOf("later note"))
    }

    /** The colour the Compose text [text] on screen is drawn in. */
    private fun Device.composeTextColor(text: String): Int {
        fun views(v: View): List<View> = listOf(v) + (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty()
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        val node = roots().flatMap { views(it) }.mapNotNull { (it as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode }
            .flatMap { nodes(it) }.first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        val layouts = ArrayList<TextLayoutResult>()
        node.config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        return layouts.single().layoutInput.style.color.toArgb()
    }

    @Test
    fun reactionPickedInTheActionsShowsUnderTheMessageAndATapTakesItBack() {
        val device = Device().launch()
        device.sendAndLongPress("gate B12")
        assertTrue(device.tap("👍"))
        device.settleUntil { device.texts().contains("👍  1") }
        assertTrue(device.texts().toString(), device.texts().contains("👍  1"))
        assertTrue(device.tap("👍  1"))
        device.settleUntil { !device.texts().contains("👍  1") }
        assertFalse(device.texts().contains("👍  1"))

        // The emoji picker takes the sheet's place and offers more than its quick reactions.
        device.longClickRow("gate B12")
        assertTrue(device.tap("React"))
        assertFalse(device.texts().contains("Copy text"))
        assertTrue(device.texts().toString(), device.tap("\uD83D\uDD25"))
        device.settleUntil { device.texts().contains("\uD83D\uDD25  1") }
        assertTrue(device.texts().toString(), device.texts().contains("\uD83D\uDD25  1"))
    }

    /** Joins a meeting, opens its chat from the call screen and sends [text] there, until it shows. */
    private fun sendInAMeetingChat(text: String): Device {
        val callId = UUID.randomUUID()
        ShadowCallViewModel.joinMeeting(callId, "2345678901", "Weekly sync", "Ana Host")
        val device = Device()
        InCallActivity.start(RuntimeEnvironment.getApplication(), callId.toString())
        device.settle()
        assertTrue(device.tap("Chat"))
        assertTrue(device.type(text))
        assertTrue(device.tap("Send"))
        device.settleUntil { device.texts().contains(text) }
        return device
    }

    @Test
    fun meetingChatOpensFromTheCallScreenAndSends() {
        val device = sendInAMeetingChat("hello everyone")
        assertTrue(device.texts().toString(), device.texts().contains("hello everyone"))
    }

    @Test
    @Config(qualifiers = "w800dp-h1200dp")
    fun messageOfTheMeetingChatIsForwardedToASpaceOverTheCall() {
        ShadowConversationInfoViewModel.oneToOne("Grace")
        val device = sendInAMeetingChat("slides are up")
        device.longClickRow("slides are up")
        assertTrue(device.tap("Forward"))

        // The space picked opens in the main screen, with the meeting's message quoted.
        assertTrue(device.type("gra"))
        assertTrue(device.texts().toString(), device.tap("Grace"))
        assertTrue(device.current is TeamsActivity)
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Grace", "slides are up")))
    }

    @Test
    fun smartReplyToAnotherPersonsMessageIsSentWhenTapped() {
        val conversation = UUID.randomUUID()
        // The replies answer the last message received.
        ShadowMessagesList.receive(conversation, "Bo Chen", "thanks for the notes")
        ShadowMessagesList.receive(conversation, "Bo Chen", "lunch tomorrow?")
        val device = Device().launch()
        (device.current as TeamsActivity).openMessageFragment(conversation)
        device.settleUntil { device.texts().contains("Let me check") }
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("lunch tomorrow?", "Yes", "Let me check")))

        assertTrue(device.tap("Let me check"))
        device.settleUntil { !device.texts().contains("Yes") && device.texts().contains("Let me check") }
        assertFalse(device.texts().contains("Yes"))
        // The reply left the composer (it was sent) and shows in the conversation.
        fun edits(v: View): List<android.widget.EditText> = if (v is android.widget.EditText) listOf(v)
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { edits(g.getChildAt(it)) } }.orEmpty()
        assertTrue(device.roots().flatMap { edits(it) }.none { it.text.toString() == "Let me check" })
        assertTrue(device.texts().containsAll(listOf("lunch tomorrow?", "Let me check")))

        // Opened again, the conversation offers no replies to the message answered.
        (device.current as TeamsActivity).openMessageFragment(conversation)
        repeat(5) { device.settle() }
        assertTrue(device.texts().contains("lunch tomorrow?"))
        assertFalse(device.texts().contains("Yes"))
    }
}
