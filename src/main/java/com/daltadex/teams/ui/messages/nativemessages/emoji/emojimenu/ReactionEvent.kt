/*
 * Told of the reaction the user picked for a message in the emoji picker.
 */
package com.daltadex.teams.ui.messages.nativemessages.emoji.emojimenu

interface ReactionEvent {
    fun onReaction(reactionResult: EmojiPickerBottomSheet.ReactionResult)
}
