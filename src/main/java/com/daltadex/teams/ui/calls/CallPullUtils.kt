/*
 * Moving a call that runs on another of the user's devices to this one (call pull). The data the
 * pull needs comes from an ICallPullDataProvider: the join info for the pull, the invite, joining
 * the pulled call, and the telemetry of the dialer chosen.
 */
package com.daltadex.teams.ui.calls

import com.daltadex.scf.commonhead.models.CallIntent
import com.daltadex.scf.commonhead.models.JoinCallInfo
import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.daltadex.teams.appshared.utils.PermissionsHelperV2
import com.daltadex.teams.ui.calls.incall.InCallActivity
import java.util.UUID

class CallPullUtils(
    private val dataProvider: ICallPullDataProvider,
    private val activity: Activity,
    private val context: Context,
    private val permissionsHelper: PermissionsHelperV2,
    private val fragment: Fragment,
) {

    /** Moves the user's call on another device here: the core joins it, and the in-call screen opens. */
    fun startCallPull() {
        val info = dataProvider.joinCallInfoForCallPull(false, false)
        dataProvider.sendNativeDialerTelemetry(false)
        val callId = info.callId.takeIf { it.isNotEmpty() } ?: return
        dataProvider.joinCallPull(UUID.fromString(callId))
        InCallActivity.start(context, callId)
    }

    interface ICallPullDataProvider {
        fun joinCallPull(callId: UUID)
        fun getInviteForCallPull(): String
        fun joinCallInfoForCallPull(blind: Boolean, bypassNativeDialing: Boolean): JoinCallInfo
        fun sendNativeDialerTelemetry(isNativeDialer: Boolean, intent: CallIntent = CallIntent())
    }
}
