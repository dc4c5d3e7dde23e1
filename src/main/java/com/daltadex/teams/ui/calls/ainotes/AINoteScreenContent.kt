/*
 * Collects the AI note screen's state from several view models' LiveData and passes it to the
 * fragment's AudioRecordingScreen composable. Each LiveData is observed with a fallback initial
 * value, so the screen can render before any value arrives. The call timer sits in local state and
 * is copied from the calling view model once per second while the call has started.
 */
package com.daltadex.teams.ui.calls.ainotes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState

import com.daltadex.scf.commonhead.models.AINoteInfo
import com.daltadex.scf.commonhead.models.CallTimer

import kotlinx.coroutines.delay

internal class AINoteScreenContent(private val fragment: AINoteFragment) {
    @Composable
    fun Content() {
        val aiNoteInfo by fragment.callingViewModel.aINoteInfo.observeAsState(AINoteInfo())
        val aiNoteIndicatorsData by fragment.callIndicatorsViewModel.aiNoteIndicatorsData.observeAsState(
            fragment.callIndicatorsViewModel.getCallIndicatorsIconItems())
        val callTimer = remember { mutableStateOf(CallTimer()) }
        val startCallTime by fragment.callingViewModel.startCallTimeLiveData.observeAsState()

        val captions by fragment.closedCaptionViewModel.captionsList.observeAsState(listOf())
        val paused by fragment.isAINotePaused.observeAsState(false)

        // Refresh the displayed call timer every second once the call time has started
        LaunchedEffect(startCallTime) {
            // A null or false start flag ends the effect at once. The effect restarts whenever
            // startCallTime changes, and the restart cancels any loop already running.
            if (startCallTime != true) {
                return@LaunchedEffect
            }
            while (true) {
                callTimer.value = fragment.callingViewModel.callTimer
                delay(1000L)
            }
        }
        fragment.AudioRecordingScreen(aiNoteInfo, aiNoteIndicatorsData, callTimer.value, captions, paused)
    }
}
