/*
 * The in-call screen. Only its start (with the call's id) is in the build so far; it shows
 * nothing of the call yet.
 */
package com.daltadex.teams.ui.calls.incall

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.daltadex.teams.appshared.notifications.PushNotificationConstants

class InCallActivity : Activity() {
    companion object {
        fun start(context: Context, callId: String) {
            context.startActivity(
                Intent(context, InCallActivity::class.java)
                    .putExtra(PushNotificationConstants.NOTIFICATION_EXTRA_CALL_ID, callId)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
