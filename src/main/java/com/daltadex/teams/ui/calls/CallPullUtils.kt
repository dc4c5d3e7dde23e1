/*
 * Moving a call that runs on another of the user's devices to this one (call pull). The data the
 * pull needs comes from an ICallPullDataProvider: the join info for the pull, the invite, joining
 * the pulled call, and the telemetry of the dialer chosen.
 */
package com.daltadex.teams.ui.calls

import com.daltadex.scf.commonhead.models.CallIntent
import com.daltadex.scf.commonhead.models.JoinCallInfo
import java.util.UUID

class CallPullUtils {

    interface ICallPullDataProvider {
        fun joinCallPull(callId: UUID)
        fun getInviteForCallPull(): String
        fun joinCallInfoForCallPull(blind: Boolean, bypassNativeDialing: Boolean): JoinCallInfo
        fun sendNativeDialerTelemetry(isNativeDialer: Boolean, intent: CallIntent = CallIntent())
    }
}
