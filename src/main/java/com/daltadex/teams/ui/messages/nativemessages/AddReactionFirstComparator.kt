/*
 * Orders message actions so that AddReaction entries sort ahead of every other type.
 */
package com.daltadex.teams.ui.messages.nativemessages

import com.daltadex.scf.commonhead.models.MessageAction
import com.daltadex.scf.commonhead.models.MessageActionType

import java.util.Comparator

/**
 * Comparator that puts AddReaction actions first; all other actions compare as equal
 */
class AddReactionFirstComparator : Comparator<MessageAction> {
    override fun compare(a: MessageAction, b: MessageAction): Int {
        // Each side maps to 0 for AddReaction and 1 otherwise, so two non-AddReaction actions
        // return 0 and a stable sort keeps their relative order.
        return compareValues(
            if (a.messageActionType == MessageActionType.AddReaction) 0 else 1,
            if (b.messageActionType == MessageActionType.AddReaction) 0 else 1
        )
    }
}
