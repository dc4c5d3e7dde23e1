/*
 * Opening web pages. buildBrowserConfig chooses Custom Tabs when a browser on the device offers
 * them, else the system browser; performLaunchUrlRequestViaCustomTabs opens the page in a Custom
 * Tab.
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
        return BrowserConfig(if (customTabsBrowser != null) BrowserUserAgent.CUSTOM_TABS else BrowserUserAgent.SYSTEM_BROWSER)
    }

    @JvmStatic
    fun performLaunchUrlRequestViaCustomTabs(url: String, config: BrowserConfig, context: Context) {
        CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url))
    }
}
