/*
 * Turns language codes from the server into ML Kit codes, or null when ML Kit cannot translate
 * them. Regional Chinese, Brazilian Portuguese and "no" codes map to ML Kit constants. Every other
 * code passes through lowercased and must appear in ML Kit's full language list.
 */
package com.daltadex.teams.ai.translate

import com.google.mlkit.nl.translate.TranslateLanguage

object LanguageMapper {

    // Get all ML Kit supported languages dynamically
    private val mlKitSupportedLanguages by lazy {
        // Built on first use and then reused for the life of the object.
        TranslateLanguage.getAllLanguages().toSet()
    }

    /**
     * Check if language is supported by ML Kit Translation
     * Uses MLKit's getAllLanguages() dynamically
     */
    private fun isMlKitSupported(languageCode: String): Boolean {
        val lowerCode = languageCode.lowercase()
        return lowerCode in mlKitSupportedLanguages
    }

    /**
     * Maps server language code to SDK/MLKit language code.
     * Returns null if the language is not supported by ML Kit.
     */
    fun toMlKitLanguage(serverLanguageCode: String): String? {
        val normalizedCode = serverLanguageCode.lowercase()

        // Input "ZH-TW" becomes "zh-tw" and maps to CHINESE. Input "EN" falls through as "en".
        val mappedCode = when (normalizedCode) {
            "zh-cn" -> TranslateLanguage.CHINESE
            "zh-tw" -> TranslateLanguage.CHINESE
            "zh-hans" -> TranslateLanguage.CHINESE
            "zh-hant" -> TranslateLanguage.CHINESE
            "pt-br" -> TranslateLanguage.PORTUGUESE
            "no" -> TranslateLanguage.NORWEGIAN
            else -> normalizedCode
        }

        // A code with a region suffix not listed above keeps its suffix and is accepted only if ML
        // Kit lists it that way.
        return if (isMlKitSupported(mappedCode)) {
            mappedCode
        } else {
            null
        }
    }
}
