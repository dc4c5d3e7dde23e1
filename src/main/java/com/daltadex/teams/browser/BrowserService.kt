/*
 * Opens the service's sign-in and sign-out pages in a browser: in a Custom Tab when the config asks
 * for one and a browser offers them, else in the system browser. For the end of a session it opens
 * the logout page and then hands the app its logout-invalidation intent; when no browser can open
 * the page, it hands the app the post-logout intent instead.
 */
package com.daltadex.teams.browser

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.daltadex.teams.logging.TeamsLogger

class BrowserService(
    private val appContext: Context,
    private val browserConfig: BrowserConfig,
    private val customTabsManager: CustomTabsManager,
) {
    fun createCustomTabsIntentBuilder(context: Context): CustomTabsIntent.Builder =
        CustomTabsIntent.Builder().setShowTitle(true)

    fun performLogoutInvalidationRequestViaCustomTabs(
        logoutUrl: String,
        postLogoutPendingIntent: PendingIntent,
        logoutInvalidationPendingIntent: PendingIntent,
        customTabsIntent: CustomTabsIntent,
    ) {
        val uri = Uri.parse(logoutUrl)
        val browser = customTabsManager.customTabsBrowserPackage()
        try {
            if (browserConfig.browserUserAgent == BrowserUserAgent.CUSTOM_TABS && browser != null) {
                customTabsIntent.intent.setPackage(browser).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                customTabsIntent.launchUrl(appContext, uri)
            } else {
                appContext.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        } catch (e: ActivityNotFoundException) {
            TeamsLogger.warn(TAG, e, "No browser to open the logout page")
            postLogoutPendingIntent.send()
            return
        }
        logoutInvalidationPendingIntent.send()
    }

    private companion object {
        const val TAG = "BrowserService"
    }
}
