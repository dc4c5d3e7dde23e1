/*
 * How the app opens a web page: in a Custom Tab of a browser that offers them, or handed to the
 * system browser.
 */
package com.daltadex.teams.browser

enum class BrowserUserAgent {
    CUSTOM_TABS,
    SYSTEM_BROWSER
}
