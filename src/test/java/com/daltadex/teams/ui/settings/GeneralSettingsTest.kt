/*
 * SET-3: the general settings screen shows the core's rows with their saved values; a switch saves
 * its setting in the settings store, and a theme or landing tab picked through its row is saved and
 * shown, and the app opens on that tab after a new start; a coloured theme lays its accent over the
 * screen, made again in it.
 */
package com.daltadex.teams.ui.settings

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.teams.R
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

@RunWith(RobolectricTestRunner::class)
class GeneralSettingsTest {
    /** The core starts as the app is opened (the landing tab is the core's to keep). */
    @org.junit.Before
    fun startCore() = com.daltadex.teams.TeamsApplication.get().startCoreFramework("ActivityCreated")

    private val settings: Settings get() = GlobalContext.get().get()

    @Test
    fun switchesAndThemeAreSavedAndShown() {
        val screen = SettingsScreen()
        val texts = screen.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("General", "Theme", "Dark mode", "Open web links in an external browser")))
        // Several tabs show, so the landing screen row shows, on the first tab until one is picked.
        assertTrue(texts.containsAll(listOf("Landing screen", "Messaging")))

        assertFalse(settings.openLinksInExternalBrowser)
        screen.tap("OpenWebLinks_")
        assertTrue(settings.openLinksInExternalBrowser)

        screen.tap("Theme")
        screen.tap("Indigo")
        assertEquals("indigo", settings.appThemeName)
        // The View screens take the light theme at once, not at the next start.
        assertEquals(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO, androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode())
        assertTrue(screen.texts().toString(), "Indigo" in screen.texts())

        screen.tap("Landing screen")
        screen.tap("Calls")
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Landing screen", "Calls")))
        assertFalse("Messaging" in screen.texts())
    }

    @Test
    fun unknownSavedLandingTabFallsBackToTheFirstTabAndIsSaved() {
        val settingsViewModel: SettingsViewModel = GlobalContext.get().get()
        settingsViewModel.setDefaultTab("NoSuchTab")
        val screen = SettingsScreen()
        assertTrue(screen.texts().toString(), "Messaging" in screen.texts())
        assertEquals("Messaging", settingsViewModel.getDefaultTab())
    }

    @Test
    fun theAppOpensOnTheLandingTabPickedAfterANewStart() {
        com.daltadex.stubs.ShadowCoreFramework.preferences(org.robolectric.RuntimeEnvironment.getApplication()).edit()
            .putString(com.daltadex.stubs.ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        GlobalContext.get().get<SettingsViewModel>().setDefaultTab("Calls")
        // A new start: the core's stand-ins start afresh, with the files the app left.
        com.daltadex.host.StandInResetter().reset(null)
        val activity = com.daltadex.host.Device().launch().current as com.daltadex.teams.TeamsActivity
        assertFalse(activity.isMessagingTabSelected)
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun colouredThemeLaysItsAccentOverTheScreens() {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        val device = Device().launch()
        device.current!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        device.settle()
        assertTrue(device.tap("General"))
        assertTrue(device.tap("Theme"))
        assertTrue(device.tap("Jade"))
        // Light as before, so only the accent changes: the screen is made again in it.
        val accent = android.util.TypedValue()
        assertTrue(device.current!!.theme.resolveAttribute(R.attr.teams_theme_accent, accent, true))
        assertEquals(0xFF00796B.toInt(), accent.data)
    }
}
