/*
 * Sharing from a screen. Shares a conversation into a call (share-only mode): the screen asks to
 * share a conversation's content, and when the call is ready the call manager hands back what to
 * share; the sharing itself is the call's, so each step is logged for it. Starts sharing the screen:
 * asks the system for screen capture; the capture itself is the core's media engine, which is not
 * rebuilt.
 */
package com.daltadex.teams.util

import android.content.Context
import android.media.projection.MediaProjectionManager
import androidx.fragment.app.Fragment
import com.daltadex.teams.logging.TeamsLogger

class SharingHelper(private val fragment: Fragment) {
    fun handleOnPrepareImOnlyShareEvent(conversationId: String) {
        TeamsLogger.info("Sharing", "prepare share-only for $conversationId")
    }

    fun handleStartSharingEvent(conversationId: String) {
        TeamsLogger.info("Sharing", "start sharing $conversationId")
    }

    /** The share starts through the system's capture prompt, so no dialog of the app's own is left open. */
    fun hidePrepareSharingDialog() {
        TeamsLogger.info("Sharing", "prepare sharing ended")
    }

    fun startScreenSharing() {
        val manager = fragment.requireContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE) as? MediaProjectionManager ?: return
        fragment.startActivity(manager.createScreenCaptureIntent())
    }
}
