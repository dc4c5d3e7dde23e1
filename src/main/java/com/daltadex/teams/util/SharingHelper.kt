/*
 * Sharing from a screen. Shares a conversation into a call (share-only mode): the screen asks to
 * share a conversation's content, the core starts a call in the conversation that carries the
 * share, and the call manager hands that call back to share into (imOnlyShareData); the core then
 * marks the call as sharing, the system is asked for the screen capture, and the call shows. Starts
 * sharing the screen: asks the system for screen capture; the capture itself is the core's media
 * engine, which is not rebuilt.
 */
package com.daltadex.teams.util

import android.content.Context
import android.media.projection.MediaProjectionManager
import androidx.fragment.app.Fragment
import com.daltadex.scf.commonhead.models.ButtonControlType
import com.daltadex.scf.commonhead.models.RenderedEntity
import com.daltadex.scf.commonhead.models.RenderedEntityType
import com.daltadex.scf.commonhead.viewmodels.ICallActionsViewModel
import com.daltadex.teams.appshared.utils.toUuid
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.calls.CallManager
import com.daltadex.teams.ui.calls.incall.InCallActivity
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

class SharingHelper(private val fragment: Fragment) {
    private val callManager: CallManager by fragment.inject()

    fun handleOnPrepareImOnlyShareEvent(conversationId: String) {
        TeamsLogger.info("Sharing", "prepare share-only for $conversationId")
        val scfCallActionsViewModel = fragment.get<ICallActionsViewModel>()
        scfCallActionsViewModel.initialize(null, RenderedEntity().apply {
            id = conversationId.toUuid()
            type = RenderedEntityType.Conversation
        }, ORIGIN_SHARE_ONLY)
        // A share-only call asks for no microphone or camera: it carries the share alone.
        val callId = scfCallActionsViewModel.startCall(true, "")?.callId
        if (!callId.isNullOrEmpty()) callManager.imOnlyShareData.value = callId
    }

    /** Shares into the call [callId] once: a call that ended, or that shares already, is left as it is. */
    fun handleStartSharingEvent(callId: String) {
        TeamsLogger.info("Sharing", "start sharing $callId")
        val callingViewModel = callManager.getCallViewModel(callId)
        if (callId !in callManager.callIdList || callingViewModel.callInfo.value?.isSharing == true) return
        callingViewModel.callControlAction(ButtonControlType.Share)
        startScreenSharing()
        InCallActivity.start(fragment.requireContext(), callId)
    }

    /** The share starts through the system's capture prompt, so no dialog of the app's own is left open. */
    fun hidePrepareSharingDialog() {
        TeamsLogger.info("Sharing", "prepare sharing ended")
    }

    fun startScreenSharing() {
        val manager = fragment.requireContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE) as? MediaProjectionManager ?: return
        fragment.startActivity(manager.createScreenCaptureIntent())
    }

    companion object {
        private const val ORIGIN_SHARE_ONLY = "share_only"
    }
}
