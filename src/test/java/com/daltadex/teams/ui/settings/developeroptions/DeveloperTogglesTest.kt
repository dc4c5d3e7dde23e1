/*
 * SET-7: the developer console lists the developer options with their switches; turning on assert
 * toasts keeps the choice, and a failed assert then shows its message as a toast. The feature
 * toggle list turns a feature on in the core, and its search lists only the toggles named so. The prompt playground runs a typed prompt on the
 * device's model and shows its answer.
 */
package com.daltadex.teams.ui.settings.developeroptions

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.daltadex.host.Device
import com.daltadex.scf.utils.UcfAssert
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.teams.R
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.settings.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Each test stores a signed-in email in the stub core's preferences, launches, opens the drawer
 * without animation and taps Developer options. The h1000dp qualifier gives a 1000dp-high screen,
 * so more rows fit on screen.
 */
@RunWith(RobolectricTestRunner::class)
class DeveloperTogglesTest {
    @Test
    @Config(qualifiers = "h1000dp")
    fun assertToastsToggleShowsFailedAsserts() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        val device = Device().launch()
        device.current!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        device.settle()
        assertTrue(device.tap("Developer options"))
        assertTrue(device.texts().toString(), device.texts().containsAll(
            listOf("Force crash", "Use Material Theme", "Lazy Loading Page Override", "Enable assert toasts", "Toast unique asserts only")))

        assertTrue(device.tap("Enable assert toasts"))
        // A single tap writes the choice through to the Settings that Koin hands out.
        assertTrue(GlobalContext.get().get<Settings>().enableAssertToasts)

        // This assert fails on purpose. Settling runs the pending main-thread work, so the toast
        // exists before its text is read.
        UcfAssert.assert(false, "list out of order")
        device.settle()
        // The toast shows exactly the assert's message, with nothing added.
        assertEquals("list out of order", ShadowToast.getTextOfLatestToast())
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun promptPlaygroundRunsThePrompt() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        val device = Device().launch()
        device.current!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        device.settle()
        assertTrue(device.tap("Developer options"))
        assertTrue(device.tap("Prompt playground"))
        // Tapping the hint focuses the field, so the typed text goes into it.
        assertTrue(device.tap("Type your prompt here"))
        assertTrue(device.type("Summarise this"))
        assertTrue(device.tap("Submit"))
        // The expected answer is the prompt in quotes after "Answer to".
        val answer = "Answer to \"Summarise this\""
        // Polls up to 50 rounds of 100 ms, about 5 seconds. The answer only has to appear inside a
        // shown text, so the text may hold more.
        repeat(50) { if (device.texts().none { answer in it }) { Thread.sleep(100); device.settle() } }
        assertTrue(device.texts().toString(), device.texts().any { answer in it })
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun featureToggleListTurnsAFeatureOn() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        val device = Device().launch()
        device.current!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        device.settle()
        assertTrue(device.tap("Developer options"))
        assertTrue(device.tap("Feature toggles"))
        // Opens the Mobile group of toggles. The message lists the shown texts if the tap fails.
        assertTrue(device.texts().toString(), device.tap("Mobile"))
        val settings: MobileSettingsViewModel = GlobalContext.get().get()
        // The toggle is off before the tap and on after it, so the list writes to the view model
        // at once.
        assertFalse(settings.isViewSelfProfileEnabled)
        assertTrue(device.tap("ViewSelfProfile"))
        assertTrue(settings.isViewSelfProfileEnabled)

        // A search lists only the toggles whose names hold the text typed.
        val other = settings.featureSettings.map { it.name }.first { !it.contains("SelfProfile") }
        assertTrue(device.texts().toString(), other in device.texts())
        assertTrue(device.tap("Search features"))
        // The lowercase query still finds ViewSelfProfile, so the match ignores case.
        assertTrue(device.type("selfprofile"))
        val texts = device.texts()
        assertTrue(texts.toString(), "ViewSelfProfile" in texts)
        assertFalse(texts.toString(), other in texts)
    }
}
