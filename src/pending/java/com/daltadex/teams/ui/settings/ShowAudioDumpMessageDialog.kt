/*
 * Raises the message dialog flag when a message is pending, then clears it in the view model.
 */
package com.daltadex.teams.ui.settings

import androidx.compose.runtime.State

fun showAudioDumpMessageDialog(audioDumpMessage: State<AudioDumpDialogItems?>, fragment: HelpFragment) {
    if (audioDumpMessage.value != null) {
        fragment.showAudioDumpMessageDialog = true
        fragment.mobileDebugViewModel.clearAudioDumpMessage()
    }
}
