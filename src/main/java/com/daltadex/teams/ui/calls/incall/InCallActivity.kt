/*
 * The in-call screen's activity (the in-call part fills it): start opens it on the call with the
 * given id.
 */
package com.daltadex.teams.ui.calls.incall

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

class InCallActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_CALL_ID = "callId"

        fun start(context: Context, callId: String) {
            val intent = Intent(context, InCallActivity::class.java)
                .putExtra(EXTRA_CALL_ID, callId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
