/*
 * The full-screen screen of the quick incoming-call notification (shown over the lock screen while
 * the app starts): the caller's title from the "callTitle" extra, and a line saying the call is
 * connecting. It closes itself when the quick notification goes inactive.
 */
package com.daltadex.teams

import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.daltadex.teams.notifications.QuickCallNotificationManager

class QuickCallActivity : Activity() {
    private val inactiveObserver = Observer<Boolean> { inactive -> if (inactive == true) finish() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }
        val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        layout.addView(TextView(this).apply { text = intent.getStringExtra("callTitle").orEmpty() })
        layout.addView(TextView(this).apply { setText(com.daltadex.teams.appshared.R.string.quick_call_connecting) })
        setContentView(layout)
        QuickCallNotificationManager.quickCallNotificationInactiveLiveData.observeForever(inactiveObserver)
    }

    override fun onDestroy() {
        QuickCallNotificationManager.quickCallNotificationInactiveLiveData.removeObserver(inactiveObserver)
        super.onDestroy()
    }
}
