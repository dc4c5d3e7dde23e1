/*
 * How one web page is to be opened: the user agent chosen for it, and the page.
 */
package com.daltadex.teams.browser

data class BrowserConfig(val browserUserAgent: BrowserUserAgent, val url: String = "")
