/*
 * Consumes a one-shot recording result: it copies the result into UI state, raises the success
 * dialog flag, then clears the source.
 */
package com.daltadex.teams.ui.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.daltadex.teams.logging.TeamsLogger

fun showAudioRecordSuccessAlert(
    audioRecordSuccess: State<Boolean?>,
    fragment: HelpFragment,
    recordAgainState: MutableState<Boolean>,
) {
    val recordAgain = audioRecordSuccess.value
    // A null value means no result is pending, so the call does nothing.
    if (recordAgain != null) {
        TeamsLogger.info("AudioDump", "showAudioRecordSuccessAlert recordAgain=$recordAgain")
        recordAgainState.value = recordAgain
        fragment.showAudioDumpSuccessDialog = true
        fragment.mobileDebugViewModel.clearAudioRecordSuccess()
    }
}
