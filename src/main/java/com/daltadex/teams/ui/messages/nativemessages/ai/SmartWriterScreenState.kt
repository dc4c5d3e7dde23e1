/*
 * Holds the writing-assistant screen state as an immutable value, so every method returns a
 * changed copy that callers must keep.
 */
package com.daltadex.teams.ui.messages.nativemessages.ai

data class SmartWriterScreenState(
  val showResults: Boolean = false,
  val showWritingTools: Boolean = false,
  val writerContent: List<String> = emptyList(),
  val isTranslatedResult: Boolean = false,
  val translateStatus: String = ""
) {
  /**
   * Clears the results, content and translation flag, but keeps showWritingTools and
   * translateStatus as they were.
   */
  fun reset() = copy(showResults = false, writerContent = emptyList(), isTranslatedResult = false)

  fun showResults(content: List<String>, isTranslation: Boolean = false) =
    copy(
      showResults = true,
      writerContent = content,
      isTranslatedResult = isTranslation
    )

  fun updateTranslateStatus(status: String) = copy(translateStatus = status)

  fun showWritingTools() = copy(showWritingTools = true)

  fun hideWritingTools() = copy(showWritingTools = false)
}
