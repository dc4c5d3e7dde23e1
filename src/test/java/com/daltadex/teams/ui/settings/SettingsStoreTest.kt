/*
 * Tests of the settings store: a setting written stays for a new store on the same files, the
 * store drops reads and writes until it is loaded, and a start-over blocks it until reloaded.
 */
package com.daltadex.teams.ui.settings

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.daltadex.scf.utils.DeferredActions
import com.daltadex.scf.utils.Trigger
import com.daltadex.teams.appshared.settings.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The stores made in one test all share the deferredActions field below, so the trigger fired in
 * startOverBlocksUntilReloaded goes through the same DeferredActions instance those stores were
 * built with.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Dispatchers.Unconfined starts a coroutine on the calling thread, so work this
     * DeferredActions starts in the scope begins before the call returns and the tests need no
     * waits.
     */
    private val deferredActions = DeferredActions(CoroutineScope(Dispatchers.Unconfined))

    /**
     * Builds a store and calls init at once, so reads and writes work. The test that needs an
     * unloaded store calls the constructor itself and calls init later.
     */
    private fun loadedStore(): SettingsStore =
        SettingsStore(context, deferredActions).apply { init(context, CoroutineScope(Dispatchers.Unconfined), false) }

    @Test
    fun settingWrittenSurvivesNewStore() {
        // the store the app hands out is the one written to
        val appSettings = GlobalContext.get().get<Settings>()
        // Runs the tasks queued on Robolectric's main looper, so the app's start-up work is done
        // before the setting is written.
        ShadowLooper.idleMainLooper()
        appSettings.is24HourClock = true
        appSettings.lastDialOutNumber = "+1 555 0100"

        // A fresh store on the same context sees both values, but only if the Settings that Koin
        // hands out writes to the same files.
        val next = loadedStore()
        assertTrue(next.is24HourClock)
        assertEquals("+1 555 0100", next.lastDialOutNumber)
    }

    @Test
    fun storeIgnoresReadsAndWritesUntilLoaded() {
        val written = loadedStore()
        // Writes through a loaded store, so true is already on file before the unloaded store
        // below loads.
        written.is24HourClock = true

        val unloaded = SettingsStore(context, deferredActions)
        // The unloaded store reads false even though true is on file. Its write of userEmail is
        // dropped, so after init userEmail is null.
        assertFalse(unloaded.is24HourClock)
        unloaded.userEmail = "a@example.com"
        unloaded.init(context, CoroutineScope(Dispatchers.Unconfined), false)
        assertTrue(unloaded.is24HourClock)
        assertEquals(null, unloaded.userEmail)
    }

    @Test
    fun startOverBlocksUntilReloaded() {
        val store = loadedStore()
        store.showEulaDialog = false
        // After this call, showEulaDialog reads true although false was written.
        store.flagStateForStartOver()
        assertTrue(store.showEulaDialog)

        // Reloading alone still reads true. Only the SETTINGS_STORE_INITIALIZED trigger on the
        // shared DeferredActions brings back the written false.
        store.reInitSettingsStore(context)
        assertTrue(store.showEulaDialog)
        deferredActions.trigger(Trigger.SETTINGS_STORE_INITIALIZED)
        assertFalse(store.showEulaDialog)
    }
}
