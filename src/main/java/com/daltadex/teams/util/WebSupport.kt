/*
 * The language the web support pages are asked for in: the device's language.
 */
package com.daltadex.teams.util

import java.util.Locale

object WebSupport {
    fun getWebSupportedLanguage(): String = Locale.getDefault().toLanguageTag()
}
