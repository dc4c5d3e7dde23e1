/*
 * The conversation (MSG-1 and sending, MSG-2), opened as the space and search screens open it: a
 * message typed in the composer and sent shows in the conversation's list, under the day's banner.
 * The header's audio call button (MSG-6) starts a call through the core and opens the call screen.
 * On a tablet-wide screen a long press on a message opens its actions menu (MSG-3), and copying
 * puts the message's text on the clipboard.
 */
package com.daltadex.teams.ui.messages

import android.Manifest
import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.ui.calls.incall.InCallActivity
import java.text.DateFormat
import java.util.Date
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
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
        (device.current as TeamsActivity).openMessageFragment(UUID.randomUUID())
        device.settle()
        assertFalse(device.texts().contains("see you at noon"))

        assertTrue(device.type("see you at noon"))
        assertTrue(device.tap("Send"))
        val today = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date())
        device.settleUntil { device.texts().contains(today) }
        assertTrue(device.texts().containsAll(listOf(today, "see you at noon")))
    }

    @Test
    fun headerCallButtonOpensTheCallScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val device = Device().launch()
        (device.current as TeamsActivity).openMessageFragment(UUID.randomUUID())
        device.settle()

        assertTrue(device.tap("Audio call"))
        val inCall = device.current as InCallActivity
        assertTrue(inCall.callId.isNotEmpty())
    }

    @Test
    @Config(qualifiers = "w800dp-h1200dp")
    fun longPressedMessageTextIsCopied() {
        val device = Device().launch()
        (device.current as TeamsActivity).openMessageFragment(UUID.randomUUID())
        device.settle()
        assertTrue(device.type("lunch at one"))
        assertTrue(device.tap("Send"))
        device.settleUntil { device.texts().contains("lunch at one") }

        fun find(v: View): View? = if (v is TextView && v.text.toString() == "lunch at one") v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var row = device.roots().firstNotNullOf { find(it) }
        while (!row.isLongClickable) row = row.parent as View
        row.performLongClick()
        device.settle()
        assertTrue(device.tap("Copy text"))

        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        assertEquals("lunch at one", clipboard.primaryClip?.getItemAt(0)?.text.toString())
    }
}
