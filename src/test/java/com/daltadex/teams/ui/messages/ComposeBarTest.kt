/*
 * The conversation's compose bar (MSG-2), hosted as the conversation screen hosts it: a fragment on
 * the compose-bar manager shows NewComposeArea for a conversation. Typing reaches the bar's text,
 * the Mention option of the option panel puts an "@" at the cursor, a photo picked through the
 * Photos option is staged in the bar and can be removed, a quoted message shows until its cancel
 * button drops it, and a read-only conversation shows no bar.
 */
package com.daltadex.teams.ui.messages

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowMessageInputViewModel
import com.daltadex.teams.ui.messages.nativemessages.composeview.ComposeQuote
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ComposeBarTest {

    /** A conversation screen reduced to its compose bar. */
    class ConversationHost : SendMessageUiManager() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            ComposeView(requireContext()).apply { setContent { NewComposeArea() } }
    }

    private val device = Device()

    private fun open(conversationId: UUID): ConversationHost {
        val app = ApplicationProvider.getApplicationContext<Context>()
        app.startActivity(Intent(app, FragmentActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        device.settle()
        val activity = device.current as FragmentActivity
        val host = ConversationHost()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.messageViewModel.load(chatId = conversationId)
        settleUntil { host.messageViewModel.composeOptionListState.value != null }
        repeat(3) { settleUntil { true } }
        return host
    }

    /**
     * The bar's edits run off the main thread: let both sides run until [done] holds. No frame is
     * drawn here, so the Compose views are measured and laid out as a drawn frame would.
     */
    private fun settleUntil(done: () -> Boolean) {
        repeat(50) {
            device.settle()
            device.roots().forEach { layOut(it) }
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** Lets the last frames (the option toggle's turn, the last edit) finish, so none is left pending. */
    @After
    fun finishFrames() {
        repeat(10) {
            device.settle()
            device.roots().forEach { layOut(it) }
            Thread.sleep(20)
        }
    }

    private fun layOut(v: View) {
        (v as? ViewRootForTest)?.measureAndLayoutForTest()
        if (v is ViewGroup) for (i in 0 until v.childCount) layOut(v.getChildAt(i))
    }

    @Test
    fun typedTextMentionAndPhotoReachTheComposeBar() {
        val host = open(UUID.randomUUID())
        val text = { host.messageViewModel.composeViewUiState.value.message?.text }

        assertTrue(device.type("hello"))
        settleUntil { text() == "hello" }
        assertEquals("hello", text())
        assertTrue(device.texts().contains("hello"))

        assertTrue(device.tap("open option panel"))
        settleUntil { device.texts().contains("Mention") }
        assertTrue(device.texts().containsAll(listOf("Photos", "Camera", "Gifs", "Files", "Mention")))
        assertTrue(device.tap("Choose mention"))
        settleUntil { text() == "hello @" }
        assertEquals("hello @", text())

        // A photo picked through the Photos option is staged in the bar; its remove button drops it.
        val staged = { host.messageViewModel.composeAttachmentState.value.orEmpty().map { it.fileName } }
        assertTrue(device.tap("Choose existing"))
        val activity = host.requireActivity()
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(
            picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://pictures/cat.jpg"))
        )
        settleUntil { staged().isNotEmpty() }
        assertEquals(listOf("cat.jpg"), staged())
        assertTrue(device.tap("Remove attachment"))
        settleUntil { staged().isEmpty() }
        assertEquals(emptyList<String>(), staged())

        // A quoted message shows above the text; its cancel button drops the quote.
        host.messageViewModel.setCurrentQuotedMessage(ComposeQuote(senderName = "Ann", messageToDisplay = "see you at noon"))
        settleUntil { device.texts().contains("see you at noon") }
        assertTrue(device.texts().containsAll(listOf("Ann", "see you at noon")))
        assertTrue(device.tap("Cancel quote message"))
        settleUntil { host.messageViewModel.composeQuoteState.value == null }
        assertEquals(null, host.messageViewModel.composeQuoteState.value)
    }

    @Test
    fun readOnlyConversationShowsNoComposeBar() {
        val conversationId = UUID.randomUUID()
        ShadowMessageInputViewModel.setReadOnly(conversationId, true)
        val host = open(conversationId)
        assertTrue(host.messageViewModel.composeViewUiState.value.shouldHideComposeView)
        assertFalse(device.tap("open option panel"))
    }
}
