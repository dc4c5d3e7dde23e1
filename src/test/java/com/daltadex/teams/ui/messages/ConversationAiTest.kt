/*
 * The conversation's AI actions on a draft (MSG-5): the composer's Rewrite option opens the AI
 * actions sheet, whose translation row picks a language and translates the draft on the device
 * (its model fetched first); on a device with the on-device AI service the sheet also offers the
 * writing tools, whose rewrite of the draft is offered as the result. With no draft, Rewrite asks
 * for text first.
 */
package com.daltadex.teams.ui.messages

import android.content.pm.PackageInfo
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.host.Device
import com.daltadex.teams.R
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.teams.TeamsActivity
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ConversationAiTest {
    @Before
    fun signIn() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
    }

    private fun Device.settleUntil(done: () -> Boolean) {
        repeat(50) { settle(); if (done()) return; Thread.sleep(20) }
    }

    /** Opens a new conversation, types [draft] (if any) and taps the composer's Rewrite action. */
    private fun Device.openAiActions(draft: String) {
        (current as TeamsActivity).openMessageFragment(UUID.randomUUID())
        settle()
        if (draft.isNotEmpty()) assertTrue(type(draft))
        // The composer's action menu scrolls sideways to its last entry, as a finger would.
        current!!.findViewById<RecyclerView>(R.id.messageInputActionMenu).scrollToPosition(5)
        settle()
        assertTrue(tap("Rewrite"))
    }

    @Test
    fun draftIsTranslatedOnTheDevice() {
        val device = Device().launch()
        device.openAiActions("see you tomorrow")
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Translate", "Select language")))
        assertFalse(device.texts().contains("Writing tools"))

        assertTrue(device.tap("Select language"))
        assertTrue(device.tap("Arabic"))
        device.settleUntil { device.texts().contains("[ar] see you tomorrow") }
        assertTrue(device.texts().toString(), device.texts().contains("[ar] see you tomorrow"))
    }

    @Test
    fun writingToolsRewriteTheDraftWhereTheDeviceHasTheAiService() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.google.android.aicore" })
        val device = Device().launch()
        device.openAiActions("see you tomorrow")
        assertTrue(device.tap("Writing tools"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Improve", "Shorter", "Add emojis")))

        assertTrue(device.tap("Shorter"))
        device.settleUntil { device.texts().contains("Shorter: See you tomorrow.") }
        assertTrue(device.texts().toString(), device.texts().contains("Shorter: See you tomorrow."))
    }

    @Test
    fun rewriteWithoutADraftAsksForTextAndOpensNoSheet() {
        val device = Device().launch()
        device.openAiActions("")
        assertEquals("Type a message first", ShadowToast.getTextOfLatestToast())
        assertFalse(device.texts().contains("Select language"))
    }
}
