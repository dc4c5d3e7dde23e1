/*
 * Finds the browser on the device that offers Custom Tabs, if there is one.
 */
package com.daltadex.teams.browser

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient

class CustomTabsManager(private val context: Context) {
    /** The package of a browser that offers Custom Tabs, or null when none does. */
    fun customTabsBrowserPackage(): String? = CustomTabsClient.getPackageName(context, null)
}
