/*
 * The main activity, where a signed-in user lands. Its tabs, drawer and panes join it as their
 * parts come into the build.
 */
package com.daltadex.teams

import androidx.appcompat.app.AppCompatActivity
import com.daltadex.teams.browser.BrowserConfig
import com.daltadex.teams.util.BrowserUtils

class TeamsActivity : AppCompatActivity() {

    /** Closes the right pane of a wide screen; a phone has none. */
    fun closePane() {
    }

    /** Opens [url] in a custom tab over the app. */
    fun performLaunchUrlRequestViaCustomTabs(url: String, browserConfig: BrowserConfig) {
        BrowserUtils.performLaunchUrlRequestViaCustomTabs(url, browserConfig, this)
    }
}
