/*
 * Reports what the user does with a message they opened from the highlights (reply, react, ...):
 * an event is logged only for the highlighted message itself, once.
 */
package com.daltadex.teams.ui.messages.messagehighlights

import com.daltadex.teams.logging.TeamsLogger
import java.util.UUID

class ClickedHighlightsEventTracker {
    enum class InteractionType { REPLY, REACTION, OPEN }

    fun sendInSpaceInteractionEventIfQualified(messageId: UUID, type: InteractionType, highlights: MessageHighlightsViewModel) {
        if (highlights.clickedHighlightMessageId != messageId) return
        highlights.clickedHighlightMessageId = null
        TeamsLogger.info("Highlights", "in-space interaction $type on $messageId")
    }
}
