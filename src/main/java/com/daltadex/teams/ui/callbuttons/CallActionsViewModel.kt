/*
 * Starts the calls a contact's or a conversation's buttons and numbers offer. initialize hands the
 * core the contact and the entity (the conversation) and asks it for the numbers the contact can be
 * called on; a call started before the calling permissions were granted
 * is kept and started when they are. A call the core starts opens the in-call screen on it.
 */
package com.daltadex.teams.ui.callbuttons

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.CallOptions
import com.daltadex.scf.commonhead.models.PhoneNumber
import com.daltadex.scf.commonhead.models.RenderedEntity
import com.daltadex.scf.commonhead.viewmodels.ICallActionsViewModel
import com.daltadex.teams.appshared.utils.PermissionRequest
import com.daltadex.teams.appshared.utils.PermissionsHelperV2
import com.daltadex.teams.appshared.utils.toUuid
import com.daltadex.teams.ui.calls.incall.InCallActivity

class CallActionsViewModel(
    private val scfCallActionsViewModel: ICallActionsViewModel,
    private val permissionsHelper: PermissionsHelperV2,
) : ViewModel() {

    private var callOptions = CallOptions()
    private var pendingCallIsAudio: Boolean? = null
    private var pendingPhoneNumber: PhoneNumber? = null

    fun initialize(context: Context, contactId: String, renderedEntity: RenderedEntity, origin: String, secondaryHits: List<String> = emptyList()) {
        scfCallActionsViewModel.initialize(contactId.toUuid(), renderedEntity, origin)?.let { callOptions = it }
    }

    fun getCallOptions(): CallOptions = callOptions

    fun setPendingCallAction(isAudio: Boolean, phoneNumber: PhoneNumber? = null) {
        pendingCallIsAudio = isAudio
        pendingPhoneNumber = phoneNumber
    }

    fun processSingleClickCall(activity: Activity, isAudio: Boolean, phoneNumber: PhoneNumber? = null, shouldLogPstn: Boolean = false) {
        val request = if (isAudio) PermissionRequest.AUDIO_CALL else PermissionRequest.VIDEO_CALL
        if (!permissionsHelper.hasAllPermissions(request)) return
        pendingCallIsAudio = null
        pendingPhoneNumber = null
        val callId = scfCallActionsViewModel.startCall(isAudio, phoneNumber?.number ?: "")?.callId
        if (!callId.isNullOrEmpty()) InCallActivity.start(activity, callId)
    }

    fun onRequestPermissionsResult(activity: Activity, request: PermissionRequest) {
        pendingCallIsAudio?.let { processSingleClickCall(activity, it, pendingPhoneNumber) }
    }

    fun handleReturnToApp(activity: Activity) {
        pendingCallIsAudio?.let { processSingleClickCall(activity, it, pendingPhoneNumber) }
    }
}
