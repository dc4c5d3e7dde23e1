/*
 * How one web page is to be opened: the user agent chosen for it.
 */
package com.daltadex.teams.browser

data class BrowserConfig(val browserUserAgent: BrowserUserAgent)
