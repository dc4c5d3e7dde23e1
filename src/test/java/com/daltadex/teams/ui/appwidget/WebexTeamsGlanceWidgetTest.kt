/*
 * PEOPLE-11: the home-screen widget drawn from its stored state. Signed out it asks to sign in;
 * signed in without a calling licence it shows the no-calling message and no buttons; with the
 * licence it shows the call buttons (the small widget the first three), and the queue button only
 * when that feature is on. Placed on the home screen, it asks to sign in until the user signs in,
 * then (no calling licence) the no-calling message; with the licence the call buttons, whose Dial pad
 * opens the app's dial pad.
 */
package com.daltadex.teams.ui.appwidget

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.unit.DpSize
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.Preferences
import androidx.glance.appwidget.compose
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.daltadex.host.Device
import com.daltadex.host.HomeScreenWidget
import com.daltadex.stubs.ShadowOnboardingViewModel
import com.daltadex.teams.ui.calls.dialpad.DialOutFullScreenFragment
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebexTeamsGlanceWidgetTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun draw(state: Preferences, size: DpSize): List<String> = runBlocking {
        val views = WebexTeamsGlanceWidget().compose(context, size = size, state = state)
        val root = views.apply(context, FrameLayout(context))
        val found = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.text.isNotEmpty()) found += v.text.toString()
            v.contentDescription?.let { found += it.toString() }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        // The state written while composing is announced to Compose on the main looper: run it,
        // or a later test's screens stop recomposing.
        shadowOf(Looper.getMainLooper()).idle()
        found
    }

    @Test
    fun signedOutShowsSignIn() {
        val texts = draw(mutablePreferencesOf(booleanPreferencesKey("calling-license") to true), WebexTeamsGlanceWidget.SMALL)
        assertTrue(texts.toString(), texts.contains(context.getString(com.daltadex.teams.R.string.widget_sign_in)))
        assertFalse(texts.contains("Dial pad"))
    }

    @Test
    fun noCallingLicenceShowsNoButtons() {
        val texts = draw(mutablePreferencesOf(booleanPreferencesKey("authenticated") to true), WebexTeamsGlanceWidget.MEDIUM)
        assertTrue(texts.toString(), texts.contains(context.getString(com.daltadex.teams.R.string.widget_no_calling)))
        assertFalse(texts.contains("Dial pad"))
    }

    @Test
    fun licensedUserGetsCallButtons() {
        val state = mutablePreferencesOf(
            booleanPreferencesKey("authenticated") to true,
            booleanPreferencesKey("calling-license") to true,
            booleanPreferencesKey("queues") to true
        )
        val texts = draw(state, WebexTeamsGlanceWidget.LARGE)
        assertTrue(texts.toString(), texts.containsAll(listOf("Dial pad", "Voicemail", "Call history", "Call queues")))
        assertFalse(texts.contains("Call forwarding"))
        val box = draw(state, WebexTeamsGlanceWidget.BOX)
        assertEquals(4, box.count { it in listOf("Dial pad", "Voicemail", "Call history", "Call queues") })
        // The small row holds the first three buttons, the medium one all four.
        assertEquals(listOf("Dial pad", "Voicemail", "Call history"), draw(state, WebexTeamsGlanceWidget.SMALL).distinct())
        assertTrue(draw(state, WebexTeamsGlanceWidget.MEDIUM).contains("Call queues"))
    }

    @Test
    fun signingInShowsTheCallButtonsAndDialPadOpensTheDialPad() {
        HomeScreenWidget.place()
        val device = Device().launch()
        assertTrue(HomeScreenWidget.texts().toString(), HomeScreenWidget.texts().contains(context.getString(com.daltadex.teams.R.string.widget_sign_in)))
        for ((command, text) in listOf("tap" to "Accept", "tap" to "Sign in", "type" to "ann@example.com", "tap" to "Next",
                "type" to null, "tap" to "Sign in", "type" to "Ann", "tap" to "Next")) {
            assertTrue(text.toString(), if (command == "tap") device.tap(text!!) else device.type(text ?: ShadowOnboardingViewModel.lastSentPin()))
        }
        // The calling licence check stays in force: the stand-in core gives no account the licence.
        assertTrue(HomeScreenWidget.texts().toString(), HomeScreenWidget.texts().contains(context.getString(com.daltadex.teams.R.string.widget_no_calling)))
        // A licensed account (set among the tests alone) gets the call buttons.
        WebexTeamsGlanceWidget.updateSignedIn(context, signedIn = true, callingLicense = true)
        device.settle()
        assertTrue(HomeScreenWidget.texts().toString(), HomeScreenWidget.texts().containsAll(listOf("Dial pad", "Voicemail", "Call history")))
        device.home()
        assertTrue(HomeScreenWidget.tap("Dial pad"))
        device.settle()
        val shown = (device.current as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .flatMap { listOf(it) + it.childFragmentManager.fragments }
        assertTrue(shown.toString(), shown.any { it is DialOutFullScreenFragment })
    }
}
