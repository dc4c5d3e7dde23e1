/*
 * Carries out a choice the user made on a quick call notification once the real call is known:
 * answering or declining that call. The call is answered as its in-call screen, which the quick call
 * manager opens next, takes it up; it is declined by ending it through the core before it is answered.
 */
package com.daltadex.teams.notifications

import android.content.Context
import com.daltadex.scf.commonhead.models.EndCallButtonOptions
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.calls.CallManager
import org.koin.core.context.GlobalContext

class NotificationActionBroadcastReceiverHelper {
    fun handlePreAnswer(callId: String, context: Context) {
        TeamsLogger.info("Notifications", "Answering call $callId chosen from the quick call notification")
    }

    fun handleDeclineRequest(callId: String, context: Context) {
        TeamsLogger.info("Notifications", "Declining call $callId chosen from the quick call notification")
        GlobalContext.get().get<CallManager>().getCallViewModel(callId).endCall(EndCallButtonOptions.EndCall)
    }
}
