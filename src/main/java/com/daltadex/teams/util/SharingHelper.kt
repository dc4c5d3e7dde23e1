/*
 * Shares a conversation into a call (share-only mode): the screen asks to share a conversation's
 * content, and when the call is ready the call manager hands back what to share. The sharing
 * itself is the call's, so each step is logged for it.
 */
package com.daltadex.teams.util

import androidx.fragment.app.Fragment
import com.daltadex.teams.logging.TeamsLogger

class SharingHelper(private val fragment: Fragment) {
    fun handleOnPrepareImOnlyShareEvent(conversationId: String) {
        TeamsLogger.info("Sharing", "prepare share-only for $conversationId")
    }

    fun handleStartSharingEvent(conversationId: String) {
        TeamsLogger.info("Sharing", "start sharing $conversationId")
    }
}
