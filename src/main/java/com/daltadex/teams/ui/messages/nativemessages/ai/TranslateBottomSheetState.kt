/*
 * Holds copy-on-write state for a language picker; choosing a language closes the dialog in the
 * same copy.
 */
package com.daltadex.teams.ui.messages.nativemessages.ai

internal data class TranslateBottomSheetState(
  val showLanguageDialog: Boolean = false,
  val selectedLanguage: String? = null
) {
  /**
   * Replaces any earlier selection.
   */
  fun selectLanguage(language: String) = copy(
    showLanguageDialog = false,
    selectedLanguage = language
  )

  fun showLanguageOptions() = copy(showLanguageDialog = true)

  fun hideLanguageDialog() = copy(showLanguageDialog = false)
}
