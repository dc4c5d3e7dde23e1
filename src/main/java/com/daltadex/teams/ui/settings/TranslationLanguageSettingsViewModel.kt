/*
 * Holds the language picked on the translation language screen opened from a message's Translate
 * menu, until the user saves it (or cancels). It lives as long as the screen, so a picked language
 * survives the screen's view being built again.
 */
package com.daltadex.teams.ui.settings

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TranslationLanguageSettingsViewModel : ViewModel() {
    private val pendingCode = MutableStateFlow<String?>(null)

    /** The code picked and not yet saved, or null. */
    val pendingLanguageCode: StateFlow<String?>
        get() = pendingCode

    fun setPendingLanguageSelection(languageCode: String) {
        pendingCode.value = languageCode
    }

    fun clearPendingLanguageSelection() {
        pendingCode.value = null
    }
}
