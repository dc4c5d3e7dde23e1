/*
 * Told of the reaction the user picked for a message in the emoji picker; it names the space the
 * message is in and the view model that sends the reaction.
 */
package com.daltadex.teams.ui.messages.nativemessages.emoji.emojimenu

import com.daltadex.teams.ui.messages.nativemessages.MessageActionsViewModel
import java.util.UUID

interface ReactionEvent {
    val spaceId: UUID
    val messageActionsVM: MessageActionsViewModel
    fun onReaction(reactionResult: EmojiPickerBottomSheet.ReactionResult)
}
