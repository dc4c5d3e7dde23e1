/*
 * The conversation's translation state: when a message is to be translated before any language
 * was picked, the user is sent to the language settings with that message waiting. Also answers
 * whether a language is picked yet.
 */
package com.daltadex.teams.ui.messages.nativemessages

import android.content.Context
import com.daltadex.scf.commonhead.models.ButtonState
import com.daltadex.scf.commonhead.models.TranslationSettingPreferences
import com.daltadex.teams.ui.messages.nativemessages.model.MessageItem

class TranslationState(private val navigateToTranslationSettings: (pendingMessageId: String) -> Unit) {
    fun showTranslationLanguageSelection(messageItem: MessageItem) {
        navigateToTranslationSettings(messageItem.messageId().toString())
    }
}

/** No language is picked for translations yet (none is on, or only the "none" entry, with no code). */
fun isLanguageNotSelected(settings: TranslationSettingPreferences, context: Context): Boolean =
    settings.translationLanguages.none { it.state == ButtonState.On && !it.code.isNullOrEmpty() }

@JvmName("languageNotSelected")
fun TranslationSettingPreferences.isLanguageNotSelected(context: Context): Boolean = isLanguageNotSelected(this, context)
