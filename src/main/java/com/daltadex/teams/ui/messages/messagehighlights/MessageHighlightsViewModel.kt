/*
 * The highlights (the messages picked out for the user) that the activity's screens share; a
 * conversation reports interactions with a highlighted message through ClickedHighlightsEventTracker.
 */
package com.daltadex.teams.ui.messages.messagehighlights

import androidx.lifecycle.ViewModel
import java.util.UUID

class MessageHighlightsViewModel : ViewModel() {
    /** The message the user opened from the highlights, until the conversation has used it. */
    var clickedHighlightMessageId: UUID? = null
}
