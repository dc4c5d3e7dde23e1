/*
 * Carries out a choice the user made on a quick call notification once the real call is known:
 * answering or declining that call. Until calling is in the build the call is only logged.
 */
package com.daltadex.teams.notifications

import android.content.Context
import com.daltadex.teams.logging.TeamsLogger

class NotificationActionBroadcastReceiverHelper {
    fun handlePreAnswer(callId: String, context: Context) {
        TeamsLogger.info("Notifications", "Answering call $callId chosen from the quick call notification")
    }

    fun handleDeclineRequest(callId: String, context: Context) {
        TeamsLogger.info("Notifications", "Declining call $callId chosen from the quick call notification")
    }
}
