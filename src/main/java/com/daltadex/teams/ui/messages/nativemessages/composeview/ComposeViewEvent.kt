/*
 * Closed set of compose-view events: singleton objects for actions with no payload and data
 * classes for those carrying a value, so a when over it needs no else branch.
 */
package com.daltadex.teams.ui.messages.nativemessages.composeview

import androidx.compose.ui.text.input.TextFieldValue

sealed interface ComposeViewEvent {
    object ToggleOptionPanel : ComposeViewEvent
    data class OptionEvent(val type: ComposeViewOption) : ComposeViewEvent
    data class SpaceIndicatorEvent(val type: SpaceIndicatorType) : ComposeViewEvent
    /**
     * Holds the whole TextFieldValue, so the selection travels with the text.
     */
    data class MessageChanged(val newValue: TextFieldValue) : ComposeViewEvent
    object SendMessage : ComposeViewEvent
    object RemoveQuote : ComposeViewEvent
    data class RemoveAttachment(val fileId: String) : ComposeViewEvent
    object RemoveVoiceClip : ComposeViewEvent
    data class VoiceClipViewPressed(val isActionDown: Boolean) : ComposeViewEvent
}
