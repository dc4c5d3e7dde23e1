/*
 * A suspend callback that turns on the settings screen's debug options only when debug mode is
 * enabled and an audio dump can start.
 */
package com.daltadex.teams.ui.settings

import androidx.compose.runtime.State

import com.daltadex.teams.logging.TeamsLogger

import kotlinx.coroutines.CoroutineScope

class EnableDebugOptionsIfAllowed(private val debugEnabled: State<Boolean>, private val fragment: HelpFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TeamsLogger.info("AudioDump", "debugModeEnabled =" + debugEnabled)
        // Both checks must hold, and either one being false passes false.
        fragment.mobileSettingsViewModel.enableDebugOptions(fragment.mobileDebugViewModel.isDebugModeEnabled && fragment.mobileDebugViewModel.canStartAudioDump())
    }
}
