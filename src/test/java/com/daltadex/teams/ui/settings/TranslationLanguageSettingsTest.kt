/*
 * SET-3: the message translation row of the general settings opens the language list; the search
 * keeps the languages whose name starts with the typed text, a tapped language is saved at once and
 * the general settings show it. With on-device translation on, the language's model is fetched
 * first.
 */
package com.daltadex.teams.ui.settings

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.teams.R
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.nl.translate.TranslateModels
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class TranslationLanguageSettingsTest {
    @Test
    @Config(qualifiers = "h1000dp")
    fun pickedLanguageIsSavedAndShownInGeneralSettings() {
        val device = generalSettings()
        // Before any language is picked, the row shows None as its value.
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Message translation", "None")))

        assertTrue(device.tap("Message translation"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("None", "Afrikaans")))
        // The search keeps names that start with the typed text: Spanish stays and Afrikaans goes.
        assertTrue(device.type("Sp"))
        assertTrue(device.texts().toString(), "Spanish" in device.texts())
        assertFalse(device.texts().toString(), "Afrikaans" in device.texts())

        assertTrue(device.tap("Spanish"))
        // There is no save step. After Back, the general settings row already shows the tapped
        // language.
        device.back()
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Message translation", "Spanish")))
    }

    /**
     * Stores a signed-in email in the stub core's preferences before launch. It then opens the
     * drawer without animation and settles, so the rows can be tapped before General is tapped.
     * The on-device test calls it after setting its property, so the app starts with the property
     * set.
     */
    private fun generalSettings(): Device {
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        val device = Device().launch()
        device.current!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        device.settle()
        assertTrue(device.tap("General"))
        return device
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun withOnDeviceTranslationThePickedLanguagesModelIsFetchedThenTheLanguageSaved() {
        // The property is set before launch. The finally block clears it, so later tests in the
        // same JVM don't see it.
        System.setProperty("messages.onDeviceTranslation", "true")
        try {
            // downloaded is shared static state. Clearing it stops a model fetched in an earlier
            // test from passing the check below.
            TranslateModels.downloaded.clear()
            // The host's part: Android starts ML Kit through the manifest's content provider, Robolectric doesn't.
            if (runCatching { MlKitContext.getInstance() }.isFailure) {
                // If getInstance fails, ML Kit is not yet set up in this process. Setting up the
                // provider only in that case avoids starting it twice when it is already running.
                Robolectric.setupContentProvider(MlKitInitProvider::class.java, "com.daltadex.teams.mlkitinitprovider")
            }
            val device = generalSettings()
            assertTrue(device.tap("Message translation"))
            assertTrue(device.tap("German"))
            // Polls up to 100 rounds of 20 ms, about 2 seconds in all. Each round settles the
            // device so queued main-thread work runs, and the sleeping stops once "de" is in the
            // set.
            repeat(100) { if ("de" !in TranslateModels.downloaded) { Thread.sleep(20); device.settle() } }
            assertTrue(TranslateModels.downloaded.toString(), "de" in TranslateModels.downloaded)
            device.back()
            // The language shows in the general settings only after its model was fetched.
            assertTrue(device.texts().toString(), "German" in device.texts())
        } finally {
            System.clearProperty("messages.onDeviceTranslation")
        }
    }
}
