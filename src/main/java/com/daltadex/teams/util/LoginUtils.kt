/*
 * The end of a session on the device: when the sign-out screen gets its logout-invalidation intent
 * back from the browser, the notifications the app posted go and the app closes.
 */
package com.daltadex.teams.util

import android.app.Activity
import android.content.Intent
import android.os.Process
import androidx.core.app.NotificationManagerCompat
import com.daltadex.teams.appshared.settings.Settings
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.notifications.NotificationManager

object LoginUtils {
    const val EXTRA_LOGOUT_INVALIDATION = "logoutInvalidationIntent"

    fun handleLogoutIfApplicable(intent: Intent, activity: Activity, settings: Settings, notificationManager: NotificationManager) {
        if (!intent.getBooleanExtra(EXTRA_LOGOUT_INVALIDATION, false)) return
        TeamsLogger.info("Onboarding", "logout invalidated, closing the app")
        NotificationManagerCompat.from(activity).cancelAll()
        activity.finishAndRemoveTask()
        closeApp()
    }

    /** Ends the app's process. */
    fun closeApp() {
        Process.killProcess(Process.myPid())
    }
}
