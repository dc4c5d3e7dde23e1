/*
 * The foreground service that keeps the phone service connected while the app is in the
 * background, for accounts whose calling service does not wake the app by push. It shows an
 * ongoing notification on the calls channel while it runs; the calling settings page starts and
 * stops it as the user turns the setting on and off.
 */
package com.daltadex.teams.notifications

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.daltadex.teams.R
import com.daltadex.teams.appshared.notifications.PushNotificationDynamicChannelManager

class UcmForegroundService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notification = NotificationCompat.Builder(this, PushNotificationDynamicChannelManager.currentCallsOneOnOneSpaceChannelId(this, 1))
            .setSmallIcon(R.drawable.app_notification_icon)
            .setContentTitle(getString(R.string.settings_uc_foreground_service_summary))
            .setOngoing(true)
            .build()
        startForeground(NOTIFICATION_ID, notification)
        return START_STICKY
    }

    companion object {
        private const val NOTIFICATION_ID = 4201

        fun startUcmForegroundService(context: Context) {
            ContextCompat.startForegroundService(context, Intent(context, UcmForegroundService::class.java))
        }

        fun stopUcmForegroundService(context: Context) {
            context.stopService(Intent(context, UcmForegroundService::class.java))
        }
    }
}
