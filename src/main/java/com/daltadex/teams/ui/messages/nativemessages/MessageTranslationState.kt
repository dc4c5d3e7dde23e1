/*
 * The translation state of a message as the AI button in its row shows it.
 */
package com.daltadex.teams.ui.messages.nativemessages

object MessageTranslationState {
    enum class TranslationState { Loading, Translated, Error }
}
