/*
 * Opening web pages. buildBrowserConfig chooses Custom Tabs when a browser on the device offers
 * them, else the system browser; performLaunchUrlRequestViaCustomTabs opens the page in a Custom
 * Tab; getBrowserVersion names that browser's version for the feedback reports.
 */
package com.daltadex.teams.util

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import com.daltadex.teams.TeamsApplication
import com.daltadex.teams.browser.BrowserConfig
import com.daltadex.teams.browser.BrowserUserAgent

object BrowserUtils {
    @JvmStatic
    fun buildBrowserConfig(url: String): BrowserConfig {
        val customTabsBrowser = CustomTabsClient.getPackageName(TeamsApplication.applicationContext(), null)
        return BrowserConfig(if (customTabsBrowser != null) BrowserUserAgent.CUSTOM_TABS else BrowserUserAgent.SYSTEM_BROWSER, url)
    }

    @JvmStatic
    fun performLaunchUrlRequestViaCustomTabs(url: String, config: BrowserConfig, context: Context) {
        CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url))
    }

    /** The version of the browser that would open custom tabs ("" when there is none). */
    @JvmStatic
    fun getBrowserVersion(context: Context): String {
        val browser = CustomTabsClient.getPackageName(context, null) ?: return ""
        return try {
            context.packageManager.getPackageInfo(browser, 0).versionName.orEmpty()
        } catch (e: Exception) {
            ""
        }
    }
}
