/*
 * The conversation (MSG-1 and sending, MSG-2), opened as the space and search screens open it: a
 * message typed in the composer and sent shows in the conversation's list, under the day's banner.
 * The header's audio call button (MSG-6) starts a call through the core and opens the call screen.
 */
package com.daltadex.teams.ui.messages

import android.Manifest
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.ui.calls.incall.InCallActivity
import java.text.DateFormat
import java.util.Date
import java.util.UUID
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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
}
