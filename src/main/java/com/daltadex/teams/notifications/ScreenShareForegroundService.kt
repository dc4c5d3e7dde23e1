/*
 * The foreground service that keeps a screen share running while the app is in the background;
 * stopping it ends the share's notification.
 */
package com.daltadex.teams.notifications

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.daltadex.teams.TeamsApplication

class ScreenShareForegroundService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        fun stopScreenShareForegroundService() {
            val context = TeamsApplication.applicationContext()
            context.stopService(Intent(context, ScreenShareForegroundService::class.java))
        }
    }
}
