/*
 * The help screen's debug state: whether debug mode is on, whether the audio-dump options show,
 * and the results an audio recording hands back (recorded, or a message to show). Debug mode is
 * off until the core turns it on for a debug build, so the audio-dump options stay hidden.
 */
package com.daltadex.teams.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A message about an audio dump: its title and text. */
data class AudioDumpDialogItems(val title: String, val message: String)

class MobileDebugViewModel : ViewModel() {
    private val debugMode = MutableLiveData(false)
    private val showAudioDumpOptions = MutableLiveData(false)
    private val substrateAudioDumpAvailable = MutableLiveData(false)
    private val audioRecordSuccess = MutableStateFlow<Boolean?>(null)
    private val audioDumpMessage = MutableStateFlow<AudioDumpDialogItems?>(null)

    val debugModeEnabled: LiveData<Boolean> get() = debugMode
    val canShowAudioDumpOptions: LiveData<Boolean> get() = showAudioDumpOptions
    val audioRecordSuccessFlow: StateFlow<Boolean?> get() = audioRecordSuccess
    val audioDumpMessageFlow: StateFlow<AudioDumpDialogItems?> get() = audioDumpMessage

    fun getIsSubstrateAudioDumpAvailable(): LiveData<Boolean> = substrateAudioDumpAvailable

    fun setCanShowAudioDumpOptions(show: Boolean) {
        showAudioDumpOptions.value = show
    }

    /** The dialogs have been shown: forget what they showed. */
    fun clearAudioDumpResults() {
        audioRecordSuccess.value = null
        audioDumpMessage.value = null
    }

    fun unregisterCallbacks() {
        clearAudioDumpResults()
    }
}
