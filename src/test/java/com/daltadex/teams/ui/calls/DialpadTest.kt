/*
 * CALLS-6 and CALLS-1 through the app, opened for a signed-in user: the calls tab lists the call history's tabs and opens the dial pad; a number dialed there is called
 * through the core, the in-call screen opens on that call (its stage names the number, or the
 * user's contact with that number), and the call history holds the call.
 * The voicemail and contacts tabs of the bottom bar (CALLS-5, CALLS-8) are the same screen with
 * their one tab, and open the dial pad too. The dial pad's mode button opens the preferred dialing
 * mode screen, and the mode picked there is the one the dial pad and the calls tab's shortcut then
 * name; in the phone's dialer mode a call goes out through the phone's dialer. For an account with
 * several lines (and no preferred dialing mode) the dial pad names the line calls go out from, and
 * its caller line menu picks another; for one with several caller IDs it names the caller ID, and
 * the calling mode screen picks another (the calls tab's shortcut names the caller ID too).
 */
package com.daltadex.teams.ui.calls

import android.os.Bundle
import com.daltadex.host.Device
import com.daltadex.scf.commonhead.models.CallHistoryDirection
import com.daltadex.scf.commonhead.models.CustomContact
import com.daltadex.scf.commonhead.viewmodels.ICallHistoryViewModel
import com.daltadex.scf.commonhead.viewmodels.IContactGroupViewModel
import com.daltadex.scf.commonhead.viewmodels.ICustomContactViewModel
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowDualPersonaViewModel
import com.daltadex.stubs.ShadowMultiLineMenuViewModel
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.ui.calls.incall.InCallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DialpadTest {
    @Before
    fun signIn() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
    }

    @Test
    fun numberDialedIsCalledAndKeptInTheCallHistory() {
        // The bottom bar is not in the build yet: the calls tab is opened the way the app opens a
        // tab from elsewhere.
        val device = Device().launch()
        TeamsActivity.startTeamsActivity(RuntimeEnvironment.getApplication(), R.id.nav_calls, Bundle(), "test")
        device.settle()
        assertTrue(device.texts().containsAll(listOf("Recents", "Missed")))

        assertTrue(device.tap("Dial pad"))
        device.rotate() // the Calls tab stays selected under the dial pad
        assertEquals(R.id.nav_calls, (device.current as TeamsActivity).currentBottomNavigationItem.intValue)
        assertTrue(device.type("555"))
        assertTrue(device.tap("1"))
        assertTrue(device.tap("Call"))

        val inCall = device.current as InCallActivity
        val callId = inCall.intent.getStringExtra(InCallActivity.EXTRA_CALL_ID)
        // The call's stage names the number called, not the call's id.
        assertTrue(device.texts().toString(), "5551" in device.texts() && callId !in device.texts())
        val history = GlobalContext.get().get<ICallHistoryViewModel>().allCalls
        assertEquals(listOf("5551"), history.map { it.callbackNumber })
        assertEquals(CallHistoryDirection.Outgoing, history.single().direction)
        assertEquals(callId, history.single().sessionId)
    }

    @Test
    fun aCallToAContactsNumberShowsTheContact() {
        val device = Device().launch()
        GlobalContext.get().get<IContactGroupViewModel>().addGroup("Team")
        GlobalContext.get().get<ICustomContactViewModel>().createCustomContact(
            CustomContact().apply { displayName = "Grace Hopper"; phoneNumber = "5550100" }, null)
        TeamsActivity.startTeamsActivity(RuntimeEnvironment.getApplication(), R.id.nav_calls, Bundle(), "test")
        device.settle()
        assertTrue(device.tap("Dial pad"))
        assertTrue(device.type("5550100"))
        assertTrue(device.tap("Call"))
        assertTrue(device.texts().toString(), "Grace Hopper" in device.texts())
    }

    @Test
    fun voicemailAndContactsTabsShowTheirOwnTabAndOpenTheDialPad() {
        val device = Device().launch()
        for ((tab, title) in listOf(R.id.nav_voicemail_tab to "Voicemail", R.id.nav_contacts to "Contacts")) {
            TeamsActivity.startTeamsActivity(RuntimeEnvironment.getApplication(), tab, Bundle(), "test")
            device.settle()
            val texts = device.texts()
            assertTrue(texts.contains(title))
            assertFalse(texts.contains("Recents"))

            assertTrue(device.tap("Dial pad"))
            assertTrue(device.texts().contains("Call"))
        }
    }

    @Test
    fun preferredDialingModeIsPickedFromTheDialPad() {
        val device = Device().launch()
        TeamsActivity.startTeamsActivity(RuntimeEnvironment.getApplication(), R.id.nav_calls, Bundle(), "test")
        device.settle()
        assertTrue(device.tap("Dial pad"))
        assertTrue(device.tap("Call through the app"))
        assertTrue(device.texts().containsAll(listOf("Preferred dialing mode", "Call through the phone's dialer")))

        assertTrue(device.tap("Call through the phone's dialer"))
        val texts = device.texts()
        assertTrue(texts.containsAll(listOf("Call through the phone's dialer", "Call")))
        assertFalse(texts.contains("Call through the app"))

        // A call in that mode goes out through the phone's dialer, not the app.
        assertTrue(device.type("5550177"))
        assertTrue(device.tap("Call"))
        assertEquals("tel:5550177", device.forOtherApps.last().dataString)
        assertTrue(device.current is TeamsActivity)
        assertTrue(GlobalContext.get().get<ICallHistoryViewModel>().allCalls.isEmpty())

        // The calls tab's shortcut names the mode too.
        device.back()
        assertTrue(device.texts().containsAll(listOf("Call through the phone's dialer", "Recents")))
    }

    @Test
    fun callerLineIsPickedFromTheDialPad() {
        ShadowMultiLineMenuViewModel.useLines("+1 555 0100", "+1 555 0101")
        ShadowDualPersonaViewModel.useFeatures(false)
        val device = Device().launch()
        TeamsActivity.startTeamsActivity(RuntimeEnvironment.getApplication(), R.id.nav_calls, Bundle(), "test")
        device.settle()
        assertTrue(device.texts().containsAll(listOf("Call as", "+1 555 0100", "Recents"))) // the calls tab's shortcut
        assertTrue(device.tap("Dial pad"))
        assertTrue(device.texts().containsAll(listOf("Call as", "L1", "+1 555 0100")))

        assertTrue(device.tap("+1 555 0100"))
        assertTrue(device.texts().contains("Select the line for outgoing calls"))
        assertTrue(device.tap("+1 555 0101"))
        val texts = device.texts()
        assertTrue(texts.containsAll(listOf("L2", "+1 555 0101", "Call")))
        assertFalse(texts.contains("+1 555 0100"))
        device.back()
        device.settle()
        assertTrue(device.texts().containsAll(listOf("+1 555 0101", "Recents")))
    }

    @Test
    fun callerIdIsPickedFromTheDialPad() {
        ShadowDualPersonaViewModel.useFeatures(false, "Work +1 555 0200", "Mobile +1 555 0201")
        val device = Device().launch()
        TeamsActivity.startTeamsActivity(RuntimeEnvironment.getApplication(), R.id.nav_calls, Bundle(), "test")
        device.settle()
        assertTrue(device.texts().containsAll(listOf("Calling as", "Work +1 555 0200"))) // the calls tab's shortcut
        assertTrue(device.tap("Dial pad"))
        assertTrue(device.tap("Work +1 555 0200"))
        assertTrue(device.texts().contains("Calling mode"))

        assertTrue(device.tap("Mobile +1 555 0201"))
        val texts = device.texts()
        assertTrue(texts.containsAll(listOf("Calling as", "Mobile +1 555 0201", "Call")))
        assertFalse(texts.contains("Work +1 555 0200"))
    }
}
