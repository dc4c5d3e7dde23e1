/*
 * INCALL-2: a call on hold is transferred: Transfer opens the search, the person picked there opens
 * the slide-to-transfer screen, which names both, and sliding the caller onto that person hands the
 * call on (the call ends here and its screen closes). Back from the slide-to-transfer screen goes back to the search, and the call goes on;
 * one Back from the search goes back to the held call.
 */
package com.daltadex.teams.ui.calls.incall

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.daltadex.host.Device
import com.daltadex.scf.commonhead.models.CustomContact
import com.daltadex.scf.commonhead.viewmodels.IContactGroupViewModel
import com.daltadex.scf.commonhead.viewmodels.ICustomContactViewModel
import com.daltadex.stubs.ShadowCallViewModel
import com.daltadex.stubs.ShadowCoreFramework
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class TransferCallTest {
    /** A held call whose Transfer search picked Grace Hopper: the slide-to-transfer screen. */
    private fun transferScreen(): Pair<Device, UUID> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ShadowCoreFramework.preferences(app).edit().putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        val device = Device().launch()
        val koin = GlobalContext.get()
        koin.get<IContactGroupViewModel>().addGroup("Team")
        koin.get<ICustomContactViewModel>().createCustomContact(CustomContact().apply { displayName = "Grace Hopper" }, null)
        val callId = UUID.randomUUID()
        ShadowCallViewModel.placed(callId, "5550100", null)
        InCallActivity.start(app, callId.toString())
        device.settle()

        assertTrue(device.tap("Hold"))
        assertTrue(device.texts().toString(), device.tap("Transfer"))
        assertTrue(device.texts().toString(), device.type("hop"))
        assertTrue(device.texts().toString(), device.tap("Grace Hopper"))
        return device to callId
    }

    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun heldCallIsTransferredToThePersonPicked() {
        val (device, callId) = transferScreen()
        // The slide names the call's party and the person picked.
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("5550100", "Grace Hopper")))
        assertTrue(device.slide("5550100"))
        assertTrue(ShadowCallViewModel.call(callId).ended)
        assertTrue(ShadowCallViewModel.call(callId).transferredTo != null)
        assertFalse(device.current is InCallActivity)
    }

    @Test
    @Config(qualifiers = "w411dp-h915dp")
    fun backFromTheTransferScreenKeepsTheCall() {
        val (device, callId) = transferScreen()
        device.back()
        assertTrue(device.current is InCallActivity)
        assertTrue(device.texts().toString(), "Grace Hopper" in device.texts())
        assertTrue(!ShadowCallViewModel.call(callId).ended)
    }

    @Test
    fun backFromTheSearchGoesBackToTheHeldCall() {
        val device = Device()
        InCallActivity.start(ApplicationProvider.getApplicationContext<Application>(), UUID.randomUUID().toString())
        device.settle()
        assertTrue(device.tap("Hold"))
        assertTrue(device.tap("Transfer"))
        device.back()
        assertTrue(device.texts().toString(), "Resume" in device.texts())
    }
}
