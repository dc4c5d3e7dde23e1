/*
 * SET-3: the reduced-size page (the general settings' row opens it) offers never, ask and always, with
 * the compression level under always; the choice is saved in the settings store and shown again.
 */
package com.daltadex.teams.ui.settings

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.daltadex.host.Device
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.teams.R
import com.daltadex.teams.appshared.settings.SendReducedFileSizeOptions
import com.daltadex.teams.appshared.settings.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReducedFileSizeSettingsTest {
    @Test
    fun pickedOptionIsSaved() {
        // Stores a signed-in email before launch so the app opens on the main activity with its
        // drawer.
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit()
            .putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ada@example.com").commit()
        val device = Device().launch()
        val settings = GlobalContext.get().get<Settings>()
        // The level is set on the shared Settings before the page opens, so the page reads it when
        // shown; with 1 the page lists Medium quality, as the texts check below expects.
        settings.compressionLevel = 1L
        device.current!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        device.settle()
        assertTrue(device.tap("General"))
        assertTrue(device.tap("Send files at reduced size"))
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Send files at reduced size", "Never", "Ask each time", "Always", "Medium quality")))
        // Before any tap the stored flag must equal ASK's askOption, so Ask each time is the
        // starting choice.
        assertEquals(SendReducedFileSizeOptions.ASK.askOption, settings.shouldAskCompression)

        // Each tap writes straight to the same Settings object, so the flag is checked right after
        // it, with no save or going back.
        assertTrue(device.tap("Always"))
        assertEquals(SendReducedFileSizeOptions.ALWAYS.askOption, settings.shouldAskCompression)
        assertTrue(device.tap("Never"))
        assertEquals(SendReducedFileSizeOptions.NEVER.askOption, settings.shouldAskCompression)
    }
}
