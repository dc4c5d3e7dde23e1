/*
 * The end of a session on the device: when the sign-out screen gets its logout-invalidation intent
 * back from the browser, the notifications the app posted go and the app closes. It also names the
 * load errors of the app's web pages for the log.
 */
package com.daltadex.teams.util

import android.app.Activity
import android.content.Intent
import android.os.Process
import android.webkit.WebViewClient
import androidx.core.app.NotificationManagerCompat
import com.daltadex.teams.appshared.settings.Settings
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.notifications.NotificationManager

object LoginUtils {
    const val EXTRA_LOGOUT_INVALIDATION = "logoutInvalidationIntent"

    /** What a web page's load error code means, for the log. */
    val webResourceErrorMap: Map<Int, String> = mapOf(
        WebViewClient.ERROR_HOST_LOOKUP to "The server's name could not be found",
        WebViewClient.ERROR_CONNECT to "The server could not be reached",
        WebViewClient.ERROR_TIMEOUT to "The connection timed out",
        WebViewClient.ERROR_FAILED_SSL_HANDSHAKE to "The secure connection failed",
        WebViewClient.ERROR_FILE_NOT_FOUND to "The file was not found",
    )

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
